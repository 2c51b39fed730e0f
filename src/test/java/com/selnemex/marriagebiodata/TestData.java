package com.selnemex.marriagebiodata;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;
import com.selnemex.marriagebiodata.DBManager.BiodataDB;

import java.lang.reflect.Field;

/** Test helpers: the app's database as the app opens it, and biodata whose every field differs. */
final class TestData {
    static final String ROWS = "[{\"label\":\"Gotra\",\"labelValue\":\"Kashyap\"}]";

    static BiodataApiSet api() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), BiodataDB.class, "BioData")
                .allowMainThreadQueries().build().getBiodataApiSet();
    }

    /** Each text field holds "<field>-<name>", the sections hold one row, and there is no photo. */
    static AddBiodata sample(String name) throws IllegalAccessException {
        AddBiodata b = new AddBiodata();
        for (Field f : AddBiodata.class.getFields()) {
            if (f.getType() == String.class) {
                f.set(b, f.getName() + "-" + name);
            }
        }
        b.name = name;
        b.image = null;
        b.dob = "5-6-1995";
        b.personaldetails = b.horoscopedetails = b.educationdetails = b.familydetails = b.othersdetails = ROWS;
        return b;
    }

    static AddBiodata stored(String name) throws IllegalAccessException {
        BiodataApiSet api = api();
        api.addBiodata(sample(name));
        for (AddBiodata b : api.getAllBiodatas()) {
            if (name.equals(b.name)) {
                return b;
            }
        }
        throw new AssertionError(name + " was not stored");
    }
}
