/*
 * Reads a record already loaded into the CreateBioDataHelper singleton and lays it out as lines.
 * Each non-empty fixed field gets one text line. After them come the five custom sections, under
 * headings read from SharedPrefManager. On the save button, the laid-out page is rendered to a
 * bitmap and written under the app's external Documents folder. The Room row named by the
 * "bio_key" extra then gets its file path through updatePath, and a successful save raises the
 * home screen's reload flag.
 */
package com.selnemex.marriagebiodata.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;

import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;
import com.selnemex.marriagebiodata.DBManager.BiodataDB;
import com.selnemex.marriagebiodata.Model.PersonalDetailsModel;
import com.selnemex.marriagebiodata.R;
import com.selnemex.marriagebiodata.Runner.Common;
import com.selnemex.marriagebiodata.Runner.CreateBioDataHelper;
import com.selnemex.marriagebiodata.Runner.SharedPrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Lays out the biodata that the caller put into CreateBioDataHelper on a template page, and saves
 * that page as a JPEG picture in the app's files. "bio_key" is the stored row's id.
 */
public class TemplatesActivity extends AppCompatActivity {
    /**
     * template_page is what saveTemplate draws into the bitmap; template_details receives every
     * line that addLine creates.
     */
    LinearLayout template_page, template_details;
    BiodataApiSet biodataApiSet;
    /**
     * Must be a decimal integer string, since saveTemplate both puts it in the file name and
     * parses it with Integer.parseInt as the row id.
     */
    String bio_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        Toolbar toolbar = findViewById(R.id.templates_toolbar);
        toolbar.setTitle("Biodata Template");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // fallbackToDestructiveMigration makes a schema version change drop and recreate the
        // tables rather than fail; allowMainThreadQueries lets updatePath run directly from the
        // click handler.
        biodataApiSet = Room.databaseBuilder(this, BiodataDB.class, "BioData")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build().getBiodataApiSet();
        bio_key = getIntent().getStringExtra("bio_key");

        // The helper must hold the record's values before this screen starts; every value shown
        // below comes from it, none from the database.
        CreateBioDataHelper helper = CreateBioDataHelper.getInstance();
        template_page = findViewById(R.id.template_page);
        template_details = findViewById(R.id.template_details);
        Common.showImage(findViewById(R.id.template_image), helper.getImage());
        ((TextView) findViewById(R.id.template_title)).setText(helper.getTitle());
        ((TextView) findViewById(R.id.template_name)).setText(helper.getName());
        // Each pair is label then value, and the array order is the order the lines appear on the
        // page.
        String[][] fields = {{"Date of Birth", helper.getDob()}, {"Birth Time", helper.getBirthTime()},
                {"Birth Place", helper.getBirthPlace()}, {"Age", helper.getAge()}, {"Height", helper.getHeight()},
                {"Weight", helper.getWeight()}, {"Blood Group", helper.getBlood_group()},
                {"Complexion", helper.getComplexion()}, {"Caste", helper.getCaste()}, {"Sub Caste", helper.getSubCaste()},
                {"Mangal", helper.getMangal()}, {"Kuldevak", helper.getKuldevak()}, {"Education", helper.getEducation()},
                {"Education Detail", helper.getEducationDetail()}, {"Occupation", helper.getOccupation()},
                {"Income", helper.getIncome()}, {"Hobbies", helper.getHobbies()}, {"Contact", helper.getContact()},
                {"Email", helper.getEmail()}, {"Grandfather", helper.getgFatherName()},
                {"Grandmother", helper.getgMotherName()}, {"Father", helper.getFatherName()},
                {"Father's Occupation", helper.getFatherOcc()}, {"Mother", helper.getMotherName()},
                {"Mother's Occupation", helper.getMotherOcc()}, {"Siblings", helper.getSiblings()},
                {"Brothers", helper.getBrothers()}, {"Sisters", helper.getSisters()}, {"Paternal", helper.getPaternal()},
                {"Maternal", helper.getMaternal()}, {"Parents' Contact", helper.getParentsContact()},
                {"Expectation", helper.getExpectation()}, {"Address", helper.getAddress()}};
        for (String[] field : fields) {
            // TextUtils.isEmpty treats null and "" alike, so an unset field gives no line at all;
            // a blank Sub Caste, for example, lets Mangal follow Caste directly.
            if (!TextUtils.isEmpty(field[1])) {
                addLine(field[0] + " : " + field[1], false);
            }
        }
        // Headings are read from preferences so that names the user changed appear here; the
        // sections are added in the order personal, horoscope, education, family, others.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
        addSection(sharedPrefManager.getHeader_PD(), helper.getPersonalDetails());
        addSection(sharedPrefManager.getHeader_HD(), helper.getHoroscopeDetails());
        addSection(sharedPrefManager.getHeader_ED(), helper.getEducationDetails());
        addSection(sharedPrefManager.getHeader_FD(), helper.getFamilyDetails());
        addSection(sharedPrefManager.getHeader_OD(), helper.getOthersDetails());
        findViewById(R.id.save_template_btn).setOnClickListener(view -> saveTemplate());
    }

    /** A section's heading and rows, from the JSON the create screen saved; none when empty. */
    private void addSection(String heading, String json) {
        // JsonDataExtractor turns the saved array of label/labelValue objects into rows; a null
        // result or an empty list means there is nothing to show, so the heading is left out too.
        List<PersonalDetailsModel> rows = new Common().JsonDataExtractor(json);
        if (rows == null || rows.isEmpty()) {
            return;
        }
        addLine(heading, true);
        for (PersonalDetailsModel row : rows) {
            addLine(row.label + " : " + row.labelValue, false);
        }
    }

    /**
     * Each TextView is appended at the end of template_details, so lines appear in call order;
     * headings get bold type and padding of 24 px above and 8 px below.
     */
    private void addLine(String text, boolean heading) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        if (heading) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setPadding(0, 24, 0, 8);
        }
        template_details.addView(textView);
    }

    /** Draws the page into a picture, writes it as JPEG and records its path on the stored row. */
    private void saveTemplate() {
        // The bitmap takes the page's laid-out size, so the page must already be measured;
        // createBitmap throws IllegalArgumentException for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(template_page.getWidth(), template_page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so painting white first gives a white background wherever the
        // page itself is transparent.
        canvas.drawColor(Color.WHITE);
        template_page.draw(canvas);
        // The millisecond time keeps repeated saves of one record apart; bio_key 7 gives
        // Biodata_7_, then the current time in milliseconds, then .jpg.
        String filename = "Biodata_" + bio_key + "_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), filename);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // Quality 100 is the top JPEG setting, giving the least compression loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The row gets flag "1", the absolute path and the file name; this runs only once the
            // stream has opened, and try-with-resources closes the file after it.
            biodataApiSet.updatePath(Integer.parseInt(bio_key), "1", file.getAbsolutePath(), filename);
            // The home list reloads on return, so the row carries its new flag and path.
            Common.Home_reload_session = true;
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Only IOException is handled here, for example when the file cannot be opened for
            // writing; the database row is then left unchanged.
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back and closes this screen.
        onBackPressed();
        return true;
    }
}
