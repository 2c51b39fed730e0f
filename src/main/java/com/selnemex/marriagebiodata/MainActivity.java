/*
 * Drives the home screen: it opens the local Room biodata database, sets up the toolbar menu and
 * an auto-advancing image slider with dot indicators, then loads every stored biodata into a
 * RecyclerView. The public methods moveToCreateCatalogTemplates, moveToEditBioData, deleteBioData,
 * copyBioData, OpenURl and countrySelection each act on one record or one user choice. They share
 * this activity's state: the lists field that backs the adapter, the CreateBioDataHelper instance,
 * and static fields in Common and Constants. Database work runs on the main thread, mostly
 * deferred 1000 ms behind a progress dialog from Blocker that the deferred work dismisses when it
 * finishes. onResume reloads only while Common.Home_reload_session is true, and
 * moveToCreateCatalogTemplates, moveToEditBioData, deleteBioData and copyBioData each set it
 * false.
 */
package com.selnemex.marriagebiodata;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selnemex.marriagebiodata.Adapter.RecyclerViewAdapter;
import com.selnemex.marriagebiodata.Adapter.ViewPagerAdapter;
import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Auth.Auth_Shared_Pref;
import com.selnemex.marriagebiodata.Auth.Blocker;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;
import com.selnemex.marriagebiodata.DBManager.BiodataDB;
import com.selnemex.marriagebiodata.Runner.Common;
import com.selnemex.marriagebiodata.Runner.Constants;
import com.selnemex.marriagebiodata.Runner.CreateBioDataHelper;
import com.selnemex.marriagebiodata.Runner.SharedPrefManager;
import com.selnemex.marriagebiodata.activities.CreateBioDataActivity;
import com.selnemex.marriagebiodata.activities.CustomerCareActivity;
import com.selnemex.marriagebiodata.activities.PolicyDetailsActivity;
import com.selnemex.marriagebiodata.activities.TemplatesActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    Auth_Shared_Pref auth_shared_pref;
    /**
     * Base64 JPEG text, written by encodeBitmap and encodeBitmapCopy respectively.
     */
    String encodedImage, encodedImage_copy;
    Button create_bio_data;
    RecyclerView recycler_view;
    Toolbar toolbar;
    BiodataDB biodataDB;
    BiodataApiSet biodataApiSet;
    /**
     * Records currently shown. FetchUserBioDataExecutor replaces it with the DAO result and hands
     * that same list object to the adapter, so deleteBioDataExecutor can remove from it and then
     * notify the adapter by position.
     */
    List<AddBiodata> lists = new ArrayList<>();
    RecyclerViewAdapter recyclerViewAdapter;
    SharedPrefManager sharedPreferences;
    /**
     * Dialogs built by Blocker; progressBar_dialog is reassigned before each deferred database
     * task and dismissed when that task finishes.
     */
    Dialog progressBar_dialog, dialog_no_internet, onFailure_dialog;
    Blocker blocker;
    RelativeLayout relative_home_page;
    /*--- ViewPager Slider Started -----*/
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    /**
     * Page count of the slider adapter, read once in onCreate; dots holds exactly this many
     * entries, one per page.
     */
    private int dotscount;
    private ImageView[] dots;
    /**
     * Drives MyTimerTask on a background thread; cancelled in onDestroy.
     */
    private Timer timer;
    private static final String TAG = "MenuColor";
    private static final boolean DEBUG = false;

    /**
     * Builds the screen in a fixed order: the DAO must exist before FetchUserBioDataExecutor runs
     * at the end, and the dots array must be filled before the page listener or the timer can
     * select a page. Both list views start hidden, and only the fetch makes the RecyclerView
     * visible, and only when records exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // FLAG_SECURE excludes the window content from screenshots and shows it blank in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Default country, reset on every creation; countrySelection can overwrite it later
        // through its dialog.
        Constants.login_country = "India";
    /*--- Toolbar Started-----*/
        toolbar = findViewById(R.id.myToolBar);
        toolbar.setTitle("Marriage Biodata Maker");
        setSupportActionBar(toolbar);
        /*--- Database Initialization Started-----*/
        biodataDB = Room.databaseBuilder(this, BiodataDB.class, "BioData").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        biodataApiSet = biodataDB.getBiodataApiSet();
        /*--- Main Menu Layout Designing Started-----*/
        setMenuTextColor(getApplicationContext(), toolbar, R.id.share_app, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.rate, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.feedback, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.privacy_policy, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.refund_policy, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.terns_and_conditions, R.color.black);
        setMenuTextColor(getApplicationContext(), toolbar, R.id.customer_care, R.color.black);
         /*--- Main Menu Layout Designing Ended-----*/
        recycler_view = findViewById(R.id.recycler_view);
        relative_home_page = findViewById(R.id.relative_home_page);
        // Both views stay hidden until FetchUserBioDataExecutor finds at least one record.
        relative_home_page.setVisibility(View.GONE);
        recycler_view.setVisibility(View.GONE);
        blocker = new Blocker(getApplicationContext(), this);
        dialog_no_internet = blocker.NoInternetConnectionForMainActivity();
        /*--- SharedPreference Initialization-----*/
        sharedPreferences = new SharedPrefManager(getApplicationContext());
        auth_shared_pref = new Auth_Shared_Pref(getApplicationContext());
        create_bio_data = findViewById(R.id.create_bio_data);
        // This button and create_bioData_btn both start CreateBioDataActivity with no extras.
        // moveToEditBioData, by contrast, passes ForEditBioData, bio_key and flag.
        create_bio_data.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, CreateBioDataActivity.class);
            startActivity(intent);

        });
        // Storage permissions are requested only below API 33 (TIRAMISU); on newer devices this
        // block is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // A denial only shows a toast. Nothing else here depends on the result, so the
                    // screen loads either way.
                    if (!report.areAllPermissionsGranted()) {
                        Toast.makeText(MainActivity.this, "Need Enable", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continuing immediately re-shows the system prompt without any explanation
                    // screen of its own.
                    token.continuePermissionRequest();
                }
            }).check();
        }
        findViewById(R.id.create_bioData_btn).setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, CreateBioDataActivity.class);
            startActivity(intent);
        });
        // #Start ------------------------- ViewPager Started ---------------------//
        viewPager = findViewById(R.id.viewPager);
        sliderDotspanel = findViewById(R.id.SliderDots);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(MainActivity.this);
        viewPager.setAdapter(viewPagerAdapter);
        // The dot row is sized from the adapter's count, so the adapter must report at least one
        // page or the dots[0] access below fails.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(MainActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, not dp, so the spacing between dots varies with screen
            // density.
            params.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params);
        }
        // Page 0 is shown first, so its dot is marked active before any page-change event arrives.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then marks the selected one. For example, moving to page 1 of
                // 3 leaves dots 0 and 2 inactive and dot 1 active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        timer = new Timer();
        // The first switch happens after 2000 ms, then every 4000 ms. Timer runs on its own
        // thread, so MyTimerTask hops to the UI thread before touching the pager. onDestroy
        // cancels it.
        timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);
        // #End ------------------------- ViewPager Ended ---------------------//
        FetchUserBioDataExecutor();
    }

    /**
     * Dispatches on the item id. Every branch falls through to the superclass call, so the return
     * value is whatever AppCompatActivity returns rather than a fixed true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.share_app) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            // The body embeds this app's own package name, so the shared store link follows the
            // installed application id.
            String body = "Create Unlimited Marriage Biodata with Professional Templates 'Download Now Marriage Biodata Maker'\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
            intent.putExtra(Intent.EXTRA_SUBJECT, "Marriage Biodata Maker");
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(intent, "Share Using"));
        } else if (item.getItemId() == R.id.rate) {
            // The https listing is tried first; the market: scheme is used only when no app can
            // handle it.
            try {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en"));
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName() + "&hl=en"));
                startActivity(rateApp);
            }
        } else if (item.getItemId() == R.id.customer_care) {
            Intent intent = new Intent(MainActivity.this, CustomerCareActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.feedback) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@maker.example"));
            // With no email app installed, the ActivityNotFoundException is swallowed and the tap
            // does nothing.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (item.getItemId() == R.id.privacy_policy) {
            // The three policy items share PolicyDetailsActivity and differ only in the subject
            // and url extras.
            Intent intent = new Intent(MainActivity.this, PolicyDetailsActivity.class);
            intent.putExtra("subject", "Privacy Policy");
            intent.putExtra("url", "https://maker.example/app/marriagebiodata/privacy-policy.html");
            startActivity(intent);
        } else if (item.getItemId() == R.id.refund_policy) {
            Intent intent = new Intent(MainActivity.this, PolicyDetailsActivity.class);
            intent.putExtra("subject", "Refund Policy");
            intent.putExtra("url", "https://maker.example/app/marriagebiodata/refund-policy.html");
            startActivity(intent);
        } else if (item.getItemId() == R.id.terns_and_conditions) {
            Intent intent = new Intent(MainActivity.this, PolicyDetailsActivity.class);
            intent.putExtra("subject", "Terms and Conditions");
            intent.putExtra("url", "https://maker.example/app/marriagebiodata/terms-and-conditions.html");
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_refresh) {
            // Refresh shows a progress dialog, then reloads 1000 ms later on the main looper; the
            // fetch dismisses the dialog once the list is rebuilt.
            progressBar_dialog = blocker.ProgressDialog();
            progressBar_dialog.show();
            new Handler().postDelayed(this::FetchUserBioDataExecutor, 1000);

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    public void APICaller() {
        progressBar_dialog = blocker.ProgressDialog();
        progressBar_dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginProcessExecutor();
            }
        }, 1000);
    }

    private void LoginProcessExecutor() {
    }

    /**
     * Reloads every stored record from the DAO on the calling thread and rebuilds the list UI. Any
     * exception from the query or the UI calls is logged under TAG and swallowed, which leaves the
     * views as they were and skips the dialog dismissal at the end.
     */
    private void FetchUserBioDataExecutor() {
        // Empties the old list object, which the current adapter still references, before the
        // field is pointed at the DAO's new list.
        lists.clear();
        try {
            lists = biodataApiSet.getAllBiodatas();

            // A null or empty result keeps the RecyclerView hidden. With one or more records, a
            // new layout manager and a new adapter are attached over the fresh list.
            if (lists != null && lists.size() > 0) {
                recycler_view.setVisibility(View.VISIBLE);
                relative_home_page.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                recycler_view.setLayoutManager(linearLayoutManager);
                // The adapter receives this activity and the same lists object that
                // deleteBioDataExecutor later removes items from.
                recyclerViewAdapter = new RecyclerViewAdapter(lists, MainActivity.this);
                recyclerViewAdapter.notifyDataSetChanged();
                recycler_view.setAdapter(recyclerViewAdapter);
            } else {
                recycler_view.setVisibility(View.GONE);
                relative_home_page.setVisibility(View.GONE);
            }
            progressBar_dialog.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "FetchUserBioDataExecutor: " + e);
        }
    }

    /**
     * Colors one toolbar menu item by id. If the id resolves to a TextView inside the toolbar, its
     * text color is set directly. Otherwise the MenuItem's title is replaced by a SpannableString
     * with a ForegroundColorSpan over its whole length; for a four-letter title the span runs from
     * 0 to 4.
     */
    private static void setMenuTextColor(final Context context, final Toolbar toolbar, final int menuResId, final int colorRes) {
        // Wait for toolbar to fully initialize
        toolbar.post(() -> {
            View settingsMenuItemView = toolbar.findViewById(menuResId);
            if (settingsMenuItemView instanceof TextView) {
                ((TextView) settingsMenuItemView).setTextColor(ContextCompat.getColor(context, colorRes));

            } else {
                MenuItem item = toolbar.getMenu().findItem(menuResId);
                SpannableString spanString = new SpannableString(item.getTitle());
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spanString.length(), 0);
                item.setTitle(spanString);
            }
        });
    }

    /**
     * Runs after onCreate and on every return to this screen. A fresh Blocker is created each
     * time, then the list is reloaded behind a progress dialog only if Common.Home_reload_session
     * is true. The template, edit, delete and copy paths set the flag false before they run, so
     * coming back from them skips this reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        blocker = new Blocker(getApplicationContext(), this);
        if (Common.Home_reload_session) {
            progressBar_dialog = blocker.ProgressDialog();
            progressBar_dialog.show();
            new Handler().postDelayed(this::FetchUserBioDataExecutor, 1000);
        }
    }

    /**
     * Cancelling the timer stops further MyTimerTask ticks, so no task keeps posting page changes
     * to this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Alternates the pager between pages 0 and 1. From page 0 it moves to 1, and from any other
     * page it goes back to 0, giving 0, 1, 0, 1. With more than two pages, index 2 and above are
     * reached only by swiping, and the next tick returns to page 0.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            });

        }
    }

    /**
     * Shows a list handed in by the caller instead of querying the DAO. The adapter is built on
     * the parameter, not on the lists field, so deleteBioDataExecutor's removal by position acts
     * on the field rather than on this list. It dismisses progressBar_dialog, so a progress dialog
     * must have been shown first.
     */
    void DashBoardRecyclerView(List<AddBiodata> lists) {
        System.out.println("ttttttttttttttttttt : " + lists.size() + "\n");
        if (lists.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            relative_home_page.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
            recycler_view.setLayoutManager(linearLayoutManager);
            recyclerViewAdapter = new RecyclerViewAdapter(lists, MainActivity.this);
            recycler_view.setAdapter(recyclerViewAdapter);
        } else {
            recycler_view.setVisibility(View.GONE);
            relative_home_page.setVisibility(View.GONE);
        }
        progressBar_dialog.dismiss();
    }

    /**
     * Loads one record's values into the CreateBioDataHelper instance and opens TemplatesActivity
     * with bio_key and flag extras. Every argument is a positional String. The order here
     * (complexion, image, ..., othersDetails, education, flag) differs from moveToEditBioData's
     * (complexion, education, image, ...), so each caller must match its own signature. bio_id is
     * passed only as an extra and is not set on the helper.
     */
    public void moveToCreateCatalogTemplates(String bio_id, String name, String caste, String subCaste, String dob, String birthTime, String birthPlace, String height, String weight, String blood_group, String complexion, String image, String createdDate, String gender, String language, String personalDetails, String horoscopeDetails, String educationDetails, String familyDetails, String othersDetails, String education, String flag, String age, String contact, String email, String hobbies, String mangal, String kuldevak, String educationDetail, String occupation, String income, String gFatherName, String gMotherName, String fatherName, String fatherOcc, String motherName, String motherOcc, String siblings, String brothers, String sisters, String paternal, String maternal, String parentsContact, String expectations, String address, String title) {
        CreateBioDataHelper createBioDataHelper = CreateBioDataHelper.getInstance();
        createBioDataHelper.setTitle(title);
        createBioDataHelper.setName(name);
        createBioDataHelper.setAge(age);
        createBioDataHelper.setContact(contact);
        createBioDataHelper.setEmail(email);
        createBioDataHelper.setHobbies(hobbies);
        createBioDataHelper.setMangal(mangal);
        createBioDataHelper.setKuldevak(kuldevak);
        createBioDataHelper.setEducationDetail(educationDetail);
        createBioDataHelper.setOccupation(occupation);
        createBioDataHelper.setIncome(income);
        createBioDataHelper.setgFatherName(gFatherName);
        createBioDataHelper.setgMotherName(gMotherName);
        createBioDataHelper.setFatherName(fatherName);
        createBioDataHelper.setFatherOcc(fatherOcc);
        createBioDataHelper.setMotherName(motherName);
        createBioDataHelper.setMotherOcc(motherOcc);
        createBioDataHelper.setSiblings(siblings);
        createBioDataHelper.setBrothers(brothers);
        createBioDataHelper.setSisters(sisters);
        createBioDataHelper.setPaternal(paternal);
        createBioDataHelper.setMaternal(maternal);
        createBioDataHelper.setParentsContact(parentsContact);
        createBioDataHelper.setExpectation(expectations);
        createBioDataHelper.setAddress(address);
        createBioDataHelper.setCaste(caste);
        createBioDataHelper.setHeight(height);
        createBioDataHelper.setDob(dob);
        createBioDataHelper.setWeight(weight);
        createBioDataHelper.setBlood_group(blood_group);
        createBioDataHelper.setComplexion(complexion);
        createBioDataHelper.setEducation(education);
        createBioDataHelper.setSubCaste(subCaste);
        createBioDataHelper.setBirthTime(birthTime);
        createBioDataHelper.setBirthPlace(birthPlace);
        createBioDataHelper.setCreatedDate(createdDate);
        createBioDataHelper.setPersonalDetails(personalDetails);
        createBioDataHelper.setEducationDetails(educationDetails);
        createBioDataHelper.setHoroscopeDetails(horoscopeDetails);
        createBioDataHelper.setFamilyDetails(familyDetails);
        createBioDataHelper.setOthersDetails(othersDetails);
        createBioDataHelper.setImage(image);
        createBioDataHelper.setGender(gender);
        createBioDataHelper.setLanguage(language);
        // The list is reloaded and the reload flag cleared before leaving, so onResume does not
        // reload again on return unless the flag is set true in the meantime.
        FetchUserBioDataExecutor();
        Common.Home_reload_session = false;
        Intent intent = new Intent(MainActivity.this, TemplatesActivity.class);
        intent.putExtra("bio_key", bio_id);
        intent.putExtra("flag", flag);
        startActivity(intent);

    }


    /**
     * Prepares an edit of one record. It fills the CreateBioDataHelper instance, including bio_id,
     * rebuilds the five Common edit lists from the record's JSON strings, and then opens
     * CreateBioDataActivity with ForEditBioData set to true. The five *Details strings are parsed
     * into those lists rather than stored on the helper.
     */
    public void moveToEditBioData(String bio_id, String name, String caste, String subCaste, String dob, String birthTime, String birthPlace, String height, String weight, String blood_group, String complexion, String education, String image, String createdDate, String gender, String language, String personalDetails, String horoscopeDetails, String educationDetails, String familyDetails, String othersDetails, String flag, String age, String contact, String email, String hobbies, String mangal, String kuldevak, String educationDetail, String occupation, String income, String gFatherName, String gMotherName, String fatherName, String fatherOcc, String motherName, String motherOcc, String siblings, String brothers, String sisters, String paternal, String maternal, String parentsContact, String expectations, String address, String title) {
        CreateBioDataHelper createBioDataHelper = CreateBioDataHelper.getInstance();
        Common common = new Common();
        createBioDataHelper.setName(name);
        createBioDataHelper.setTitle(title);
        createBioDataHelper.setAge(age);
        createBioDataHelper.setContact(contact);
        createBioDataHelper.setEmail(email);
        createBioDataHelper.setHobbies(hobbies);
        createBioDataHelper.setMangal(mangal);
        createBioDataHelper.setKuldevak(kuldevak);
        createBioDataHelper.setEducationDetail(educationDetail);
        createBioDataHelper.setOccupation(occupation);
        createBioDataHelper.setIncome(income);
        createBioDataHelper.setgFatherName(gFatherName);
        createBioDataHelper.setgMotherName(gMotherName);
        createBioDataHelper.setFatherName(fatherName);
        createBioDataHelper.setFatherOcc(fatherOcc);
        createBioDataHelper.setMotherName(motherName);
        createBioDataHelper.setMotherOcc(motherOcc);
        createBioDataHelper.setSiblings(siblings);
        createBioDataHelper.setBrothers(brothers);
        createBioDataHelper.setSisters(sisters);
        createBioDataHelper.setPaternal(paternal);
        createBioDataHelper.setMaternal(maternal);
        createBioDataHelper.setParentsContact(parentsContact);
        createBioDataHelper.setExpectation(expectations);
        createBioDataHelper.setAddress(address);

        createBioDataHelper.setBio_id(bio_id);
        createBioDataHelper.setName(name);
        createBioDataHelper.setCaste(caste);
        createBioDataHelper.setHeight(height);
        createBioDataHelper.setDob(dob);
        createBioDataHelper.setWeight(weight);
        createBioDataHelper.setBlood_group(blood_group);
        createBioDataHelper.setComplexion(complexion);
        createBioDataHelper.setEducation(education);
        createBioDataHelper.setSubCaste(subCaste);
        createBioDataHelper.setBirthTime(birthTime);
        createBioDataHelper.setBirthPlace(birthPlace);
        createBioDataHelper.setCreatedDate(createdDate);
        createBioDataHelper.setImage(image);
        createBioDataHelper.setGender(gender);
        createBioDataHelper.setLanguage(language);
        try {
            // The old edit lists are emptied first. If any of them is null, the clear throws, only
            // a toast with the message is shown, and the remaining clears are skipped.
            Common.edit_personalDetailsList.clear();
            Common.edit_horoscopeDetailsList.clear();
            Common.edit_educationDetailsList.clear();
            Common.edit_familyDetailsList.clear();
            Common.edit_otherDetailsList.clear();

        } catch (Exception e) {
            Toast.makeText(this, "MainActivity 578: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        System.out.println("personalDetails :  " + othersDetails);
        try {
            // Each section is parsed in turn by JsonDataExtractor. If one throws, the sections
            // before it hold the new data, while it and the ones after keep their emptied old
            // lists. For example, a failure on horoscopeDetails leaves only
            // edit_personalDetailsList replaced.
            Common.edit_personalDetailsList = common.JsonDataExtractor(personalDetails);
            Common.edit_horoscopeDetailsList = common.JsonDataExtractor(horoscopeDetails);
            Common.edit_educationDetailsList = common.JsonDataExtractor(educationDetails);
            Common.edit_familyDetailsList = common.JsonDataExtractor(familyDetails);
            Common.edit_otherDetailsList = common.JsonDataExtractor(othersDetails);
        } catch (Exception e) {
            Toast.makeText(this, "MainActivity 590: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        FetchUserBioDataExecutor();
        Common.Home_reload_session = false;
        // ForEditBioData set to true, together with bio_key and flag, is what distinguishes this
        // launch from the plain create buttons.
        Intent intent = new Intent(MainActivity.this, CreateBioDataActivity.class);
        intent.putExtra("ForEditBioData", true);
        intent.putExtra("bio_key", bio_id);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before deleting, and either button clears Common.Home_reload_session.
     * Yes shows a progress dialog and runs deleteBioDataExecutor 1000 ms later on the main thread;
     * No leaves the data untouched.
     */
    public void deleteBioData(String id, int position) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this);
        builder.setTitle("Confirm Delete");
        builder.setMessage("Are you sure you want to Delete this ?");
        builder.setIcon(R.drawable.ic_delete_24);
        Resources resource = getResources();
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable drawable = resource.getDrawable(R.drawable.alert_dialog_btn, null);
        builder.setBackground(drawable);
        builder.setPositiveButton("yes", (dialogInterface, i) -> {
            Common.Home_reload_session = false;
            progressBar_dialog = blocker.ProgressDialog();
            progressBar_dialog.show();
            // Posting the delete lets the dialog be drawn first. Run inline, the main-thread
            // database call would block before the dialog could appear.
            new Handler().postDelayed(() -> deleteBioDataExecutor(id, position), 1000);
        });
        builder.setNegativeButton("No", (dialogInterface, i) -> Common.Home_reload_session = false);
        builder.show();

    }

    /**
     * Deletes the row with the given numeric id, then removes the item at position from lists and
     * notifies the adapter. id must parse as an int and position must be a valid index into lists.
     * A NumberFormatException, an index error or a DAO error goes to the catch, which closes the
     * progress dialog and shows Blocker's failure dialog with the exception text.
     */
    private void deleteBioDataExecutor(String id, int position) {
        try {
            biodataApiSet.deleteData(Integer.parseInt(id));
            lists.remove(position);
            recyclerViewAdapter.notifyItemRemoved(position);
            recyclerViewAdapter.notifyDataSetChanged();
            // When the last record is removed, the RecyclerView is hidden, just as an empty fetch
            // would hide it.
            if (lists.size() <= 0) {
                recycler_view.setVisibility(View.GONE);
                relative_home_page.setVisibility(View.GONE);
            }
            progressBar_dialog.dismiss();
        } catch (Exception e) {
            progressBar_dialog.dismiss();
            onFailure_dialog = blocker.onFailureDialog(e.toString());
            onFailure_dialog.show();
            Log.d(TAG, "deleteBioDataExecutor: " + e);
        }

    }


    /**
     * Clears the reload flag, shows a progress dialog, and after 1000 ms passes every value
     * unchanged to copyBioDataExecutor on the main thread.
     */
    public void copyBioData(String bio_id, String name, String caste, String subCaste, String dob, String birthTime, String birthPlace, String height, String weight, String blood_group, String complexion, String education, String image, String createdDate, String gender, String language, String personalDetails, String horoscopeDetails, String educationDetails, String familyDetails, String othersDetails, String age, String contact, String email, String hobbies, String mangal, String kuldevak, String educationDetail, String occupation, String income, String gFatherName, String gMotherName, String fatherName, String fatherOcc, String motherName, String motherOcc, String siblings, String brothers, String sisters, String paternal, String maternal, String parentsContact, String expectations, String address, String title) {
        Common.Home_reload_session = false;
        progressBar_dialog = blocker.ProgressDialog();
        progressBar_dialog.show();
        new Handler().postDelayed(() -> copyBioDataExecutor(bio_id, name, caste, subCaste, dob, birthTime, birthPlace, height, weight, blood_group, complexion, education, image, createdDate, gender, language, personalDetails, horoscopeDetails, educationDetails, familyDetails, othersDetails, age, contact, email, hobbies, mangal, kuldevak, educationDetail, occupation, income, gFatherName, gMotherName, fatherName, fatherOcc, motherName, motherOcc, siblings, brothers, sisters, paternal, maternal, parentsContact, expectations, address, title), 1000);

    }

    /**
     * Inserts a new AddBiodata built from the given values, then reloads the list; that reload's
     * FetchUserBioDataExecutor call dismisses the progress dialog. bio_id is received but not put
     * into the record. Instead the first constructor argument is 0, and the fixed values "0", ""
     * and "" sit between education and age. If construction or the insert throws, only a log line
     * is written and the reload is skipped.
     */
    private void copyBioDataExecutor(String bio_id, String name, String caste, String subCaste, String dob, String birthTime, String birthPlace, String height, String weight, String blood_group, String complexion, String education, String image, String createdDate, String gender, String language, String personalDetails, String horoscopeDetails, String educationDetails, String familyDetails, String othersDetails, String age, String contact, String email, String hobbies, String mangal, String kuldevak, String educationDetail, String occupation, String income, String gFatherName, String gMotherName, String fatherName, String fatherOcc, String motherName, String motherOcc, String siblings, String brothers, String sisters, String paternal, String maternal, String parentsContact, String expectations, String address, String title) {
        try {
            AddBiodata addBiodata = new AddBiodata(0, name, caste, subCaste, dob, birthTime, birthPlace, height, weight, blood_group, complexion, image, createdDate, gender, language, personalDetails, horoscopeDetails, educationDetails, familyDetails, othersDetails, education, "0", "", "", age, contact, email, hobbies, mangal, kuldevak, educationDetail, occupation, income, gFatherName, gMotherName, fatherName, fatherOcc, motherName, motherOcc, siblings, brothers, sisters, paternal, maternal, parentsContact, expectations, address, title);
            biodataApiSet.addBiodata(addBiodata);
            FetchUserBioDataExecutor();
        } catch (Exception e) {
            Log.d(TAG, "onLoadFailed: " + e);
        }
    }

    /**
     * Decodes the image_square drawable and encodes it into encodedImage.
     */
    private void saveBioDataExecutor() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_square);
        encodeBitmap(bitmap);
    }

    /**
     * Compresses the bitmap as a quality-100 JPEG in memory and stores it as Base64 in
     * encodedImage; Base64.DEFAULT inserts line breaks into the output. encodeBitmapCopy does the
     * same into encodedImage_copy.
     */
    private void encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private void encodeBitmapCopy(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        encodedImage_copy = Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * Opens one of three store listings chosen by position 0, 1 or 2; any other position does
     * nothing. If no app can open the chosen link, the catch block starts the position-1 listing
     * instead.
     */
    public void OpenURl(int position) {
        try {
            if (position == 0) {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tworingz"));
                startActivity(rateApp);
            }
            if (position == 1) {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.catalogmaker"));
                startActivity(rateApp);
            }
            if (position == 2) {
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.medicinestockmanagement"));
                startActivity(rateApp);
            }
        } catch (ActivityNotFoundException ignored) {
            Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.catalogmaker"));
            startActivity(rateApp);
        }
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss, so the user must press one
     * of its two buttons. Each button closes the dialog and sets Constants.login_country,
     * replacing the India value set in onCreate.
     */
    public void countrySelection() {
        Dialog country_selection_dialog = new Dialog(this);
        country_selection_dialog.setContentView(R.layout.country_selection_home_fragment);
        country_selection_dialog.setCancelable(false);
        Button india = country_selection_dialog.findViewById(R.id.india);
        Button other_country = country_selection_dialog.findViewById(R.id.other_country);
        india.setOnClickListener(view -> {
            country_selection_dialog.dismiss();
            Constants.login_country = "India";
        });
        other_country.setOnClickListener(view -> {
            country_selection_dialog.dismiss();
            Constants.login_country = "Other Country";
        });
        country_selection_dialog.show();
    }
}
