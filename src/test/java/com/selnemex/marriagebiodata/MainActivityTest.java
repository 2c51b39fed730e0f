/*
 * Runs the home screen the way a user does. It starts MainActivity from the manifest's launcher
 * intent, then taps rows, slider pages, menu items and dialog buttons. It checks the outcome
 * through the next started Intent, the database via TestData, the CreateBioDataHelper singleton,
 * and the visible views. Because posted work does not run on its own in these tests, each action
 * that queues or delays work is followed by idle(). The static helpers launch, idle, list, row and
 * text are shared with the other test classes.
 */
package com.selnemex.marriagebiodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Runner.Constants;
import com.selnemex.marriagebiodata.Runner.CreateBioDataHelper;
import com.selnemex.marriagebiodata.activities.CreateBioDataActivity;
import com.selnemex.marriagebiodata.activities.CustomerCareActivity;
import com.selnemex.marriagebiodata.activities.PolicyDetailsActivity;
import com.selnemex.marriagebiodata.activities.TemplatesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The home screen's jobs H1-H8, each run as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as the device's launcher does. */
    static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() carries the activity through create, start and resume; the following idle(0)
        // drains whatever those callbacks posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle(0);
        return controller;
    }

    /** Runs what is queued now (a dialog button's click, say), then what falls due within millis. */
    static void idle(long millis) {
        // idle() runs only what is already due, so idleFor is needed to move the clock forward for
        // delayed posts, such as a dialog dismissed after a delay.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static RecyclerView list(MainActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measuring and laying out in a fixed 1000x2000 box makes RecyclerView bind view holders
        // for its current data, so that row() can find them after the adapter changes.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static View row(MainActivity home, int position, int viewId) {
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // this line would then throw.
        View row = list(home).findViewHolderForAdapterPosition(position).itemView;
        // A viewId of 0 returns the whole row view, which is what a tap on the row itself targets.
        return viewId == 0 ? row : row.findViewById(viewId);
    }

    static boolean isActiveDot(View dot) {
        // A dot counts as active when its drawable was created from R.drawable.active_dot.
        return shadowOf(((ImageView) dot).getDrawable()).getCreatedFromResId() == R.drawable.active_dot;
    }

    static Intent nextStarted(MainActivity home) {
        // getNextStartedActivity removes the intent it returns, so successive calls yield started
        // activities in order.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherStartsHomeWithSavedBiodata() throws Exception {
        TestData.stored("Asha");
        TestData.stored("Ravi");
        // The thread snapshot is taken before launch so that only threads created by the activity
        // are considered below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        Toolbar toolbar = home.findViewById(R.id.myToolBar);
        assertEquals("Marriage Biodata Maker", toolbar.getTitle().toString());
        assertEquals(8, toolbar.getMenu().size());
        assertEquals(View.VISIBLE, list(home).getVisibility());
        assertEquals("Asha", ((TextView) row(home, 0, R.id.row_name)).getText().toString());
        assertEquals("Ravi", ((TextView) row(home, 1, R.id.row_name)).getText().toString());
        LinearLayout dots = home.findViewById(R.id.SliderDots);
        // There is one dot per slider page, three pages in all.
        assertEquals(3, dots.getChildCount());
        // The timer's task (run here on the main thread, as runOnUiThread runs it) flips pages 0 and 1.
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(0, false);
        // Each run of the timer task advances the page. Starting at 0 it goes to 1, and from 1 it
        // wraps to 0; the active dot moves with it.
        home.new MyTimerTask().run();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(isActiveDot(dots.getChildAt(1)));
        home.new MyTimerTask().run();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(isActiveDot(dots.getChildAt(0)));
        // Closing the screen ends the slider's timer thread.
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // "Timer-" is the prefix java.util.Timer gives its thread by default, which identifies
            // the slider's timer.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        assertEquals(1, timers.size());
        // Destroying the activity must stop the timer. join waits up to 5 seconds for the thread
        // to end before isAlive is checked.
        controller.pause().stop().destroy();
        timers.get(0).join(5000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void homeWithNothingSavedHidesTheList() {
        MainActivity home = launch().get();
        // With no rows stored, the list is GONE rather than shown empty.
        assertEquals(View.GONE, home.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void tappingEachSliderPageOpensItsStoreLinkAndTheDotsFollow() {
        MainActivity home = launch().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        LinearLayout dots = home.findViewById(R.id.SliderDots);
        String[] apps = {"tworingz", "catalogmaker", "medicinestockmanagement"};
        int[] pictures = {R.drawable.slider_one, R.drawable.slider_two, R.drawable.slider_three};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == page, isActiveDot(dots.getChildAt(i)));
            }
            // The pager keeps neighbouring pages as children, so a child's index is not its page
            // number. The shown page is found by its picture's resource id instead.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView shown = (ImageView) pager.getChildAt(i);
                if (shadowOf(shown.getDrawable()).getCreatedFromResId() == pictures[page]) {
                    shown.performClick();
                }
            }
            // Exactly one page is clicked per pass, so exactly one link intent is pending.
            Intent link = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + apps[page], link.getDataString());
        }
    }

    @Test
    public void menuItemsShareRateMailAndOpenTheirScreens() throws Exception {
        MainActivity home = launch().get();
        shadowOf(home).clickMenuItem(R.id.share_app);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the actual ACTION_SEND intent rides inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.selnemex.marriagebiodata"));

        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.selnemex.marriagebiodata&hl=en",
                nextStarted(home).getDataString());

        shadowOf(home).clickMenuItem(R.id.feedback);
        Intent mail = nextStarted(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@maker.example", mail.getDataString());

        int[] policies = {R.id.privacy_policy, R.id.refund_policy, R.id.terns_and_conditions};
        String[] subjects = {"Privacy Policy", "Refund Policy", "Terms and Conditions"};
        String[] pages = {"privacy-policy", "refund-policy", "terms-and-conditions"};
        // Each policy item opens the same PolicyDetailsActivity and differs only in its subject
        // and url extras.
        for (int i = 0; i < 3; i++) {
            shadowOf(home).clickMenuItem(policies[i]);
            Intent policy = nextStarted(home);
            assertEquals(PolicyDetailsActivity.class.getName(), policy.getComponent().getClassName());
            assertEquals(subjects[i], policy.getStringExtra("subject"));
            assertEquals("https://maker.example/app/marriagebiodata/" + pages[i] + ".html", policy.getStringExtra("url"));
        }

        shadowOf(home).clickMenuItem(R.id.customer_care);
        assertEquals(CustomerCareActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // The row is stored after launch, so the count of 1 below shows that refresh re-reads the
        // database.
        TestData.stored("Asha");
        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog must be gone within one second of simulated time.
        idle(1000);
        assertFalse(progress.isShowing());
        assertEquals(1, list(home).getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensItInATemplate() throws Exception {
        AddBiodata asha = TestData.stored("Asha");
        MainActivity home = launch().get();
        row(home, 0, 0).performClick();
        Intent templates = nextStarted(home);
        assertEquals(TemplatesActivity.class.getName(), templates.getComponent().getClassName());
        // bio_key carries the row id as a string.
        assertEquals(String.valueOf(asha.getId()), templates.getStringExtra("bio_key"));
        assertEquals("flag-Asha", templates.getStringExtra("flag"));
        assertHelperHolds(asha);
    }

    /** Every field that the row hands over reaches the helper under its own name. */
    static void assertHelperHolds(AddBiodata b) {
        // The two arrays are compared by index, so a field added to one must be added at the same
        // position in the other; the failure message gives that index.
        CreateBioDataHelper h = CreateBioDataHelper.getInstance();
        String[] expected = {b.name, b.caste, b.subcaste, b.dob, b.birthtime, b.birthplace, b.height, b.weight,
                b.blood_group, b.complexion, b.education, b.image, b.createddate, b.gender, b.language,
                b.personaldetails, b.horoscopedetails, b.educationdetails, b.familydetails, b.othersdetails,
                b.age, b.contact, b.email, b.hobbies, b.mangal, b.kuldevak, b.educationDetail, b.occupation,
                b.income, b.gFatherName, b.gMotherName, b.fatherName, b.fatherOcc, b.motherName, b.motherOcc,
                b.siblings, b.brothers, b.sisters, b.paternal, b.maternal, b.parentsContact, b.expectation,
                b.address, b.title};
        String[] actual = {h.getName(), h.getCaste(), h.getSubCaste(), h.getDob(), h.getBirthTime(),
                h.getBirthPlace(), h.getHeight(), h.getWeight(), h.getBlood_group(), h.getComplexion(),
                h.getEducation(), h.getImage(), h.getCreatedDate(), h.getGender(), h.getLanguage(),
                h.getPersonalDetails(), h.getHoroscopeDetails(), h.getEducationDetails(), h.getFamilyDetails(),
                h.getOthersDetails(), h.getAge(), h.getContact(), h.getEmail(), h.getHobbies(), h.getMangal(),
                h.getKuldevak(), h.getEducationDetail(), h.getOccupation(), h.getIncome(), h.getgFatherName(),
                h.getgMotherName(), h.getFatherName(), h.getFatherOcc(), h.getMotherName(), h.getMotherOcc(),
                h.getSiblings(), h.getBrothers(), h.getSisters(), h.getPaternal(), h.getMaternal(),
                h.getParentsContact(), h.getExpectation(), h.getAddress(), h.getTitle()};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("field " + i, expected[i], actual[i]);
        }
    }

    @Test
    public void editingARowUpdatesItAndTheListShowsTheChange() throws Exception {
        AddBiodata asha = TestData.stored("Asha");
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        // The edit button fills the helper before starting the edit screen, so the helper is
        // already checked here.
        row(home, 0, R.id.edit_btn).performClick();
        assertHelperHolds(asha);
        Intent edit = nextStarted(home);
        assertEquals(CreateBioDataActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("ForEditBioData", false));
        assertEquals(String.valueOf(asha.getId()), edit.getStringExtra("bio_key"));

        // Home is paused and stopped as if covered by the edit screen; restart().resume() below
        // checks that returning reloads the list.
        controller.pause().stop();
        CreateBioDataActivity screen = Robolectric.buildActivity(CreateBioDataActivity.class, edit).setup().get();
        assertEquals("Update!", ((TextView) screen.findViewById(R.id.save_btn)).getText().toString());
        assertEquals("complexion-Asha", text(screen, R.id.complexion_input));
        assertEquals("education-Asha", text(screen, R.id.education_level));
        // The stored dob "5-6-1995" is split into day 5, month 6 and year 1995.
        assertEquals("5", text(screen, R.id.days_input));
        assertEquals("6", text(screen, R.id.month));
        assertEquals("1995", text(screen, R.id.year));
        int[] sections = {R.id.layout_personal_details_list, R.id.layout_horoscope_details_list,
                R.id.layout_education_details_list, R.id.layout_family_details_list, R.id.layout_other_details_list};
        // Each section was stored as TestData.ROWS, a one-row JSON array, so each shows one row
        // whose value is "Kashyap".
        for (int section : sections) {
            LinearLayout rows = screen.findViewById(section);
            assertEquals(1, rows.getChildCount());
            assertEquals("Kashyap", ((EditText) rows.getChildAt(0).findViewById(R.id.add_more_TextInputEditText)).getText().toString());
        }
        ((EditText) screen.findViewById(R.id.name_input)).setText("Asha Kulkarni");
        CreateBioDataActivityTest.pick(screen, R.id.education_level, "Diploma/ITI");
        screen.findViewById(R.id.save_btn).performClick();
        // The save's queued and delayed work runs before the checks.
        idle(1000);
        assertTrue(screen.isFinishing());
        List<AddBiodata> stored = TestData.api().getAllBiodatas();
        assertEquals(1, stored.size());
        assertEquals("Asha Kulkarni", stored.get(0).name);
        assertEquals("Diploma/ITI", stored.get(0).education);
        // Sections the user did not touch are written back unchanged.
        assertEquals(TestData.ROWS, stored.get(0).personaldetails);

        controller.restart().resume();
        idle(1000);
        assertEquals("Asha Kulkarni", ((TextView) row(home, 0, R.id.row_name)).getText().toString());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void copyingARowStoresASecondOneWithTheSameData() throws Exception {
        AddBiodata asha = TestData.stored("Asha");
        MainActivity home = launch().get();
        row(home, 0, R.id.copy_btn).performClick();
        idle(1000);
        List<AddBiodata> stored = TestData.api().getAllBiodatas();
        assertEquals(2, stored.size());
        AddBiodata copy = stored.get(1);
        for (Field f : AddBiodata.class.getFields()) {
            String name = f.getName();
            // flag, path and filename are excluded because the copy does not inherit them; its
            // flag is checked as "0" instead.
            if (!name.equals("flag") && !name.equals("path") && !name.equals("filename")) {
                assertEquals(name, f.get(asha), f.get(copy));
            }
        }
        assertEquals("0", copy.flag);
        // The list shows the copy without any refresh.
        assertEquals(2, list(home).getAdapter().getItemCount());
    }

    @Test
    public void deletingARowAsksFirstAndOnlyYesRemovesIt() throws Exception {
        TestData.stored("Asha");
        TestData.stored("Ravi");
        MainActivity home = launch().get();
        row(home, 0, R.id.delete_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm Delete", shadowTitle(confirm));
        // Choosing the negative button must leave both rows in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertEquals(2, TestData.api().getAllBiodatas().size());

        row(home, 0, R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        List<AddBiodata> left = TestData.api().getAllBiodatas();
        assertEquals(1, left.size());
        assertEquals("Ravi", left.get(0).name);
        assertEquals(1, list(home).getAdapter().getItemCount());
        assertEquals("Ravi", ((TextView) row(home, 0, R.id.row_name)).getText().toString());
    }

    static String shadowTitle(AlertDialog dialog) {
        // The dialog's title is read through AppCompat's alertTitle view, which holds the text
        // shown.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void countrySelectionSetsTheLoginCountry() {
        MainActivity home = launch().get();
        // The default right after launch is "India".
        assertEquals("India", Constants.login_country);
        home.countrySelection();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.other_country).performClick();
        assertEquals("Other Country", Constants.login_country);
        // Picking a country also closes the dialog.
        assertFalse(dialog.isShowing());
        home.countrySelection();
        ShadowDialog.getLatestDialog().findViewById(R.id.india).performClick();
        assertEquals("India", Constants.login_country);
    }
}
