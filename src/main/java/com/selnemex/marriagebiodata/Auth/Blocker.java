package com.selnemex.marriagebiodata.Auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialogs that hold the user while work runs or fails, and the connection check the save paths
 * ask. Each dialog is built on the activity and returned unshown.
 */
public class Blocker {
    private final Context context;
    private final Activity activity;

    public Blocker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public Dialog ProgressDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        return dialog;
    }

    public Dialog NoInternetConnection() {
        return alert("No Internet Connection", "Connect to the internet and try again.");
    }

    public Dialog NoInternetConnectionForMainActivity() {
        return NoInternetConnection();
    }

    public Dialog onFailureDialog(String message) {
        return alert("Something went wrong", message);
    }

    private Dialog alert(String title, String message) {
        return new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
    }

    /** True when the connectivity service has a connected network. */
    public boolean CheckInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
