package com.selnemex.marriagebiodata.Auth;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's account preferences; MainActivity opens them on start, nothing reads them yet. */
public class Auth_Shared_Pref {
    private final SharedPreferences sharedPreferences;

    public Auth_Shared_Pref(Context context) {
        sharedPreferences = context.getSharedPreferences("AuthPref", Context.MODE_PRIVATE);
    }
}
