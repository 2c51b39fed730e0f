/*
 * Opens a stored biodata from the home list on the template page and saves that page. Native
 * graphics mode makes bitmaps, JPEG encoding and decoding real, so image sizes can be compared.
 * openFirstRow follows the same tap-to-intent path the user takes, and lines() reads the detail
 * text views in display order so that headings and their rows can be checked by position.
 */
package com.selnemex.marriagebiodata;

import static com.selnemex.marriagebiodata.MainActivityTest.row;
import static com.selnemex.marriagebiodata.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Runner.SharedPrefManager;
import com.selnemex.marriagebiodata.activities.TemplatesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** T1, T2: a stored biodata opened from the home list on a template page, and that page saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesActivityTest {

    static TemplatesActivity openFirstRow() {
        MainActivity home = MainActivityTest.launch().get();
        // The first row is tapped and its started intent fed into TemplatesActivity, so the
        // bio_key and flag extras come from the app.
        row(home, 0, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(TemplatesActivity.class, intent).setup().get();
    }

    static List<String> lines(TemplatesActivity page) {
        LinearLayout details = page.findViewById(R.id.template_details);
        List<String> lines = new ArrayList<>();
        // This assumes every child of template_details is a TextView.
        for (int i = 0; i < details.getChildCount(); i++) {
            lines.add(((TextView) details.getChildAt(i)).getText().toString());
        }
        return lines;
    }

    @Test
    public void theTemplateShowsTheTappedBiodata() throws Exception {
        AddBiodata asha = TestData.sample("Asha");
        asha.complexion = "Fair";
        asha.familydetails = "[{\"label\":\"Uncle\",\"labelValue\":\"Mohan\"}]";
        asha.othersdetails = "[]";
        // A 20x20 bitmap stored as Base64 JPEG lets the test see the photo decoded on the page by
        // its width of 20.
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        asha.image = Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT);
        TestData.api().addBiodata(asha);
        // A saved header makes the family section appear under "Our Family" instead of a default
        // heading.
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setHeader("Family", "Our Family");

        TemplatesActivity page = openFirstRow();
        assertEquals("Asha", text(page, R.id.template_name));
        assertEquals("title-Asha", text(page, R.id.template_title));
        assertEquals(20, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.template_image)).getDrawable()).getBitmap().getWidth());
        List<String> lines = lines(page);
        assertTrue(lines.contains("Date of Birth : 5-6-1995"));
        assertTrue(lines.contains("Complexion : Fair"));
        assertTrue(lines.contains("Education : education-Asha"));
        assertTrue(lines.contains("Address : address-Asha"));
        int family = lines.indexOf("Our Family");
        // The family JSON row appears directly after its heading, as "label : labelValue".
        assertEquals("Uncle : Mohan", lines.get(family + 1));
        assertTrue(lines.indexOf("Personal Details") < lines.indexOf("Horoscope Details"));
        // The first personal row is the "Gotra : Kashyap" entry from TestData.ROWS.
        assertEquals("Gotra : Kashyap", lines.get(lines.indexOf("Personal Details") + 1));
        // othersdetails is an empty array, and the section heading is then left out.
        assertFalse(lines.contains("Other Details"));
    }

    @Test
    public void savingWritesTheDrawnPageAsJpegAndRecordsItsPath() throws Exception {
        AddBiodata asha = TestData.stored("Asha");
        TemplatesActivity page = openFirstRow();
        page.findViewById(R.id.save_template_btn).performClick();
        AddBiodata stored = TestData.api().getAllBiodatas().get(0);
        assertEquals(asha.getId(), stored.getId());
        // Saving sets flag to "1" and records the file's path and name on the same row id.
        assertEquals("1", stored.flag);
        File file = new File(stored.path);
        assertEquals(file.getName(), stored.filename);
        assertTrue(file.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(stored.path);
        LinearLayout drawn = page.findViewById(R.id.template_page);
        // The decoded file has the template_page layout's width and height, so the whole laid-out
        // page is drawn at one pixel per pixel.
        assertEquals(drawn.getWidth(), saved.getWidth());
        assertEquals(drawn.getHeight(), saved.getHeight());
    }
}
