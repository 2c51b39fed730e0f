/*
 * Robolectric tests that reach the create and edit screen the way a user does. Each test launches
 * the home activity through MainActivityTest, taps a button there, and builds
 * CreateBioDataActivity from the Intent that home started. Helpers type into fields, pick items
 * from list dialogs, add custom rows through the label dialog and press save. The tests then read
 * stored AddBiodata rows through TestData.api() to check what was persisted, including the JSON of
 * the custom sections and the Base64 photo. The home controller is kept in a field, so a test can
 * restart home to see its refreshed list or open the edit screen from a row.
 */
package com.selnemex.marriagebiodata;

import static com.selnemex.marriagebiodata.MainActivityTest.idle;
import static com.selnemex.marriagebiodata.MainActivityTest.row;
import static com.selnemex.marriagebiodata.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.DBManager.BiodataDB;
import com.selnemex.marriagebiodata.activities.CreateBioDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The create / edit screen's jobs C1-C6, each started from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateBioDataActivityTest {
    /**
     * ADD_BUTTONS and ROW_LISTS are parallel: indexes 0 to 4 are personal, horoscope, education,
     * family and others, so one section number picks both its add button and the layout its rows
     * go into.
     */
    static final int[] ADD_BUTTONS = {R.id.add_more_personal_btn, R.id.btn_add_more_horoscope,
            R.id.btn_add_more_education, R.id.btn_add_more_family, R.id.btn_add_more_other};
    static final int[] ROW_LISTS = {R.id.layout_personal_details_list, R.id.layout_horoscope_details_list,
            R.id.layout_education_details_list, R.id.layout_family_details_list, R.id.layout_other_details_list};

    /**
     * Set by each call to open, which launches a fresh home screen; keeping it lets a test restart
     * home or tap its rows later.
     */
    ActivityController<MainActivity> home;

    /**
     * A negative position taps a button on the home screen itself; zero or more taps that button
     * inside the home list row at that position. Home is paused and stopped before the new screen
     * is set up, and the screen is built from exactly the Intent home started, so it sees the same
     * extras.
     */
    CreateBioDataActivity open(int buttonId, int position) {
        home = MainActivityTest.launch();
        View button = position < 0 ? home.get().findViewById(buttonId) : row(home.get(), position, buttonId);
        button.performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        return Robolectric.buildActivity(CreateBioDataActivity.class, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Opens a field's list and picks the item, as a tap on it does. */
    static void pick(Activity screen, int fieldId, String item) {
        // The click must show a dialog holding a ListView, and the latest dialog is taken to be
        // that one.
        screen.findViewById(fieldId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView listView = find(dialog.getWindow().getDecorView(), ListView.class);
        // Every matching item is clicked, not just the first. The asserts after the loop require
        // the dialog to be closed and the field to show the item, so an item missing from the list
        // fails the test.
        for (int i = 0; i < listView.getCount(); i++) {
            if (item.equals(listView.getItemAtPosition(i))) {
                listView.performItemClick(null, i, i);
            }
        }
        assertFalse(dialog.isShowing());
        assertEquals(item, text(screen, fieldId));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * given type, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a row through the section's label dialog and types its value. */
    static void addRow(Activity screen, int section, String label, String value) {
        // The typed label names the new row, which is appended last; that is why the value goes
        // into the final child of the section's list.
        screen.findViewById(ADD_BUTTONS[section]).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.label_input_receiver)).setText(label);
        dialog.findViewById(R.id.btn_add_label).performClick();
        LinearLayout rows = screen.findViewById(ROW_LISTS[section]);
        ((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.add_more_TextInputEditText)).setText(value);
    }

    /**
     * index counts rows from the top of the section's list, so after a move the same index names a
     * different row.
     */
    static View rowView(Activity screen, int section, int index, int id) {
        return ((LinearLayout) screen.findViewById(ROW_LISTS[section])).getChildAt(index).findViewById(id);
    }

    void save(Activity screen) {
        screen.findViewById(R.id.save_btn).performClick();
        idle(1000);
    }

    @Test
    public void fillingTheFormAndSavingStoresItAndHomeListsIt() throws Exception {
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        assertEquals("Save", text(screen, R.id.save_btn));
        type(screen, R.id.name_input, "Asha");
        pick(screen, R.id.height_input, "5 ft  04 in");
        pick(screen, R.id.weight, "55");
        pick(screen, R.id.bloodGRP_input, "B+");
        pick(screen, R.id.complexion_input, "Fair");
        pick(screen, R.id.education_level, "Diploma/ITI");
        // Day, month and year are set from entries of the string arrays; with these entries the
        // stored dob is expected to be "5-6-1995".
        type(screen, R.id.days_input, screen.getResources().getStringArray(R.array.day)[4]);
        type(screen, R.id.month, screen.getResources().getStringArray(R.array.month)[5]);
        type(screen, R.id.year, "1995");
        type(screen, R.id.caste_input, screen.getResources().getStringArray(R.array.caste)[0]);
        screen.findViewById(R.id.birth_time_input).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 on the picker is expected to come back as "02:05 PM" in the stored birth time.
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        save(screen);
        // A successful save closes the screen, and the new record is the first row the API
        // returns.
        assertTrue(screen.isFinishing());
        AddBiodata stored = TestData.api().getAllBiodatas().get(0);
        assertEquals("Asha", stored.name);
        assertEquals("5 ft  04 in", stored.height);
        assertEquals("55", stored.weight);
        assertEquals("B+", stored.blood_group);
        assertEquals("Fair", stored.complexion);
        assertEquals("Diploma/ITI", stored.education);
        assertEquals("5-6-1995", stored.dob);
        assertEquals(screen.getResources().getStringArray(R.array.caste)[0], stored.caste);
        assertEquals("02:05 PM", stored.birthtime);
        // A section with no custom rows is stored as the empty JSON array "[]", not left null.
        assertEquals("[]", stored.personaldetails);

        // Restarting and resuming the stopped home screen makes it show the new record in its
        // first row.
        home.restart().resume();
        idle(1000);
        assertEquals("Asha", ((TextView) row(home.get(), 0, R.id.row_name)).getText().toString());
    }

    @Test
    public void emptyFieldsNoConnectionAndAFailingInsertStoreNothing() throws Exception {
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        save(screen);
        // With the name empty, the save stops at validation and puts the error on the name field.
        assertEquals("Fill up the Field", ((EditText) screen.findViewById(R.id.name_input)).getError().toString());

        type(screen, R.id.name_input, "Asha");
        // A custom education row with an empty value is refused in the same way, and nothing
        // reaches the database.
        addRow(screen, 2, "College", "");
        save(screen);
        assertEquals("Fill up the Field", ((EditText) rowView(screen, 2, 0, R.id.add_more_TextInputEditText)).getError().toString());
        assertTrue(TestData.api().getAllBiodatas().isEmpty());

        ((EditText) rowView(screen, 2, 0, R.id.add_more_TextInputEditText)).setText("COEP");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // Removing the active network makes save show the no-connection dialog instead of storing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        save(screen);
        assertEquals("No Internet Connection", MainActivityTest.shadowTitle((AlertDialog) ShadowDialog.getLatestDialog()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestData.api().getAllBiodatas().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        // Dropping the Biodatas table through a second Room handle on the same database file makes
        // the insert fail. The screen must then show an error dialog whose message starts with
        // "404 : " and must stay open.
        Room.databaseBuilder(screen, BiodataDB.class, "BioData").build().getOpenHelper().getWritableDatabase()
                .execSQL("DROP TABLE Biodatas");
        save(screen);
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertTrue(((TextView) failure.findViewById(android.R.id.message)).getText().toString().startsWith("404 : "));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void customRowsAreAddedMovedRemovedSavedInScreenOrderAndComeBackForEditing() throws Exception {
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        type(screen, R.id.name_input, "Asha");
        // Each section gets rows A, B and C, then a fourth label is cancelled, which adds nothing
        // and leaves three rows.
        for (int section = 0; section < 5; section++) {
            addRow(screen, section, "A", "a" + section);
            addRow(screen, section, "B", "b" + section);
            addRow(screen, section, "C", "c" + section);
            screen.findViewById(ADD_BUTTONS[section]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.label_input_receiver)).setText("Cancelled");
            dialog.findViewById(R.id.cancel_btn).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(3, ((LinearLayout) screen.findViewById(ROW_LISTS[section])).getChildCount());
            // The first row hides its up arrow and the last hides its down arrow, while middle
            // rows show both.
            assertEquals(View.GONE, rowView(screen, section, 0, R.id.up_swap).getVisibility());
            assertEquals(View.VISIBLE, rowView(screen, section, 0, R.id.down_swap).getVisibility());
            assertEquals(View.VISIBLE, rowView(screen, section, 1, R.id.up_swap).getVisibility());
            assertEquals(View.GONE, rowView(screen, section, 2, R.id.down_swap).getVisibility());
            // A moves down past B, then C moves up past A, then A (now last) is removed.
            rowView(screen, section, 0, R.id.down_swap).performClick();
            rowView(screen, section, 2, R.id.up_swap).performClick();
            // After the two moves the order is B, C, A; the last row, now A, hides its down arrow,
            // so arrows follow position rather than the row.
            assertEquals(View.GONE, rowView(screen, section, 2, R.id.down_swap).getVisibility());
            rowView(screen, section, 2, R.id.remove_btn).performClick();
            // With A removed, C is last and its down arrow is hidden, so removal updates the
            // arrows as well.
            assertEquals(View.GONE, rowView(screen, section, 1, R.id.down_swap).getVisibility());
        }
        save(screen);
        AddBiodata stored = TestData.api().getAllBiodatas().get(0);
        String[] saved = {stored.personaldetails, stored.horoscopedetails, stored.educationdetails,
                stored.familydetails, stored.othersdetails};
        // The saved JSON keeps on-screen order, B then C, with label and labelValue keys; section
        // 2, for example, gives values b2 and c2.
        for (int section = 0; section < 5; section++) {
            assertEquals("[{\"label\":\"B\",\"labelValue\":\"b" + section + "\"},{\"label\":\"C\",\"labelValue\":\"c"
                    + section + "\"}]", saved[section]);
        }

        // Edit is opened from the first home row. Row 1 of every section must show label C with
        // its value, so both come back from storage.
        CreateBioDataActivity edit = open(R.id.edit_btn, 0);
        for (int section = 0; section < 5; section++) {
            assertEquals("c" + section, ((EditText) rowView(edit, section, 1, R.id.add_more_TextInputEditText)).getText().toString());
            assertEquals("C", ((TextView) rowView(edit, section, 1, R.id.label_text_store)).getText().toString());
        }
    }

    @Test
    public void renamedHeadingsShowOnTheNextVisit() {
        // Renaming a heading uses the same label dialog, prefilled with the current heading.
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        screen.findViewById(R.id.pd_edit_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.label_input_receiver);
        assertEquals("Personal Details", input.getText().toString());
        input.setText("About Me");
        dialog.findViewById(R.id.btn_add_label).performClick();
        assertEquals("About Me", text(screen, R.id.label_personal_details));
        screen.findViewById(R.id.od_edit_btn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.label_input_receiver)).setText("More");
        dialog.findViewById(R.id.btn_add_label).performClick();

        // A fresh screen with no Intent extras must still show the renamed headings, and headings
        // never renamed keep their defaults.
        CreateBioDataActivity again = Robolectric.buildActivity(CreateBioDataActivity.class).setup().get();
        assertEquals("About Me", text(again, R.id.label_personal_details));
        assertEquals("More", text(again, R.id.od_text_view));
        assertEquals("Horoscope Details", text(again, R.id.hd_text_view));
    }

    /**
     * Runs with native graphics, so the JPEG written and decoded here has real pixels and
     * dimensions.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsShownSavedAsBase64JpegAndKeptWhenEditing() throws Exception {
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        screen.findViewById(R.id.edit_image).performClick();
        screen.findViewById(R.id.bio_data_image).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult picker = null;
        for (int i = 0; i < 2; i++) {
            picker = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            assertEquals("image/*", picker.intent.getType());
            assertEquals(101, picker.requestCode);
        }
        // A 40x30 red JPEG is written to the cache directory, and its file Uri is returned as the
        // picker's result.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK with the file Uri for the last picker request makes the screen load
        // and show the picture.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNotNull(((ImageView) screen.findViewById(R.id.bio_data_image)).getDrawable());
        type(screen, R.id.name_input, "Asha");
        save(screen);
        assertPhoto(TestData.api().getAllBiodatas().get(0).image);

        // The edit screen shows the photo at its 40 px width. Saving again without a new pick must
        // still store a 40x30 JPEG.
        CreateBioDataActivity edit = open(R.id.edit_btn, 0);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) edit.findViewById(R.id.bio_data_image)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
        save(edit);
        assertTrue(edit.isFinishing());
        assertPhoto(TestData.api().getAllBiodatas().get(0).image);
    }

    /**
     * Decodes the stored Base64, checks that the first two bytes are the JPEG start-of-image
     * marker, and checks that the picture decodes back to 40x30.
     */
    static void assertPhoto(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }

    @Test
    public void theUpArrowGoesBack() {
        CreateBioDataActivity screen = open(R.id.create_bio_data, -1);
        // A click on the home menu item, which the toolbar's up arrow sends, must finish the
        // screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
