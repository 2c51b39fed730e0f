/*
 * Runs the form screen for creating or editing one biodata record and writes it to a local Room
 * database. Fixed fields are text inputs and pick-lists. Five sections (personal, horoscope,
 * education, family, other) also hold label/value rows the user adds, kept as child views of a
 * LinearLayout and read back into PersonalDetailsModel lists that Gson turns into JSON strings. On
 * save, every value is copied into the shared CreateBioDataHelper instance and then passed by
 * position to either the insert or the update call. onCreate must run CompoInit before ValueInit
 * and before any listener is wired, because both use the view fields CompoInit fills.
 */
package com.selnemex.marriagebiodata.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.selnemex.marriagebiodata.Auth.AHConstants;
import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Auth.Blocker;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;
import com.selnemex.marriagebiodata.DBManager.BiodataDB;
import com.selnemex.marriagebiodata.Model.PersonalDetailsModel;
import com.selnemex.marriagebiodata.R;
import com.selnemex.marriagebiodata.Runner.Common;
import com.selnemex.marriagebiodata.Runner.CreateBioDataHelper;
import com.selnemex.marriagebiodata.Runner.DialogScheduler;
import com.selnemex.marriagebiodata.Runner.SharedPrefManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CreateBioDataActivity extends AppCompatActivity {
    /**
     * encodedImage holds the current picture as a Base64 JPEG string, set by loadProfileImage or
     * encodeBitmap; it stays null if neither succeeds, and that null is then saved as the image.
     * bio_update_key is the "bio_key" intent extra, read in onCreate and used only by the update
     * path.
     */
    String encodedImage,bio_update_key;
    /**
     * URI text of the last picked image, set in onActivityResult before the image is decoded, so
     * it can be set even when decoding fails.
     */
    String local_image_path;
    /**
     * Each of these inputs is read with getText().toString() by both executors, so a field left
     * blank is saved as an empty string, not null.
     */
    TextInputEditText birthTime,gFatherName,gMotherName,fatherName,fatherOcc,motherName,motherOcc,siblings,brothers,sisters,paternal,maternal,
            parentsContact,expectation,address,birth_place;
    /**
     * Dropdown fields whose suggestion adapters are attached in ValueInit; days, month and year
     * are joined as "d-m-y" on save and split on "-" when prefilling in edit mode.
     */
    AutoCompleteTextView caste, days, month, year;
    TextInputEditText name,subCaste,height,blood_grp,complexion,weight,age,contact,
            email,hobbies,mangal,kuldevak,educationDetail,occupation,income,education_level,title;
    Toolbar toolbar;
    Button add_more_personal_btn, btn_add_more_education, btn_add_more_horoscope, btn_add_more_family, btn_add_more_other;
    TextView label_personal_details, label_education_details, label_horoscope_details,label_family_details,label_others_details;
    ImageView cancel_btn,bio_data_image,pd_edit_btn,hd_edit_btn,Ed_edit_btn,Fd_edit_btn,od_edit_btn,cancel_btn_ed,
            cancel_btn_hd,cancel_btn_fd,cancel_btn_od;
    /**
     * One "add label" dialog per section, each inflated from the same dialog_layout, plus the
     * progress, failure and no-internet dialogs made by Blocker; progressBar_dialog is replaced on
     * each save click and dismissed by whichever executor runs.
     */
    Dialog dialog,dialog_education,dialog_horoscope,dialog_family,dialog_other,progressBar_dialog,onFailure_dialog,dialog_no_internet;
    TextInputEditText label_input_receiver,horoscope_label_input_receiver,education_label_input_receiver,family_label_input_receiver,other_label_input_receiver;
    MaterialButton btn_add_label,btn_add_label_hd,btn_add_label_ed,btn_add_label_fd,btn_add_label_od,save_btn;
    LinearLayout layout_personal_details_list,layout_education_details_list,layout_horoscope_details_list,layout_family_details_list,layout_other_details_list;
    SharedPrefManager sharedPrefManager;
    Common common;
    BiodataDB biodataDB;
    BiodataApiSet biodataApiSet;
    Blocker blocker;
    /**
     * Last time picked in selectBirthTime; both start at 0 and are fed back into the picker so it
     * reopens at the previous choice.
     */
    int hour,min;
    /**
     * Tag for the one Log.d call in saveBioDataExecutor.
     */
    private static final String TAG = "";
    /**
     * Working copies of each section's rows. Store*InList fills them with the row views for swaps;
     * CheckIfValidCollect*InList refills them without views just before saving, and those are the
     * lists serialized to JSON.
     */
    List<PersonalDetailsModel> personalDetailsList = new ArrayList<>();
    List<PersonalDetailsModel> horoscopeDetailsList = new ArrayList<>();
    List<PersonalDetailsModel> educationDetailsList = new ArrayList<>();
    List<PersonalDetailsModel> familyDetailsList = new ArrayList<>();
    List<PersonalDetailsModel> otherDetailsList = new ArrayList<>();
    /**
     * Set from the "ForEditBioData" extra near the end of onCreate; the save handler reads it only
     * at click time, which is after onCreate has finished.
     */
    boolean ForEditBioData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before CompoInit, since every findViewById there looks
        // inside it.
        setContentView(R.layout.activity_create_bio_data);

        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("Create Biodata");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here and requireNonNull does not throw.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The back arrow drawable is tinted white with SRC_ATOP before it becomes the up
        // indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        //All object Instant
        CompoInit();
        //Value Init
        ValueInit();

        ///////////////// DataBase Object for Biodata////////////
        biodataDB = Room.databaseBuilder(CreateBioDataActivity.this, BiodataDB.class, "BioData")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        // The Room database "BioData" is built with main-thread queries allowed, so both executors
        // call this DAO straight from the UI thread; fallbackToDestructiveMigration drops stored
        // rows when the schema version changes without a migration.
        biodataApiSet = biodataDB.getBiodataApiSet();

        //common class init
        common = new Common(CreateBioDataActivity.this);

        //blocker class init
        blocker = new Blocker(this.getApplicationContext(), CreateBioDataActivity.this);


        // Built once here and reused whenever Blocker.CheckInternet returns false on a save click.
        dialog_no_internet = blocker.NoInternetConnection();

        // Tapping the picture or the separate edit icon opens the same image picker; the result
        // comes back in onActivityResult under request code 101.
        bio_data_image.setOnClickListener(view -> {
            cameraCall(CreateBioDataActivity.this);
        });

        findViewById(R.id.edit_image).setOnClickListener(view -> {
            cameraCall(CreateBioDataActivity.this);
        });
        CreateBioDataHelper createBioDataHelper = CreateBioDataHelper.getInstance();
        // The picture shown comes from whatever image the shared helper instance holds, in both
        // create and edit mode; if it cannot be decoded, loadProfileImage shows a placeholder
        // instead.
        loadProfileImage(bio_data_image,createBioDataHelper.getImage());

        //Default heading Label Header
        sharedPrefManager = new SharedPrefManager(this.getApplicationContext());
        // Section headings start from values held in SharedPrefManager; each pencil icon below
        // opens a dialog from Common to change its heading.
        label_personal_details.setText(sharedPrefManager.getHeader_PD());
        label_education_details.setText(sharedPrefManager.getHeader_ED());
        label_horoscope_details.setText(sharedPrefManager.getHeader_HD());
        label_family_details.setText(sharedPrefManager.getHeader_FD());
        label_others_details.setText(sharedPrefManager.getHeader_OD());

        //<-------------------------------------- Label Dialog handler for Personal Details ------------------------->
        dialog = new Dialog(CreateBioDataActivity.this);
        // Each section gets its own Dialog so that its input, add button and close icon, found
        // with dialog.findViewById, are separate from the other sections' copies of the same
        // layout.
        dialog.setContentView(R.layout.dialog_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so only the close icon or the add button dismisses it; back presses and
        // outside taps are ignored.
        dialog.setCancelable(false);
        label_input_receiver = dialog.findViewById(R.id.label_input_receiver);
        btn_add_label = dialog.findViewById(R.id.btn_add_label);
        cancel_btn = dialog.findViewById(R.id.cancel_btn);

        // Adds a personal row whose hint and hidden label are the typed text and whose value is
        // empty; the label is not checked, so an empty one still adds a row. The input is cleared
        // after dismiss so the next open starts blank.
        btn_add_label.setOnClickListener(view -> {
            addView_PersonalDetails(Objects.requireNonNull(label_input_receiver.getText()).toString(), "");
            dialog.dismiss();
            label_input_receiver.setText("");
        });
        cancel_btn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        add_more_personal_btn.setOnClickListener(view -> {
            dialog.show();
        });
        // The birth-time input opens a time picker on click and is filled from its result.
        birthTime.setOnClickListener(view -> {
            selectBirthTime();
        });


        pd_edit_btn.setOnClickListener(view -> {
            // Passes the heading TextView and its current text, plus a section name, to Common,
            // which returns a dialog that is shown right away.
            common.EditHeaderDialog(label_personal_details,label_personal_details.getText().toString(),"Personal")
            .show();
        });
        //<-------------------------------------- Label Dialog handler for Horoscope Details ------------------------->
        dialog_horoscope = new Dialog(CreateBioDataActivity.this);
        dialog_horoscope.setContentView(R.layout.dialog_layout);
        dialog_horoscope.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_horoscope.setCancelable(false);
        horoscope_label_input_receiver = dialog_horoscope.findViewById(R.id.label_input_receiver);
        btn_add_label_hd = dialog_horoscope.findViewById(R.id.btn_add_label);
        cancel_btn_hd = dialog_horoscope.findViewById(R.id.cancel_btn);
        btn_add_label_hd.setOnClickListener(view -> {
            // Same pattern as the personal section: the typed label becomes a new row with an
            // empty value in the horoscope layout.
            addView_HoroscopeDetails(Objects.requireNonNull(horoscope_label_input_receiver.getText()).toString(), "");
            dialog_horoscope.dismiss();
            horoscope_label_input_receiver.setText("");
        });
        cancel_btn_hd.setOnClickListener(view -> {
            dialog_horoscope.dismiss();
        });
        btn_add_more_horoscope.setOnClickListener(view -> {
            dialog_horoscope.show();
        });
        hd_edit_btn.setOnClickListener(view -> {
            common.EditHeaderDialog(label_horoscope_details,label_horoscope_details.getText().toString(),"Horoscope")
                    .show();
        });

        //<-------------------------------------- Label Dialog handler for Education Details ------------------------->
        dialog_education = new Dialog(CreateBioDataActivity.this);
        dialog_education.setContentView(R.layout.dialog_layout);
        dialog_education.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_education.setCancelable(false);
        education_label_input_receiver = dialog_education.findViewById(R.id.label_input_receiver);
        btn_add_label_ed = dialog_education.findViewById(R.id.btn_add_label);
        cancel_btn_ed = dialog_education.findViewById(R.id.cancel_btn);

        btn_add_label_ed.setOnClickListener(view -> {
            // The typed label becomes a new empty-valued row in the education layout.
            addView_EducationDetails(Objects.requireNonNull(education_label_input_receiver.getText()).toString(), "");
            dialog_education.dismiss();
            education_label_input_receiver.setText("");
        });
        cancel_btn_ed.setOnClickListener(view -> {
            dialog_education.dismiss();
        });
        btn_add_more_education.setOnClickListener(view -> {
            dialog_education.show();
        });
        Ed_edit_btn.setOnClickListener(view -> {
            common.EditHeaderDialog(label_education_details,label_education_details.getText().toString(),"Education")
                    .show();
        });


        //<-------------------------------------- Label Dialog handler for Family Details ------------------------->
        dialog_family = new Dialog(CreateBioDataActivity.this);
        dialog_family.setContentView(R.layout.dialog_layout);
        dialog_family.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_family.setCancelable(false);
        family_label_input_receiver = dialog_family.findViewById(R.id.label_input_receiver);
        btn_add_label_fd = dialog_family.findViewById(R.id.btn_add_label);
        cancel_btn_fd = dialog_family.findViewById(R.id.cancel_btn);

        btn_add_label_fd.setOnClickListener(view -> {
            // The typed label becomes a new empty-valued row in the family layout.
            addView_FamilyDetails(Objects.requireNonNull(family_label_input_receiver.getText()).toString(), "");
            dialog_family.dismiss();
            family_label_input_receiver.setText("");
        });
        cancel_btn_fd.setOnClickListener(view -> {
            dialog_family.dismiss();
        });
        btn_add_more_family.setOnClickListener(view -> {
            dialog_family.show();
        });

        Fd_edit_btn.setOnClickListener(view -> {
            common.EditHeaderDialog(label_family_details,label_family_details.getText().toString(),"Family")
                    .show();
        });

        //<-------------------------------------- Label Dialog handler for Other Details ------------------------->
        dialog_other = new Dialog(CreateBioDataActivity.this);
        // Same wiring as the personal section, here for other rows.
        dialog_other.setContentView(R.layout.dialog_layout);
        dialog_other.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_other.setCancelable(false);
        other_label_input_receiver = dialog_other.findViewById(R.id.label_input_receiver);
        btn_add_label_od = dialog_other.findViewById(R.id.btn_add_label);
        cancel_btn_od = dialog_other.findViewById(R.id.cancel_btn);

        btn_add_label_od.setOnClickListener(view -> {
            // The typed label becomes a new empty-valued row in the other-details layout.
            addView_OtherDetails(Objects.requireNonNull(other_label_input_receiver.getText()).toString(), "");
            dialog_other.dismiss();
            other_label_input_receiver.setText("");
        });
        cancel_btn_od.setOnClickListener(view -> {
            dialog_other.dismiss();
        });
        btn_add_more_other.setOnClickListener(view -> {
            dialog_other.show();
        });
        od_edit_btn.setOnClickListener(view -> {
            common.EditHeaderDialog(label_others_details,label_others_details.getText().toString(),"Others")
                    .show();
        });

        //<---------------------------------------Save operation starts----------------------------------------->Biodata Executor

        save_btn.setOnClickListener(view -> {
            // Full name is the only fixed field checked; when it is empty, nothing else is
            // validated or saved and the error shows on the name input.
            if (!TextUtils.isEmpty(name.getText())){
                // The && chain stops at the first section that has an empty row, so later sections
                // are neither checked nor collected; when all pass, the five lists hold fresh
                // label/value data for the executor.
                if ((CheckIfValidCollectPersonalDetailsInList() && CheckIfValidCollectHoroscopeDetailsInList() && CheckIfValidCollectEducationDetailsInList()
                        && CheckIfValidCollectFamilyDetailsInList() && CheckIfValidCollectOtherDetailsInList())){
                    // Chooses update or insert; both branches first require a connection and show
                    // the progress dialog before the database call.
                    if (ForEditBioData){
                        if (blocker.CheckInternet()){
                            // Where we are going to Update BioData
                            progressBar_dialog = blocker.ProgressDialog();
                            // The executor is posted about one second later on a Handler of this
                            // thread's looper, so the progress dialog gets drawn before the
                            // main-thread database call runs.
                            progressBar_dialog.show();
                            // Delay set for progress dialog
                            new Handler().postDelayed(() -> UpdateBioDataExecutor(bio_update_key),1000);
                        }else { dialog_no_internet.show(); }
                    }else {
                        if (blocker.CheckInternet()){
                            // Insert path: the same progress-then-delay steps, ending in
                            // saveBioDataExecutor.
                            progressBar_dialog = blocker.ProgressDialog();
                            progressBar_dialog.show();
                            // Saving Biodata Executor
                            // Delay set for progress dialog
                            new Handler().postDelayed(this::saveBioDataExecutor,1000);
                        }else { dialog_no_internet.show(); }
                    }
                }
            }else {
                // Marks the name field with an error and moves focus there so the user sees which
                // field blocked the save.
                name.setError("Fill up the Field");
                name.requestFocus();
            }

        });

        //<----------------------------------Save operation End ---------------------------------------------->

        //Previous Bio Data ID
        ForEditBioData = getIntent().getBooleanExtra("ForEditBioData", false);
        // Record key for the update; it must parse as an integer in UpdateBioDataExecutor, and it
        // may be null when the activity opens for a new biodata.
        bio_update_key = getIntent().getStringExtra("bio_key");
        // In edit mode the button text changes and every field is filled from the shared helper,
        // which must already hold the record being edited.
        if (ForEditBioData) {
            //update the biodata data
            save_btn.setText("Update!");
            name.setText(createBioDataHelper.getName());
            try {
                // A stored dob of "07-11-1994" splits into days "07", month "11", year "1994"; a
                // null dob or one with fewer than three parts throws, and the catch leaves the
                // date fields partly or wholly blank.
                String dob = createBioDataHelper.getDob();
                String [] dobParts =dob.split("-");
                days.setText(dobParts[0]);
                month.setText(dobParts[1]);
                year.setText(dobParts[2]);
            }catch (Exception e){
                // The failure is only printed, so the rest of the prefill still runs.
                e.printStackTrace();
            }
            education_level.setText(createBioDataHelper.getEducation());
            caste.setText(createBioDataHelper.getCaste());
            subCaste.setText(createBioDataHelper.getSubCaste());
            height.setText(createBioDataHelper.getHeight());
            weight.setText(createBioDataHelper.getWeight());
            blood_grp.setText(createBioDataHelper.getBlood_group());
            complexion.setText(createBioDataHelper.getComplexion());
            birthTime.setText(createBioDataHelper.getBirthTime());
            birth_place.setText(createBioDataHelper.getBirthPlace());
            title.setText(createBioDataHelper.getTitle());
            age.setText(createBioDataHelper.getAge());
            contact.setText(createBioDataHelper.getContact());
            email.setText(createBioDataHelper.getEmail());
            hobbies.setText(createBioDataHelper.getHobbies());
            mangal.setText(createBioDataHelper.getMangal());
            kuldevak.setText(createBioDataHelper.getKuldevak());
            educationDetail.setText(createBioDataHelper.getEducationDetail());
            occupation.setText(createBioDataHelper.getOccupation());
            income.setText(createBioDataHelper.getIncome());
            gFatherName.setText(createBioDataHelper.getgFatherName());
            gMotherName.setText(createBioDataHelper.getgMotherName());
            fatherName.setText(createBioDataHelper.getFatherName());
            fatherOcc.setText(createBioDataHelper.getFatherOcc());
            motherName.setText(createBioDataHelper.getMotherName());
            motherOcc.setText(createBioDataHelper.getMotherOcc());
            siblings.setText(createBioDataHelper.getSiblings());
            brothers.setText(createBioDataHelper.getBrothers());
            sisters.setText(createBioDataHelper.getSisters());
            paternal.setText(createBioDataHelper.getPaternal());
            maternal.setText(createBioDataHelper.getMaternal());
            parentsContact.setText(createBioDataHelper.getParentsContact());
            expectation.setText(createBioDataHelper.getExpectation());
            address.setText(createBioDataHelper.getAddress());

            // Extra rows come from the static lists on Common; each null list is skipped. Every
            // addView call with two or more rows rebuilds the whole section, so rows end up in
            // list order.
            if (Common.edit_personalDetailsList != null) {
                for (int i = 0; i < Common.edit_personalDetailsList.size(); i++) {
                    addView_PersonalDetails(Common.edit_personalDetailsList.get(i).label, Common.edit_personalDetailsList.get(i).labelValue);
                }
            }
            if (Common.edit_horoscopeDetailsList != null) {
                for (int i = 0; i < Common.edit_horoscopeDetailsList.size(); i++) {
                    addView_HoroscopeDetails(Common.edit_horoscopeDetailsList.get(i).label, Common.edit_horoscopeDetailsList.get(i).getLabelValue());
                }
            }
            if (Common.edit_educationDetailsList != null) {
                for (int i = 0; i < Common.edit_educationDetailsList.size(); i++) {
                    addView_EducationDetails(Common.edit_educationDetailsList.get(i).label, Common.edit_educationDetailsList.get(i).getLabelValue());
                }
            }
            if (Common.edit_familyDetailsList != null) {
                for (int i = 0; i < Common.edit_familyDetailsList.size(); i++) {
                    addView_FamilyDetails(Common.edit_familyDetailsList.get(i).label, Common.edit_familyDetailsList.get(i).getLabelValue());
                }
            }
            if (Common.edit_otherDetailsList != null) {
                for (int i = 0; i < Common.edit_otherDetailsList.size(); i++) {
                    addView_OtherDetails(Common.edit_otherDetailsList.get(i).label, Common.edit_otherDetailsList.get(i).getLabelValue());
                }
            }
        }else {
            save_btn.setText("Save");
        }
        // Pick-list handlers are attached last, after any prefill text has been set.
        DropDownDialog();
    }

    /**
     * Builds the fixed choice lists and makes the height, weight, blood group, complexion and
     * education inputs open them on click. The key passed as the third argument to
     * RecyclerDropDown is one of the strings that setDropDownItem switches on.
     */
    private void DropDownDialog() {
        // A single DialogScheduler is shared by every click handler below; each click builds and
        // shows a new dropdown dialog.
        DialogScheduler dialogScheduler = new DialogScheduler(this.getApplicationContext(),CreateBioDataActivity.this);

        ArrayList<String> list = new ArrayList<>();
        // 35 heights, from 4 ft 01 in to 6 ft 11 in in one-inch steps, written with two spaces
        // before the inch count; the chosen string is stored as it appears.
        list.add("4 ft  01 in");
        list.add("4 ft  02 in");
        list.add("4 ft  03 in");
        list.add("4 ft  04 in");
        list.add("4 ft  05 in");
        list.add("4 ft  06 in");
        list.add("4 ft  07 in");
        list.add("4 ft  08 in");
        list.add("4 ft  09 in");
        list.add("4 ft  10 in");
        list.add("4 ft  11 in");
        list.add("5 ft  00 in");
        list.add("5 ft  01 in");
        list.add("5 ft  02 in");
        list.add("5 ft  03 in");
        list.add("5 ft  04 in");
        list.add("5 ft  05 in");
        list.add("5 ft  06 in");
        list.add("5 ft  07 in");
        list.add("5 ft  08 in");
        list.add("5 ft  09 in");
        list.add("5 ft  10 in");
        list.add("5 ft  11 in");
        list.add("6 ft  00 in");
        list.add("6 ft  01 in");
        list.add("6 ft  02 in");
        list.add("6 ft  03 in");
        list.add("6 ft  04 in");
        list.add("6 ft  05 in");
        list.add("6 ft  06 in");
        list.add("6 ft  07 in");
        list.add("6 ft  08 in");
        list.add("6 ft  09 in");
        list.add("6 ft  10 in");
        list.add("6 ft  11 in");
        // The height key "Height" matches a case in setDropDownItem, which writes the pick into
        // this field.
        height.setOnClickListener(view -> {
            dialogScheduler.RecyclerDropDown("Select Height*",list,"Height").show();
        });


        ArrayList<String> weightList = new ArrayList<>();
        // 56 whole-kilogram values, 35 through 90 inclusive.
        weightList.add("35");
        weightList.add("36");
        weightList.add("37");
        weightList.add("38");
        weightList.add("39");
        weightList.add("40");
        weightList.add("41");
        weightList.add("42");
        weightList.add("43");
        weightList.add("44");
        weightList.add("45");
        weightList.add("46");
        weightList.add("47");
        weightList.add("48");
        weightList.add("49");
        weightList.add("50");
        weightList.add("51");
        weightList.add("52");
        weightList.add("53");
        weightList.add("54");
        weightList.add("55");
        weightList.add("56");
        weightList.add("57");
        weightList.add("58");
        weightList.add("59");
        weightList.add("60");
        weightList.add("61");
        weightList.add("62");
        weightList.add("63");
        weightList.add("64");
        weightList.add("65");
        weightList.add("66");
        weightList.add("67");
        weightList.add("68");
        weightList.add("69");
        weightList.add("70");
        weightList.add("71");
        weightList.add("72");
        weightList.add("73");
        weightList.add("74");
        weightList.add("75");
        weightList.add("76");
        weightList.add("77");
        weightList.add("78");
        weightList.add("79");
        weightList.add("80");
        weightList.add("81");
        weightList.add("82");
        weightList.add("83");
        weightList.add("84");
        weightList.add("85");
        weightList.add("86");
        weightList.add("87");
        weightList.add("88");
        weightList.add("89");
        weightList.add("90");
        weight.setOnClickListener(view -> {
            dialogScheduler.RecyclerDropDown("Select Weight (in Kgs)*",weightList,"Weight").show();
        });


        // The eight ABO/Rh groups; key "BloodGRP" is the one setDropDownItem uses for blood_grp.
        ArrayList<String> bloodG = new ArrayList<>();
        bloodG.add("A+");
        bloodG.add("A-");
        bloodG.add("B+");
        bloodG.add("B-");
        bloodG.add("AB+");
        bloodG.add("AB-");
        bloodG.add("O+");
        bloodG.add("O-");

        blood_grp.setOnClickListener(view -> {
            dialogScheduler.RecyclerDropDown("Blood Group",bloodG,"BloodGRP").show();
        });

        // Six complexion choices, routed back under the key "Complexion".
        ArrayList<String> comp = new ArrayList<>();
        comp.add("Extremely Fair");
        comp.add("Fair");
        comp.add("Medium");
        comp.add("Olive");
        comp.add("Brown");
        comp.add("Black");
        complexion.setOnClickListener(view -> {
            dialogScheduler.RecyclerDropDown("Compllexin",comp,"Complexion").show();
        });

        //Education Level
        ArrayList<String> education_list = new ArrayList<>();
        // Eight education level groups shown in the "Select Education Level*" list.
        education_list.add("HSC/SSC/Intermediate");
        education_list.add("Graduate/Post Graduate/Ca/Doctorate");
        education_list.add("Engineer/B-Tech/M-Tech/BE/ME");
        education_list.add("Doctor/MBBS/BAMS/BHMS MD");
        education_list.add("Lawyer/LLB/LLM");
        education_list.add("Diploma/ITI");
        education_list.add("Pharmacy/B-Pharmacy/M-Pharmacy/D-Pharmacy");
        education_list.add("Management/MBA/BBA/Hotel Management");
        // Picks come back under "Education" and fill education_level.
        education_level.setOnClickListener(view -> {
            dialogScheduler.RecyclerDropDown("Select Education Level*",education_list,"Education").show();
        });
    }

    /**
     * Writes a picked item into the field named by the key and closes the list dialog. "Caste"
     * and "SubCaste" are handled here, though DropDownDialog registers no list for them.
     */
    public void setDropDownItem(String item_name, Dialog dialog, String key){
        // A key with no matching case falls to default, which does nothing, so the dialog is left
        // open.
        switch (key){
            case "Height":{
                height.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "Complexion": {
                complexion.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "Caste":{
                caste.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "SubCaste":{
                subCaste.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "Education":{
                education_level.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "Weight":{
                weight.setText(item_name);
                dialog.dismiss();
                break;
            }
            case "BloodGRP":{
                blood_grp.setText(item_name);
                dialog.dismiss();
                break;
            }
            default:break;
        }
    }

    /**
     * Copies every field into the shared helper, then updates the row whose id is bio_id through
     * the DAO, dismisses the progress dialog and closes the screen. It has no try/catch, so any
     * exception from the parse or the database call is not handled here.
     */
    private void UpdateBioDataExecutor(String bio_id){
        // Gender is not read from the form; it comes from the AHConstants instance.
        AHConstants ahConstants = AHConstants.getInstance();
        CreateBioDataHelper createBioDataHelper = CreateBioDataHelper.getInstance();

        createBioDataHelper.setName(Objects.requireNonNull(name.getText()).toString());
        createBioDataHelper.setCaste(caste.getText().toString());
        createBioDataHelper.setSubCaste(subCaste.getText().toString());

        createBioDataHelper.setTitle(title.getText().toString());
        createBioDataHelper.setAge(age.getText().toString());
        createBioDataHelper.setContact(contact.getText().toString());
        createBioDataHelper.setEmail(email.getText().toString());
        createBioDataHelper.setHobbies(hobbies.getText().toString());
        createBioDataHelper.setMangal(mangal.getText().toString());
        createBioDataHelper.setKuldevak(kuldevak.getText().toString());
        createBioDataHelper.setEducationDetail(educationDetail.getText().toString());
        createBioDataHelper.setOccupation(occupation.getText().toString());
        createBioDataHelper.setIncome(income.getText().toString());

        createBioDataHelper.setgFatherName(gFatherName.getText().toString());
        createBioDataHelper.setgMotherName(gMotherName.getText().toString());
        createBioDataHelper.setFatherName(fatherName.getText().toString());
        createBioDataHelper.setFatherOcc(fatherOcc.getText().toString());
        createBioDataHelper.setMotherName(motherName.getText().toString());
        createBioDataHelper.setMotherOcc(motherOcc.getText().toString());
        createBioDataHelper.setSiblings(siblings.getText().toString());
        createBioDataHelper.setBrothers(brothers.getText().toString());
        createBioDataHelper.setSisters(sisters.getText().toString());
        createBioDataHelper.setPaternal(paternal.getText().toString());
        createBioDataHelper.setMaternal(maternal.getText().toString());
        createBioDataHelper.setParentsContact(parentsContact.getText().toString());
        createBioDataHelper.setExpectation(expectation.getText().toString());
        createBioDataHelper.setAddress(address.getText().toString());

        createBioDataHelper.setHeight(height.getText().toString());
        // Dob is the three dropdown texts joined with "-"; with all three blank it becomes "--".
        createBioDataHelper.setDob(days.getText() + "-" + month.getText() + "-" + year.getText());
        createBioDataHelper.setWeight(weight.getText().toString());
        createBioDataHelper.setBlood_group(blood_grp.getText().toString());
        createBioDataHelper.setComplexion(complexion.getText().toString());
        createBioDataHelper.setEducation(education_level.getText().toString());
        // The image is whatever encodedImage holds at this moment: the picked photo, the
        // re-encoded stored image, or null.
        createBioDataHelper.setImage(encodedImage);
        createBioDataHelper.setLocal_image(local_image_path);
        // The created-date and language values are fixed strings, not read from the form.
        createBioDataHelper.setCreatedDate("today date");
        createBioDataHelper.setGender(ahConstants.getGender());
        createBioDataHelper.setLanguage("English");
        createBioDataHelper.setBirthPlace(Objects.requireNonNull(birth_place.getText()).toString());
        createBioDataHelper.setBirthTime(birthTime.getText().toString());

        // Each section list, already refilled by the CheckIfValidCollect methods, is stored as a
        // JSON array string.
        createBioDataHelper.setPersonalDetails(jsonConverterPersonalDetails(personalDetailsList));
        createBioDataHelper.setHoroscopeDetails(jsonConverterPersonalDetails(horoscopeDetailsList));
        createBioDataHelper.setEducationDetails(jsonConverterPersonalDetails(educationDetailsList));
        createBioDataHelper.setFamilyDetails(jsonConverterPersonalDetails(familyDetailsList));
        createBioDataHelper.setOthersDetails(jsonConverterPersonalDetails(otherDetailsList));

        // bio_id must be a decimal integer string, because Integer.valueOf throws on null or
        // non-numeric text. All arguments are positional, so their order must match the updateData
        // parameters exactly.
        biodataApiSet.updateData(Integer.valueOf(bio_id),createBioDataHelper.getName(),createBioDataHelper.getCaste(),
                createBioDataHelper.getSubCaste(),createBioDataHelper.getDob(),createBioDataHelper.getBirthTime(),createBioDataHelper.getBirthPlace()
                ,createBioDataHelper.getHeight(),createBioDataHelper.getWeight(),createBioDataHelper.getBlood_group(),createBioDataHelper.getImage(),
                createBioDataHelper.getCreatedDate(),createBioDataHelper.getGender(),createBioDataHelper.getLanguage(),createBioDataHelper.getPersonalDetails(),createBioDataHelper.getHoroscopeDetails()
                ,createBioDataHelper.getEducationDetails(),createBioDataHelper.getFamilyDetails(),createBioDataHelper.getOthersDetails(),createBioDataHelper.getEducation(),"0","","",createBioDataHelper.getAge(),
                createBioDataHelper.getContact(),createBioDataHelper.getEmail(),createBioDataHelper.getHobbies(),createBioDataHelper.getMangal(),createBioDataHelper.getKuldevak(),
                createBioDataHelper.getComplexion(),createBioDataHelper.getEducationDetail(),createBioDataHelper.getOccupation(),createBioDataHelper.getIncome(), createBioDataHelper.getgFatherName(),
                createBioDataHelper.getgMotherName(),createBioDataHelper.getFatherName(),createBioDataHelper.getFatherOcc(),createBioDataHelper.getMotherName(),createBioDataHelper.getMotherOcc(),
                createBioDataHelper.getSiblings(),createBioDataHelper.getBrothers(),createBioDataHelper.getSisters(),createBioDataHelper.getPaternal(),createBioDataHelper.getMaternal(),
                createBioDataHelper.getParentsContact(),createBioDataHelper.getExpectation(),createBioDataHelper.getAddress()
                ,createBioDataHelper.getTitle());
        // Home_reload_session is a static flag on Common set after a successful write, before
        // finish() closes this screen.
        progressBar_dialog.dismiss();
        Common.Home_reload_session = true;
        finish();
    }

    //save for bio data
    private void saveBioDataExecutor() {
        // Insert counterpart of UpdateBioDataExecutor: fills the shared helper from the form,
        // builds an AddBiodata and inserts it, closing the screen on success. Unlike the update
        // path, a failure here is caught and shown in a dialog.
        AHConstants ahConstants = AHConstants.getInstance();
        CreateBioDataHelper createBioDataHelper = CreateBioDataHelper.getInstance();

        createBioDataHelper.setName(Objects.requireNonNull(name.getText()).toString());
        createBioDataHelper.setCaste(caste.getText().toString());
        createBioDataHelper.setSubCaste(subCaste.getText().toString());
        createBioDataHelper.setHeight(height.getText().toString());
        createBioDataHelper.setDob(days.getText() + "-" + month.getText() + "-" + year.getText());
        createBioDataHelper.setWeight(weight.getText().toString());
        createBioDataHelper.setBlood_group(blood_grp.getText().toString());
        createBioDataHelper.setComplexion(complexion.getText().toString());
        createBioDataHelper.setEducation(education_level.getText().toString());
        createBioDataHelper.setImage(encodedImage);
        createBioDataHelper.setLocal_image(local_image_path);
        createBioDataHelper.setCreatedDate("today date");
        createBioDataHelper.setGender(ahConstants.getGender());
        createBioDataHelper.setLanguage("English");
        createBioDataHelper.setBirthPlace(Objects.requireNonNull(birth_place.getText()).toString());
        createBioDataHelper.setBirthTime(birthTime.getText().toString());

        createBioDataHelper.setTitle(title.getText().toString());
        createBioDataHelper.setAge(age.getText().toString());
        createBioDataHelper.setContact(contact.getText().toString());
        createBioDataHelper.setEmail(email.getText().toString());
        createBioDataHelper.setHobbies(hobbies.getText().toString());
        createBioDataHelper.setMangal(mangal.getText().toString());
        createBioDataHelper.setKuldevak(kuldevak.getText().toString());
        createBioDataHelper.setEducationDetail(educationDetail.getText().toString());
        createBioDataHelper.setOccupation(occupation.getText().toString());
        createBioDataHelper.setIncome(income.getText().toString());

        createBioDataHelper.setgFatherName(gFatherName.getText().toString());
        createBioDataHelper.setgMotherName(gMotherName.getText().toString());
        createBioDataHelper.setFatherName(fatherName.getText().toString());
        createBioDataHelper.setFatherOcc(fatherOcc.getText().toString());
        createBioDataHelper.setMotherName(motherName.getText().toString());
        createBioDataHelper.setMotherOcc(motherOcc.getText().toString());
        createBioDataHelper.setSiblings(siblings.getText().toString());
        createBioDataHelper.setBrothers(brothers.getText().toString());
        createBioDataHelper.setSisters(sisters.getText().toString());
        createBioDataHelper.setPaternal(paternal.getText().toString());
        createBioDataHelper.setMaternal(maternal.getText().toString());
        createBioDataHelper.setParentsContact(parentsContact.getText().toString());
        createBioDataHelper.setExpectation(expectation.getText().toString());
        createBioDataHelper.setAddress(address.getText().toString());

        createBioDataHelper.setPersonalDetails(jsonConverterPersonalDetails(personalDetailsList));
        createBioDataHelper.setHoroscopeDetails(jsonConverterPersonalDetails(horoscopeDetailsList));
        createBioDataHelper.setEducationDetails(jsonConverterPersonalDetails(educationDetailsList));
        createBioDataHelper.setFamilyDetails(jsonConverterPersonalDetails(familyDetailsList));
        createBioDataHelper.setOthersDetails(jsonConverterPersonalDetails(otherDetailsList));

        //saving to the local database
        try{
            // Id 0 is passed as the first argument together with the literal "0", "" and "". The
            // argument order differs from updateData (complexion comes right after blood group
            // here), so each call must follow its own target's parameter order.
            AddBiodata addBiodata = new AddBiodata(0,createBioDataHelper.getName(),createBioDataHelper.getCaste(),createBioDataHelper.getSubCaste(),
                    createBioDataHelper.getDob(),createBioDataHelper.getBirthTime(),createBioDataHelper.getBirthPlace(),createBioDataHelper.getHeight(),
                    createBioDataHelper.getWeight(),createBioDataHelper.getBlood_group(),createBioDataHelper.getComplexion()
                    ,createBioDataHelper.getImage(),createBioDataHelper.getCreatedDate(),createBioDataHelper.getGender(),createBioDataHelper.getLanguage(),
                    createBioDataHelper.getPersonalDetails(),createBioDataHelper.getHoroscopeDetails(),createBioDataHelper.getEducationDetails(),
                    createBioDataHelper.getFamilyDetails(),createBioDataHelper.getOthersDetails(),createBioDataHelper.getEducation(), "0","","",
                    createBioDataHelper.getAge(),createBioDataHelper.getContact(),createBioDataHelper.getEmail(),createBioDataHelper.getHobbies(),
                    createBioDataHelper.getMangal(),createBioDataHelper.getKuldevak(),createBioDataHelper.getEducationDetail(),
                    createBioDataHelper.getOccupation(),createBioDataHelper.getIncome(), createBioDataHelper.getgFatherName(),
                    createBioDataHelper.getgMotherName(),createBioDataHelper.getFatherName(),createBioDataHelper.getFatherOcc(),
                    createBioDataHelper.getMotherName(),createBioDataHelper.getMotherOcc(),
                    createBioDataHelper.getSiblings(),createBioDataHelper.getBrothers(),createBioDataHelper.getSisters(),
                    createBioDataHelper.getPaternal(),createBioDataHelper.getMaternal(), createBioDataHelper.getParentsContact(),
                    createBioDataHelper.getExpectation(),
                    createBioDataHelper.getAddress(),createBioDataHelper.getTitle());
            // Runs on the main thread, which the database builder's allowMainThreadQueries
            // permits.
            biodataApiSet.addBiodata(addBiodata);
            progressBar_dialog.dismiss();
            Common.Home_reload_session = true;
            finish();

        }catch (Exception e){
            // The exception is logged and its text is shown in a failure dialog prefixed with "404
            // : "; the screen stays open so the user can retry.
            Log.d(TAG, "saveBioDataExecutor: "+e);
            progressBar_dialog.dismiss();
            onFailure_dialog = blocker.onFailureDialog("404 : "+e.toString());
            onFailure_dialog.show();
        }

    }

    //add all views
    private void CompoInit(){
        //this is for create new other details list
        layout_other_details_list = findViewById(R.id.layout_other_details_list);
        // CompoInit binds every view field to its id in activity_create_bio_data; it must run
        // before ValueInit and any listener setup, which would otherwise hit null fields.
        btn_add_more_other = findViewById(R.id.btn_add_more_other);

        //this is for create new horoscope details
        layout_horoscope_details_list = findViewById(R.id.layout_horoscope_details_list);
        btn_add_more_horoscope = findViewById(R.id.btn_add_more_horoscope);

        //this is for create new family details
        layout_family_details_list = findViewById(R.id.layout_family_details_list);
        btn_add_more_family = findViewById(R.id.btn_add_more_family);

        //this is for create new education layout
        layout_education_details_list = findViewById(R.id.layout_education_details_list);
        btn_add_more_education = findViewById(R.id.btn_add_more_education);

        //this is for create new personal_layout
        layout_personal_details_list = findViewById(R.id.layout_personal_details_list);
        add_more_personal_btn = findViewById(R.id.add_more_personal_btn);

        //Full Name
        name = findViewById(R.id.name_input);

        //caste
        caste = findViewById(R.id.caste_input);
        //subcaste
        subCaste = findViewById(R.id.sub_caste_input);

        //DOB
         days = findViewById(R.id.days_input);
         // These are the AutoCompleteTextView fields that ValueInit later fills with adapters.
         month = findViewById(R.id.month);
         year = findViewById(R.id.year);

        //Education
        education_level = findViewById(R.id.education_level);

        //Weight
        weight = findViewById(R.id.weight);

        //Height
        height = findViewById(R.id.height_input);
        blood_grp = findViewById(R.id.bloodGRP_input);
        complexion = findViewById(R.id.complexion_input);

        //Time of Birth
        birthTime = findViewById(R.id.birth_time_input);

        //age *
        age = findViewById(R.id.age_input);
        contact = findViewById(R.id.contact_input);
        email = findViewById(R.id.email_input);
        hobbies = findViewById(R.id.hobbies_input);
        mangal = findViewById(R.id.mangal_input);
        kuldevak = findViewById(R.id.kuldevak_input);
        educationDetail = findViewById(R.id.education_detail_input);

        //Occupation
        occupation = findViewById(R.id.occupation_input);

        //Income *
        income = findViewById(R.id.income_input);
        gFatherName = findViewById(R.id.g_father_name_input);
        title = findViewById(R.id.title_input);

        //g mother name *
        gMotherName = findViewById(R.id.g_mother_name_input);

        // Father name*
        fatherName = findViewById(R.id.father_name_input);
        fatherOcc = findViewById(R.id.father_occ_input);

        //Mother name*
        motherName = findViewById(R.id.mother_name_input);
        motherOcc = findViewById(R.id.mother_occ_input);
        siblings = findViewById(R.id.siblings_input);
        brothers = findViewById(R.id.brother_input);
        sisters = findViewById(R.id.sister_input);
        paternal = findViewById(R.id.paternal_input);
        maternal = findViewById(R.id.maternal_input);
        parentsContact = findViewById(R.id.parents_contact_input);
        expectation = findViewById(R.id.expectation_input);
        address = findViewById(R.id.address_input);

        birth_place = findViewById(R.id.birth_place_input);

        //Save button
        save_btn = findViewById(R.id.save_btn);
        bio_data_image = findViewById(R.id.bio_data_image);
        pd_edit_btn = findViewById(R.id.pd_edit_btn);
        // The five pencil icons, one per section, each of which opens Common's heading editor.
        hd_edit_btn = findViewById(R.id.Hd_edit_btn);
        Ed_edit_btn = findViewById(R.id.Ed_edit_btn);
        Fd_edit_btn = findViewById(R.id.Fd_edit_btn);
        od_edit_btn = findViewById(R.id.od_edit_btn);

        //Heading
        label_personal_details = findViewById(R.id.label_personal_details);
        // The heading TextViews whose text onCreate loads from SharedPrefManager.
        label_education_details = findViewById(R.id.ed_text_view);
        label_horoscope_details = findViewById(R.id.hd_text_view);
        label_family_details = findViewById(R.id.Fd_text_view);
        label_others_details = findViewById(R.id.od_text_view);
    }

    /**
     * Attaches dropdown suggestions from string-array resources to the date and caste fields. Its
     * locals month, year and caste shadow the fields of the same name, so those fields are reached
     * through this.
     */
    private void ValueInit(){
        String day[] = getResources().getStringArray(R.array.day);
        String month [] = getResources().getStringArray(R.array.month);
        String year [] = getResources().getStringArray(R.array.year);
        String caste[] = getResources().getStringArray(R.array.caste);

        // simple_dropdown_item_1line shows one array entry per suggestion row.
        ArrayAdapter<String> dayArrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,day);
        days.setAdapter(dayArrayAdapter);

        ArrayAdapter<String> monthArrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,month);
        this.month.setAdapter(monthArrayAdapter);

        ArrayAdapter<String> yearArrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,year);
        this.year.setAdapter(yearArrayAdapter);

        ArrayAdapter<String> casteArrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,caste);
        this.caste.setAdapter(casteArrayAdapter);

    }

    //this is for up arrow
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button, and returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    //converts a details list to JSON
    private String jsonConverterPersonalDetails(List<PersonalDetailsModel> personalDetailsModelList){
        // Gson serializes each model's fields into a JSON array; an empty list gives "[]".
        Gson gson = new Gson();
        return gson.toJson(personalDetailsModelList);
    }

    //select Birth time
    public void selectBirthTime(){
        // Opens a 12-hour time picker whose callback stores the choice in hour and min and writes
        // the formatted time into birthTime.
        TimePickerDialog timePickerDialog = new TimePickerDialog(CreateBioDataActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hr, int mins) {
                hour = hr;
                min = mins;

                Calendar c = Calendar.getInstance();
                // Only the hour and minute matter here; the date fields of the Calendar are set to
                // dummy zeros because just the time is formatted.
                c.set(0,0,0,hour,min);
                // "hh:mm aa" gives a zero-padded 12-hour time with a marker, so hr 14 and mins 5
                // become "02:05 PM".
                birthTime.setText(DateFormat.format("hh:mm aa",c));
            }
        }, 12, 0, false);

        // The 12, 0 given to the constructor is overridden right away with the last pick, which is
        // 0, 0 before the first choice.
        timePickerDialog.updateTime(hour,min);
        timePickerDialog.show();
    }

    /////////////////////////////////////// personal details list handler begins ///////////////////////////////////////////////

    private void SwapHandler_Personal_details(int currentIndex, int swapIndex){
        // Moves one personal row by rebuilding the whole section. Both indexes must lie within the
        // list, or Collections.swap throws; the end rows' outer arrows are hidden so taps give
        // in-range pairs. Passing the same index twice swaps nothing and just redraws every row
        // with fresh arrows.
        View refreshed_view = null;
        View firstViewOfList = null;
        // Snapshots each current row's label, value and view before anything is removed, since the
        // rebuild reads from this list only.
        StorePersonalDetailsInList();
        // Rows A,B,C with a down tap on A give list B,A,C; the loop then removes each old view and
        // appends a new one, so the layout ends as B,A,C.
        Collections.swap(personalDetailsList,currentIndex,swapIndex);
        // Each pass removes the saved old view and appends its replacement at the end; after the
        // last pass only new views remain, in list order.
        for (int i = 0; i < personalDetailsList.size(); i++){
            refreshed_view = addView_PersonalDetails_swap_refresh(personalDetailsList.get(i).getLabel(),
                    personalDetailsList.get(i).getLabelValue(),personalDetailsList.get(i).getView());
            if (i==0){
                firstViewOfList = refreshed_view;
            }

        }
        // New rows come up with both arrows, so only the first row's up arrow and the last row's
        // down arrow are hidden; with a single row both calls hit the same view.
        SwapButtonHide_PersonalDetails_unHider_firstItem(firstViewOfList,0);
        SwapButtonHide_PersonalDetails_unHider_lastItem(refreshed_view,(personalDetailsList.size()-1));

    }

    /**
     * Validates and collects personal rows in one pass. The list is cleared first, so stale
     * entries never survive; on the first row with an empty value it marks the field, focuses it,
     * asks for the keyboard and returns false, leaving only the rows before it in the list.
     */
    private boolean CheckIfValidCollectPersonalDetailsInList(){
        personalDetailsList.clear();
        for (int i = 0; i < layout_personal_details_list.getChildCount(); i++) {
            View view = layout_personal_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            // Only the value is required; the label comes from the hidden TextView and may be
            // empty.
            if (TextUtils.isEmpty(label_value_inputEditText.getText())){
                label_value_inputEditText.setError("Fill up the Field");
                label_value_inputEditText.requestFocus();
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(label_value_inputEditText,InputMethodManager.SHOW_IMPLICIT);
                return false;
            }else {
                // Models built here carry label and value only, with no view attached.
                personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
                personalDetailsModel.setLabel(hidden_label_value.getText().toString());
                //collect data
                personalDetailsList.add(personalDetailsModel);
            }
        }
        return true;
    }

    /**
     * Rebuilds personalDetailsList from the current layout rows without any checks, so empty
     * values are kept; each model also keeps its row view so the swap rebuild can remove it.
     */
    private void StorePersonalDetailsInList(){
        personalDetailsList.clear();
        for (int i = 0; i < layout_personal_details_list.getChildCount(); i++) {
            View view = layout_personal_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
            personalDetailsModel.setLabel(hidden_label_value.getText().toString());
            // The view reference is what addView_PersonalDetails_swap_refresh later removes from
            // the layout.
            personalDetailsModel.setView(view);
            //collect data
            personalDetailsList.add(personalDetailsModel);

        }

    }

    //Add Personal field view from here
    private void addView_PersonalDetails(String label_text, String labelValue){
        // Inflates one personal row with the given label as hint and hidden label, and the given
        // value as text. The parent passed to inflate is null, so addView gives the row default
        // LinearLayout params.
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        // The hint is what the user sees; the hidden TextView holds the same label so it can be
        // read back when collecting rows.
        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            // The row's index is looked up at tap time, not stored, because swaps and deletes move
            // rows around.
            int view_index = layout_personal_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Personal_details(view_index, view_index - 1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_personal_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Personal_details(view_index, view_index + 1);
        });

        // Removes the view, then rebuilds the rows left, so the list and the arrows catch up.
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_PersonalDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_personal_details_list.addView(personal_add_more_view);
        // When this is the first and only row, there is nothing to swap with, so both arrows are
        // hidden.
        int current_index = layout_personal_details_list.indexOfChild(personal_add_more_view);
        if (current_index == 0){
            up_swap.setVisibility(View.GONE);
            down_swap.setVisibility(View.GONE);
        }
        // Refreshes the list so its size counts the row just added.
        StorePersonalDetailsInList();
        // With two or more rows, the no-op swap rebuilds every row, so the view added above is
        // replaced by a fresh one.
        if (personalDetailsList.size() > 1){
            SwapHandler_Personal_details(0,0);
        }
    }

    /**
     * Removes prew_view and appends a new row with the same label and value and the same listeners
     * as addView_PersonalDetails, returning the new view. Unlike addView it does no arrow hiding
     * or list refresh; SwapHandler_Personal_details does those after its loop.
     */
    private View addView_PersonalDetails_swap_refresh(String label_text, String labelValue, View prew_view){

        //first remove the previous view
        removeView_PersonalDetails_for_refresh(prew_view);

        // A new view is inflated rather than reusing prew_view, so every rebuilt row starts with
        // its arrows in their layout default state.
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        // The listeners capture the new view, so later taps find its current index in the layout.
        up_swap.setOnClickListener(view -> {
            int view_index = layout_personal_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Personal_details(view_index, view_index - 1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_personal_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Personal_details(view_index, view_index + 1);
        });

        // Rows made by a rebuild are removed the same way as rows added by the user.
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_PersonalDetails(personal_add_more_view);
            }
        });
        //adding to layout
        layout_personal_details_list.addView(personal_add_more_view);

        // The caller keeps the first and the last returned view to hide their outer arrows.
        return personal_add_more_view;
    }

    /**
     * Hides the down arrow when view sits at End_index; it never shows an arrow again, because
     * each rebuild inflates new rows anyway.
     */
    void SwapButtonHide_PersonalDetails_unHider_lastItem(View view, int End_index){
        ImageButton down_swap = view.findViewById(R.id.down_swap);
        int current_index = layout_personal_details_list.indexOfChild(view);
        // End_index is size minus one from the caller; with rows A,B,C it is 2, matching the last
        // appended view.
        if (current_index == End_index){
            down_swap.setVisibility(View.GONE);
        }
    }

    /**
     * first_index is always 0 from the callers. Like the last-item helper, this only hides.
     */
    void SwapButtonHide_PersonalDetails_unHider_firstItem(View view,int first_index){
        // With one row, this and the last-item helper both act on the same view and hide both
        // arrows.
        ImageButton up_swap = view.findViewById(R.id.up_swap);
        int current_index = layout_personal_details_list.indexOfChild(view);
        if (current_index == first_index){
            up_swap.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes one personal row; when rows remain, the same-index swap redraws them so the new
     * first and last rows lose their outer arrows.
     */
    private void removeView_PersonalDetails(View view){
        layout_personal_details_list.removeView(view);
        // The rows left are rebuilt, so the new end rows lose their outer arrows.
        if (layout_personal_details_list.getChildCount() > 0){
            SwapHandler_Personal_details(0,0);
        }
    }

    /**
     * Plain removal with no redraw, used inside the rebuild loop so it does not recurse into
     * another rebuild.
     */
    private void removeView_PersonalDetails_for_refresh(View view){
        layout_personal_details_list.removeView(view);
    }
    /////////////////////////////////////// personal details list handler ends ///////////////////////////////////////////////

    /////////////////////////////////////// Horoscope details list handler begins ///////////////////////////////////////////////

    private void SwapHandler_Horoscope_details(int currentIndex, int swapIndex){
        // Horoscope copy of the personal swap rebuild; the same rule holds: both indexes must be
        // in range, and equal indexes just redraw every row.
        View refreshed_view = null;
        View firstViewOfList = null;
        StoreHoroscopeDetailsInList();
        // The list was just refilled from the layout, so list positions match child indexes when
        // the swap runs.
        Collections.swap(horoscopeDetailsList,currentIndex,swapIndex);
        for (int i = 0; i < horoscopeDetailsList.size(); i++){
            refreshed_view = addView_HoroscopeDetails_swap_refresh(horoscopeDetailsList.get(i).getLabel(),
                    horoscopeDetailsList.get(i).getLabelValue(),horoscopeDetailsList.get(i).getView());
            if(i==0){
                firstViewOfList = refreshed_view;
            }
        }

        // Hides the outer arrows of the new first and last horoscope rows after the rebuild.
        SwapButtonHide_HoroscopeDetails_unHider_firstItem(firstViewOfList,0);
        SwapButtonHide_HoroscopeDetails_unHider_lastItem(refreshed_view,(horoscopeDetailsList.size()-1));
    }

    /**
     * Stops at the first empty horoscope value with an error, focus and keyboard, returning false;
     * otherwise fills horoscopeDetailsList with label/value models and returns true.
     */
    private boolean CheckIfValidCollectHoroscopeDetailsInList(){
        horoscopeDetailsList.clear();
        for (int i = 0; i < layout_horoscope_details_list.getChildCount(); i++) {
            View view = layout_horoscope_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            if (TextUtils.isEmpty(label_value_inputEditText.getText())){
                label_value_inputEditText.setError("Fill up the Field");
                label_value_inputEditText.requestFocus();
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(label_value_inputEditText,InputMethodManager.SHOW_IMPLICIT);
                return false;
            }else {
                personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
                personalDetailsModel.setLabel(hidden_label_value.getText().toString());
                //collect data
                horoscopeDetailsList.add(personalDetailsModel);

            }
        }
        return true;
    }

    /**
     * Snapshot of every horoscope row, empty ones included, with its view kept for the rebuild.
     */
    private void StoreHoroscopeDetailsInList(){
        horoscopeDetailsList.clear();
        for (int i = 0; i < layout_horoscope_details_list.getChildCount(); i++) {
            View view = layout_horoscope_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
            personalDetailsModel.setLabel(hidden_label_value.getText().toString());
            personalDetailsModel.setView(view);
            //collect data
            horoscopeDetailsList.add(personalDetailsModel);

        }

    }

    /**
     * Adds one horoscope row; prefill passes stored values, the add dialog passes an empty one.
     */
    private void addView_HoroscopeDetails(String label_text, String labelValue){
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_horoscope_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Horoscope_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_horoscope_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Horoscope_details(view_index,view_index+1);
        });
        delete_btn.setOnClickListener(view -> {
            removeView_HoroscopeDetails(personal_add_more_view);
        });

        //adding to layout
        layout_horoscope_details_list.addView(personal_add_more_view);

        // A lone first row gets no arrows; with two or more rows the whole section is redrawn
        // below.
        int current_index = layout_horoscope_details_list.indexOfChild(personal_add_more_view);
        if (current_index == 0){
            up_swap.setVisibility(View.GONE);
            down_swap.setVisibility(View.GONE);
        }
        StoreHoroscopeDetailsInList();
        if (horoscopeDetailsList.size() > 1){
            SwapHandler_Horoscope_details(0, 0);
        }
    }

    /**
     * Replaces one horoscope row view with a newly inflated one at the end of the layout and
     * returns it.
     */
    private View addView_HoroscopeDetails_swap_refresh(String label_text, String labelValue, View prew_view){
        //first remove the previous view
        removeView_HoroscopeDetails_for_refresh(prew_view);

        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_horoscope_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Horoscope_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_horoscope_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Horoscope_details(view_index,view_index+1);
        });
        delete_btn.setOnClickListener(view -> {
            removeView_HoroscopeDetails(personal_add_more_view);
        });

        //adding to layout
        layout_horoscope_details_list.addView(personal_add_more_view);

        return personal_add_more_view;
    }
    /**
     * Hides the down arrow only if view is at End_index in the horoscope layout.
     */
    void SwapButtonHide_HoroscopeDetails_unHider_lastItem(View view, int End_index){
        ImageButton down_swap = view.findViewById(R.id.down_swap);
        int current_index = layout_horoscope_details_list.indexOfChild(view);
        if (current_index == End_index){
            down_swap.setVisibility(View.GONE);
        }
    }

    void SwapButtonHide_HoroscopeDetails_unHider_firstItem(View view,int first_index){
        ImageButton up_swap = view.findViewById(R.id.up_swap);
        int current_index = layout_horoscope_details_list.indexOfChild(view);
        if (current_index == first_index){
            up_swap.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes a horoscope row and redraws the rest when any remain.
     */
    private void removeView_HoroscopeDetails(View view){
        layout_horoscope_details_list.removeView(view);
        // The rows left are rebuilt, so the new end rows lose their outer arrows.
        if (layout_horoscope_details_list.getChildCount() > 0){
            SwapHandler_Horoscope_details(0,0);
        }
    }
    /**
     * Removal without redraw, for use inside the rebuild loop.
     */
    private void removeView_HoroscopeDetails_for_refresh(View view){
        layout_horoscope_details_list.removeView(view);
    }
    /////////////////////////////////////// Horoscope details list handler ends ///////////////////////////////////////////////


    /////////////////////////////////////// Education details list handler begins ///////////////////////////////////////////////

    private void SwapHandler_Education_details(int currentIndex, int swapIndex) {
        // Education copy of the swap rebuild: snapshot, swap, re-append each row, then hide end
        // arrows.
        View refreshed_view = null;
        View firstViewOfList = null;
        StoreEducationDetailsInList();
        Collections.swap(educationDetailsList, currentIndex, swapIndex);
        for (int i = 0; i < educationDetailsList.size(); i++) {
            refreshed_view = addView_EducationDetails_swap_refresh(educationDetailsList.get(i).getLabel(),
                    educationDetailsList.get(i).getLabelValue(), educationDetailsList.get(i).getView());
            if (i==0){
                firstViewOfList = refreshed_view;
            }
        }
        SwapButtonHide_EducationDetails_unHider_firstItem(firstViewOfList,0);
        SwapButtonHide_EducationDetails_unHider_lastItem(refreshed_view,(educationDetailsList.size()-1));
    }

    /**
     * Education validation; the first empty value stops the loop and returns false, leaving
     * educationDetailsList partly filled.
     */
    private boolean CheckIfValidCollectEducationDetailsInList(){
        educationDetailsList.clear();
        for (int i = 0; i < layout_education_details_list.getChildCount(); i++) {
            View view = layout_education_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            if (TextUtils.isEmpty(label_value_inputEditText.getText())){
                label_value_inputEditText.setError("Fill up the Field");
                label_value_inputEditText.requestFocus();
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(label_value_inputEditText,InputMethodManager.SHOW_IMPLICIT);
                return false;
            }else {
                personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
                personalDetailsModel.setLabel(hidden_label_value.getText().toString());
                //collect data
                educationDetailsList.add(personalDetailsModel);
            }
        }
        return true;
    }

    /**
     * Snapshot of every education row with its view, with no emptiness check.
     */
    private void StoreEducationDetailsInList(){
        educationDetailsList.clear();
        for (int i = 0; i < layout_education_details_list.getChildCount(); i++) {
            View view = layout_education_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
            personalDetailsModel.setLabel(hidden_label_value.getText().toString());
            personalDetailsModel.setView(view);
            //collect data
            educationDetailsList.add(personalDetailsModel);

        }

    }

    /**
     * Adds one education row and redraws the section when it then holds two or more rows.
     */
    private void addView_EducationDetails(String label_text, String labelValue){
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_education_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Education_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_education_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Education_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_EducationDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_education_details_list.addView(personal_add_more_view);

        // With exactly one row, both of its arrows are hidden here instead of through a rebuild.
        int current_index = layout_education_details_list.indexOfChild(personal_add_more_view);
        if (current_index == 0){
            up_swap.setVisibility(View.GONE);
            down_swap.setVisibility(View.GONE);
        }
        StoreEducationDetailsInList();
        if (educationDetailsList.size() > 1){
            SwapHandler_Education_details(0, 0);
        }
    }

    /**
     * Removes prew_view and appends a newly inflated education row with the same label and value.
     */
    private View addView_EducationDetails_swap_refresh(String label_text, String labelValue, View prew_view){
        //first remove the previous view
        removeView_EducationDetails_for_refresh(prew_view);

        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_education_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Education_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_education_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_Education_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_EducationDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_education_details_list.addView(personal_add_more_view);

        return personal_add_more_view;
    }

    /**
     * End-row helpers for the education layout; each only hides, never shows.
     */
    void SwapButtonHide_EducationDetails_unHider_lastItem(View view, int End_index){
        ImageButton down_swap = view.findViewById(R.id.down_swap);
        int current_index = layout_education_details_list.indexOfChild(view);
        if (current_index == End_index){
            down_swap.setVisibility(View.GONE);
        }
    }

    void SwapButtonHide_EducationDetails_unHider_firstItem(View view,int first_index){
        ImageButton up_swap = view.findViewById(R.id.up_swap);
        int current_index = layout_education_details_list.indexOfChild(view);
        if (current_index == first_index){
            up_swap.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes an education row; when the section becomes empty, no rebuild runs, since the swap
     * handler would have no rows to act on.
     */
    private void removeView_EducationDetails(View view){
        layout_education_details_list.removeView(view);
        // The rows left are rebuilt, so the new end rows lose their outer arrows.
        if (layout_education_details_list.getChildCount() > 0){
            SwapHandler_Education_details(0,0);
        }
    }
    /**
     * Removal without redraw, used only by the rebuild.
     */
    private void removeView_EducationDetails_for_refresh(View view){
        layout_education_details_list.removeView(view);
    }

    /////////////////////////////////////// Education details list handler ends ///////////////////////////////////////////////

    /////////////////////////////////////// Family details list handler begins ///////////////////////////////////////////////

    private void SwapHandler_family_details(int currentIndex, int swapIndex) {
        // Family copy of the swap rebuild; equal indexes leave the order unchanged and just
        // redraw.
        View refreshed_view = null;
        View firstViewOfList = null;
        StoreFamilyDetailsInList();
        // Swapping 1 and 2 in rows A,B,C gives A,C,B, which the loop then lays out in that order.
        Collections.swap(familyDetailsList, currentIndex, swapIndex);
        for (int i = 0; i < familyDetailsList.size(); i++) {
            refreshed_view = addView_FamilyDetails_swap_refresh(familyDetailsList.get(i).getLabel(),
                    familyDetailsList.get(i).getLabelValue(), familyDetailsList.get(i).getView());
            if (i==0){
                firstViewOfList = refreshed_view;
            }
        }
        SwapButtonHide_FamilyDetails_unHider_firstItem(firstViewOfList,0);
        SwapButtonHide_FamilyDetails_unHider_lastItem(refreshed_view,(familyDetailsList.size()-1));
    }

    /**
     * Family validation; on success familyDetailsList holds label/value models with no views.
     */
    private boolean CheckIfValidCollectFamilyDetailsInList(){
        familyDetailsList.clear();
        for (int i = 0; i < layout_family_details_list.getChildCount(); i++) {
            View view = layout_family_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            if (TextUtils.isEmpty(label_value_inputEditText.getText())){
                label_value_inputEditText.setError("Fill up the Field");
                label_value_inputEditText.requestFocus();
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(label_value_inputEditText,InputMethodManager.SHOW_IMPLICIT);
                return false;
            }else {
                personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
                personalDetailsModel.setLabel(hidden_label_value.getText().toString());
                //collect data
                familyDetailsList.add(personalDetailsModel);
            }
        }
        return true;
    }

    /**
     * Snapshot of every family row with its view, used before each family rebuild.
     */
    private void StoreFamilyDetailsInList(){
        familyDetailsList.clear();
        for (int i = 0; i < layout_family_details_list.getChildCount(); i++) {
            View view = layout_family_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
            personalDetailsModel.setLabel(hidden_label_value.getText().toString());
            personalDetailsModel.setView(view);
            //collect data
            familyDetailsList.add(personalDetailsModel);

        }

    }

    /**
     * Adds one family row with its arrow and delete handlers, then redraws the section when it has
     * more than one row.
     */
    private void addView_FamilyDetails(String label_text, String labelValue){
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_family_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_family_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_family_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_family_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_FamilyDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_family_details_list.addView(personal_add_more_view);
        int current_index = layout_family_details_list.indexOfChild(personal_add_more_view);
        if (current_index == 0){
            up_swap.setVisibility(View.GONE);
            down_swap.setVisibility(View.GONE);
        }
        StoreFamilyDetailsInList();
        if (familyDetailsList.size() > 1){
            SwapHandler_family_details(0, 0);
        }
    }

    /**
     * Replaces one family row view with a fresh one appended at the end, returning it for the
     * arrow-hiding steps.
     */
    private View addView_FamilyDetails_swap_refresh(String label_text, String labelValue, View prew_view){
        //first remove the previous view
        removeView_FamilyDetails_for_refresh(prew_view);

        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_family_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_family_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_family_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_family_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_FamilyDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_family_details_list.addView(personal_add_more_view);

        return personal_add_more_view;
    }

    /**
     * End-row arrow helpers for the family layout.
     */
    void SwapButtonHide_FamilyDetails_unHider_lastItem(View view, int End_index){
        ImageButton down_swap = view.findViewById(R.id.down_swap);
        int current_index = layout_family_details_list.indexOfChild(view);
        if (current_index == End_index){
            down_swap.setVisibility(View.GONE);
        }
    }

    void SwapButtonHide_FamilyDetails_unHider_firstItem(View view,int first_index){
        ImageButton up_swap = view.findViewById(R.id.up_swap);
        int current_index = layout_family_details_list.indexOfChild(view);
        if (current_index == first_index){
            up_swap.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes a family row and redraws what remains, if anything.
     */
    private void removeView_FamilyDetails(View view){
        layout_family_details_list.removeView(view);
        // The rows left are rebuilt, so the new end rows lose their outer arrows.
        if (layout_family_details_list.getChildCount() > 0){
            SwapHandler_family_details(0,0);
        }
    }
    /**
     * Removal without redraw, used by the rebuild loop.
     */
    private void removeView_FamilyDetails_for_refresh(View view){
        layout_family_details_list.removeView(view);
    }
    /////////////////////////////////////// Family details list handler ends ///////////////////////////////////////////////



    /////////////////////////////////////// Other details list handler begins ///////////////////////////////////////////////

    private void SwapHandler_other_details(int currentIndex, int swapIndex) {
        // Unlike the other sections, the snapshot is taken before the locals are declared; the
        // order has no effect, since the locals are set only in the loop.
        StoreOtherDetailsInList();
        View refreshed_view = null;
        View firstViewOfList = null;
        Collections.swap(otherDetailsList, currentIndex, swapIndex);
        for (int i = 0; i < otherDetailsList.size(); i++) {
            refreshed_view = addView_OtherDetails_swap_refresh(otherDetailsList.get(i).getLabel(),
                    otherDetailsList.get(i).getLabelValue(), otherDetailsList.get(i).getView());
            if (i==0){
                firstViewOfList = refreshed_view;
            }
        }
        SwapButtonHide_otherDetails_unHider_firstItem(firstViewOfList,0);
        SwapButtonHide_otherDetails_unHider_lastItem(refreshed_view,(otherDetailsList.size()-1));
    }

    /**
     * Other-details validation; it runs last in the save check, so it is reached only when the
     * four sections before it pass.
     */
    private boolean CheckIfValidCollectOtherDetailsInList(){
        otherDetailsList.clear();
        for (int i = 0; i < layout_other_details_list.getChildCount(); i++) {
            View view = layout_other_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            if (TextUtils.isEmpty(label_value_inputEditText.getText())){
                label_value_inputEditText.setError("Fill up the Field");
                label_value_inputEditText.requestFocus();
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(label_value_inputEditText,InputMethodManager.SHOW_IMPLICIT);
                return false;
            }else {
                personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
                personalDetailsModel.setLabel(hidden_label_value.getText().toString());
                //collect data
                otherDetailsList.add(personalDetailsModel);
            }
        }
        return true;
    }

    /**
     * Snapshot of every other-details row with its view.
     */
    private void StoreOtherDetailsInList(){
        otherDetailsList.clear();
        for (int i = 0; i < layout_other_details_list.getChildCount(); i++) {
            View view = layout_other_details_list.getChildAt(i);
            TextInputEditText label_value_inputEditText = view.findViewById(R.id.add_more_TextInputEditText);
            TextView hidden_label_value = view.findViewById(R.id.label_text_store);

            PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();
            personalDetailsModel.setLabelValue(label_value_inputEditText.getText().toString());
            personalDetailsModel.setLabel(hidden_label_value.getText().toString());
            personalDetailsModel.setView(view);
            //collect data
            otherDetailsList.add(personalDetailsModel);

        }

    }

    /**
     * Adds one other-details row; any row added while another exists triggers a full redraw.
     */
    private void addView_OtherDetails(String label_text, String labelValue){
        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_other_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_other_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_other_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_other_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_OtherDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_other_details_list.addView(personal_add_more_view);
        int current_index = layout_other_details_list.indexOfChild(personal_add_more_view);
        if (current_index == 0){
            up_swap.setVisibility(View.GONE);
            down_swap.setVisibility(View.GONE);
        }
        StoreOtherDetailsInList();
        if (otherDetailsList.size() > 1){
            SwapHandler_other_details(0, 0);
        }
    }

    /**
     * Replaces one other-details row view with a fresh one at the end of the layout.
     */
    private View addView_OtherDetails_swap_refresh(String label_text, String labelValue, View prew_view){
        //first remove the previous view
        removeView_OtherDetails_for_refresh(prew_view);

        View personal_add_more_view = getLayoutInflater().inflate(R.layout.add_more_personal_details_layout, null, false);
        //creating local object
        TextInputEditText editText = personal_add_more_view.findViewById(R.id.add_more_TextInputEditText);
        editText.setText(labelValue);
        TextView hidden_label_value = personal_add_more_view.findViewById(R.id.label_text_store);
        ImageButton delete_btn = personal_add_more_view.findViewById(R.id.remove_btn);
        ImageButton up_swap = personal_add_more_view.findViewById(R.id.up_swap);
        ImageButton down_swap = personal_add_more_view.findViewById(R.id.down_swap);
        TextInputLayout textInputLayout = personal_add_more_view.findViewById(R.id.TextInputLayout);

        textInputLayout.setHint(label_text);
        hidden_label_value.setText(label_text);
        up_swap.setOnClickListener(view -> {
            int view_index = layout_other_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_other_details(view_index,view_index-1);
        });
        down_swap.setOnClickListener(view -> {
            int view_index = layout_other_details_list.indexOfChild(personal_add_more_view);
            SwapHandler_other_details(view_index,view_index+1);
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView_OtherDetails(personal_add_more_view);
            }
        });

        //adding to layout
        layout_other_details_list.addView(personal_add_more_view);

        return personal_add_more_view;
    }
    /**
     * End-row arrow helpers for the other-details layout.
     */
    void SwapButtonHide_otherDetails_unHider_lastItem(View view, int End_index){
        ImageButton down_swap = view.findViewById(R.id.down_swap);
        int current_index = layout_other_details_list.indexOfChild(view);
        if (current_index == End_index){
            down_swap.setVisibility(View.GONE);
        }
    }

    void SwapButtonHide_otherDetails_unHider_firstItem(View view,int first_index){
        ImageButton up_swap = view.findViewById(R.id.up_swap);
        int current_index = layout_other_details_list.indexOfChild(view);
        if (current_index == first_index){
            up_swap.setVisibility(View.GONE);
        }
    }
    /**
     * Deletes an other-details row; with rows left, a same-index swap redraws them.
     */
    private void removeView_OtherDetails(View view){
        layout_other_details_list.removeView(view);
        // The rows left are rebuilt, so the new end rows lose their outer arrows.
        if (layout_other_details_list.getChildCount() > 0){
            SwapHandler_other_details(0,0);
        }
    }

    /**
     * Removal without redraw, for the rebuild loop.
     */
    private void removeView_OtherDetails_for_refresh(View view){
        layout_other_details_list.removeView(view);
    }
    /////////////////////////////////////// Other details list handler ends ///////////////////////////////////////////////

    //pick an image with ImagePicker, the result arrives in onActivityResult
    public void cameraCall(Activity context) {
        // Starts the ImagePicker library flow: square crop, output compressed to about 512 KB and
        // at most 512×512 pixels, saved under the app's external Downloads files directory, with
        // the result sent to onActivityResult under request code 101.
        ImagePicker.with(context)
                .cropSquare()
                .compress(512)
                .maxResultSize(512, 512)
                .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                .start(101);
    }

    /**
     * Decodes a Base64 image string into a bitmap, shows it, and re-encodes it as a JPEG at
     * quality 100 into encodedImage so an unchanged picture is saved again. A null or undecodable
     * string throws inside the try, and the placeholder drawable is shown instead, with
     * encodedImage left as it was.
     */
    private void loadProfileImage(ImageView customImage,String image) {
        try {
            //show the stored profile picture and keep it encoded
            byte[] array= Base64.decode(image,Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and the compress call
            // below then throws into the catch.
            Bitmap bm = BitmapFactory.decodeByteArray(array,0,array.length);
            customImage.setImageBitmap(bm);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            encodedImage = Base64.encodeToString(b,Base64.DEFAULT);
        }catch (Exception e){
            // Fallback square placeholder used whenever the stored image cannot be shown.
            customImage.setImageResource(R.drawable.image_square);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 with a non-null Intent is handled; the result code is not read.
        if (requestCode == 101 && data != null){
            Uri uri = data.getData();
            try {
                // The path is stored before the stream is opened, so it stays set even if a later
                // step throws.
                local_image_path = uri.toString();
                // The picked image is read through the content resolver, decoded into a bitmap,
                // and the stream is closed once decoding is done.
                InputStream stream = getContentResolver().openInputStream(uri);
                Bitmap bm = BitmapFactory.decodeStream(stream);
                stream.close();
                // The view is loaded straight from the URI, while the decoded bitmap is used only
                // for encoding.
                bio_data_image.setImageURI(uri);
                // Replaces encodedImage with the new picture; a null bitmap makes encodeBitmap
                // throw into the catch, which leaves the previous encoding in place.
                encodeBitmap(bm);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and stores it as Base64 text in encodedImage,
     * which both executors save as the image field.
     */
    private void encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
        byte [] b = byteArrayOutputStream.toByteArray();
        encodedImage = Base64.encodeToString(b,Base64.DEFAULT);
    }
}
