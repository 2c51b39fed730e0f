package com.selnemex.marriagebiodata.Runner;

/** Values shared by the screens. */
public class Constants {
    /** The country picked in MainActivity.countrySelection: "India" or "Other Country". */
    public static String login_country;
}
