/*
 * Binds the saved biodata list to the home RecyclerView. onCreateViewHolder inflates a row and
 * ViewHolder caches its five views; onBindViewHolder fills the name and photo and wires four click
 * targets; getItemCount reports the list size. Every click hands the bound record's fields, with
 * its id as text, to a MainActivity method that does the opening, editing, copying or deleting.
 * The adapter itself never changes the list.
 */
package com.selnemex.marriagebiodata.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.MainActivity;
import com.selnemex.marriagebiodata.R;
import com.selnemex.marriagebiodata.Runner.Common;

import java.util.List;

/**
 * The home list of saved biodata: each row shows the name and photo. Tapping the row opens it in
 * a template; Edit, Copy and Delete call MainActivity. The three MainActivity methods take the
 * fields in different orders, so each call below follows its own signature.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * The list is held as given rather than copied, so changes the caller makes to it show up in
     * getItemCount and in later binds.
     */
    private final List<AddBiodata> lists;
    private final MainActivity mainActivity;

    public RecyclerViewAdapter(List<AddBiodata> lists, MainActivity mainActivity) {
        this.lists = lists;
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.biodata_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddBiodata b = lists.get(position);
        // The id is converted once per bind, e.g. 12 becomes "12", and all four listeners capture
        // it.
        String id = String.valueOf(b.getId());
        holder.name.setText(b.name);
        // A null image, or text that does not decode to a bitmap, shows the placeholder instead.
        Common.showImage(holder.image, b.image);
        // Each setOnClickListener call replaces the listener from the row's previous binding, so a
        // recycled row only acts on the record bound last. This call puts education after
        // othersdetails, unlike the edit and copy calls.
        holder.itemView.setOnClickListener(view -> mainActivity.moveToCreateCatalogTemplates(id, b.name, b.caste,
                b.subcaste, b.dob, b.birthtime, b.birthplace, b.height, b.weight, b.blood_group, b.complexion,
                b.image, b.createddate, b.gender, b.language, b.personaldetails, b.horoscopedetails,
                b.educationdetails, b.familydetails, b.othersdetails, b.education, b.flag, b.age, b.contact,
                b.email, b.hobbies, b.mangal, b.kuldevak, b.educationDetail, b.occupation, b.income,
                b.gFatherName, b.gMotherName, b.fatherName, b.fatherOcc, b.motherName, b.motherOcc,
                b.siblings, b.brothers, b.sisters, b.paternal, b.maternal, b.parentsContact, b.expectation,
                b.address, b.title));
        holder.edit.setOnClickListener(view -> mainActivity.moveToEditBioData(id, b.name, b.caste, b.subcaste,
                b.dob, b.birthtime, b.birthplace, b.height, b.weight, b.blood_group, b.complexion, b.education,
                b.image, b.createddate, b.gender, b.language, b.personaldetails, b.horoscopedetails,
                b.educationdetails, b.familydetails, b.othersdetails, b.flag, b.age, b.contact, b.email,
                b.hobbies, b.mangal, b.kuldevak, b.educationDetail, b.occupation, b.income, b.gFatherName,
                b.gMotherName, b.fatherName, b.fatherOcc, b.motherName, b.motherOcc, b.siblings, b.brothers,
                b.sisters, b.paternal, b.maternal, b.parentsContact, b.expectation, b.address, b.title));
        // copyBioData takes no flag argument, so the record's flag is not handed on by this call.
        holder.copy.setOnClickListener(view -> mainActivity.copyBioData(id, b.name, b.caste, b.subcaste, b.dob,
                b.birthtime, b.birthplace, b.height, b.weight, b.blood_group, b.complexion, b.education,
                b.image, b.createddate, b.gender, b.language, b.personaldetails, b.horoscopedetails,
                b.educationdetails, b.familydetails, b.othersdetails, b.age, b.contact, b.email, b.hobbies,
                b.mangal, b.kuldevak, b.educationDetail, b.occupation, b.income, b.gFatherName,
                b.gMotherName, b.fatherName, b.fatherOcc, b.motherName, b.motherOcc, b.siblings, b.brothers,
                b.sisters, b.paternal, b.maternal, b.parentsContact, b.expectation, b.address, b.title));
        // The id comes from the bind, but the position is read when the button is tapped. That way
        // it matches the row's current place even after earlier rows were removed.
        holder.delete.setOnClickListener(view -> mainActivity.deleteBioData(id, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows the list's current size.
        return lists.size();
    }

    /**
     * Looks up the row's views once when the row is created, so each bind only sets text, the
     * image and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;
        final Button edit, copy, delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.row_name);
            image = itemView.findViewById(R.id.row_image);
            edit = itemView.findViewById(R.id.edit_btn);
            copy = itemView.findViewById(R.id.copy_btn);
            delete = itemView.findViewById(R.id.delete_btn);
        }
    }
}
