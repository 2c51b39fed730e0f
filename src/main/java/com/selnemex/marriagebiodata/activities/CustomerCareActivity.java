package com.selnemex.marriagebiodata.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnemex.marriagebiodata.R;

import java.util.Objects;

/** Tells how to reach customer care, and opens a mail app to the support address. */
public class CustomerCareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        Toolbar toolbar = findViewById(R.id.customer_care_toolbar);
        toolbar.setTitle("Customer Care");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.mail_btn).setOnClickListener(view -> {
            // As the home menu's feedback item: with no mail app installed the tap does nothing.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@maker.example"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
