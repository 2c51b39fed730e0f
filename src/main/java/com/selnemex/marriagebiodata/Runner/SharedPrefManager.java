package com.selnemex.marriagebiodata.Runner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the five section headings, so a heading renamed through Common.EditHeaderDialog shows on
 * later visits. A section never renamed keeps its default name.
 */
public class SharedPrefManager {
    private final SharedPreferences sharedPreferences;

    public SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences("MarriageBiodataPref", Context.MODE_PRIVATE);
    }

    /** section is one of "Personal", "Horoscope", "Education", "Family", "Others". */
    public void setHeader(String section, String header) {
        sharedPreferences.edit().putString("header_" + section, header).apply();
    }

    public String getHeader_PD() {
        return sharedPreferences.getString("header_Personal", "Personal Details");
    }

    public String getHeader_HD() {
        return sharedPreferences.getString("header_Horoscope", "Horoscope Details");
    }

    public String getHeader_ED() {
        return sharedPreferences.getString("header_Education", "Education Details");
    }

    public String getHeader_FD() {
        return sharedPreferences.getString("header_Family", "Family Details");
    }

    public String getHeader_OD() {
        return sharedPreferences.getString("header_Others", "Other Details");
    }
}
