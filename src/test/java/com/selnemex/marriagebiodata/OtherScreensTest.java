/*
 * Checks the policy and customer-care screens. Each is started with the exact Intent the home menu
 * produces, so the extras it reads are those the app sends. fromMenu launches home, clicks a menu
 * item and hands back the intent that click started.
 */
package com.selnemex.marriagebiodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.selnemex.marriagebiodata.activities.CustomerCareActivity;
import com.selnemex.marriagebiodata.activities.PolicyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P1, P2: the policy and customer-care screens, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    static Intent fromMenu(int itemId) {
        MainActivity home = MainActivityTest.launch().get();
        shadowOf(home).clickMenuItem(itemId);
        // This intent is built by Robolectric into the screen under test, rather than an intent
        // assembled here.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void policyScreenShowsItsSubjectAndLoadsItsUrl() {
        PolicyDetailsActivity policy = Robolectric.buildActivity(PolicyDetailsActivity.class,
                fromMenu(R.id.refund_policy)).setup().get();
        assertEquals("Refund Policy", ((Toolbar) policy.findViewById(R.id.policy_toolbar)).getTitle().toString());
        // The shadow WebView records the last URL passed to it, so the url extra must reach
        // loadUrl unchanged.
        assertEquals("https://maker.example/app/marriagebiodata/refund-policy.html",
                shadowOf((WebView) policy.findViewById(R.id.policy_web_view)).getLastLoadedUrl());
        // android.R.id.home is the toolbar's up button, which must finish the screen.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void customerCareGivesTheSupportAddressAndOpensAMailApp() {
        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class,
                fromMenu(R.id.customer_care)).setup().get();
        assertEquals("Customer Care", ((Toolbar) care.findViewById(R.id.customer_care_toolbar)).getTitle().toString());
        care.findViewById(R.id.mail_btn).performClick();
        Intent mail = shadowOf(care).getNextStartedActivity();
        // The mail button builds the same mailto address as the home feedback item.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@maker.example", mail.getDataString());
    }
}
