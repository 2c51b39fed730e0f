/*
 * Builds a single page viewer from the starting Intent. The layout is set first so that the
 * toolbar and WebView can be found. The toolbar then becomes the action bar with an up arrow, and
 * that arrow goes back.
 */
package com.selnemex.marriagebiodata.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnemex.marriagebiodata.R;

import java.util.Objects;

/** Shows one policy page: the "subject" extra as the title and the "url" extra in a WebView. */
public class PolicyDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_details);
        Toolbar toolbar = findViewById(R.id.policy_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("subject"));
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if there is no action bar; setSupportActionBar on the line
        // above is what provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        WebView webView = findViewById(R.id.policy_web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same path as the system back key, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
