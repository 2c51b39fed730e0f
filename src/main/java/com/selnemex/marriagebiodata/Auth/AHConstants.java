package com.selnemex.marriagebiodata.Auth;

/** Values of the app's user that saved biodata carry; nothing sets a gender, so it stays null. */
public class AHConstants {
    private static AHConstants instance;
    private String gender;

    public static synchronized AHConstants getInstance() {
        if (instance == null) {
            instance = new AHConstants();
        }
        return instance;
    }

    public String getGender() {
        return gender;
    }
}
