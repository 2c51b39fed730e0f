package com.selnemex.marriagebiodata.Runner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnemex.marriagebiodata.Model.PersonalDetailsModel;
import com.selnemex.marriagebiodata.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Helpers and state shared by the home and create screens. */
public class Common {
    /** Set when a biodata was saved or updated, so the home list reloads when it shows again. */
    public static boolean Home_reload_session = false;
    /** The five sections' rows of the biodata being edited, read by CreateBioDataActivity. */
    public static List<PersonalDetailsModel> edit_personalDetailsList = new ArrayList<>();
    public static List<PersonalDetailsModel> edit_horoscopeDetailsList = new ArrayList<>();
    public static List<PersonalDetailsModel> edit_educationDetailsList = new ArrayList<>();
    public static List<PersonalDetailsModel> edit_familyDetailsList = new ArrayList<>();
    public static List<PersonalDetailsModel> edit_otherDetailsList = new ArrayList<>();

    private Context context;

    public Common() {
    }

    public Common(Context context) {
        this.context = context;
    }

    /** Reads a section's rows back from the JSON the create screen saves; null gives null. */
    public List<PersonalDetailsModel> JsonDataExtractor(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalDetailsModel>>() {
        }.getType());
    }

    /** Shows a photo saved as Base64 JPEG text, or the placeholder when there is none. */
    public static void showImage(ImageView imageView, String image) {
        Bitmap photo = null;
        if (image != null) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (photo != null) {
            imageView.setImageBitmap(photo);
        } else {
            imageView.setImageResource(R.drawable.image_square);
        }
    }

    /**
     * A dialog to rename a section heading. Saving writes the new heading into the TextView and
     * keeps it in SharedPrefManager under the section ("Personal", "Horoscope", "Education",
     * "Family" or "Others").
     */
    public Dialog EditHeaderDialog(TextView heading, String current, String section) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextInputEditText input = dialog.findViewById(R.id.label_input_receiver);
        MaterialButton save = dialog.findViewById(R.id.btn_add_label);
        ImageView cancel = dialog.findViewById(R.id.cancel_btn);
        input.setText(current);
        save.setText("Save");
        save.setOnClickListener(view -> {
            String header = Objects.requireNonNull(input.getText()).toString();
            heading.setText(header);
            new SharedPrefManager(context).setHeader(section, header);
            dialog.dismiss();
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }
}
