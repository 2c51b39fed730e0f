/*
 * Exercises the BiodataApiSet calls against the Room database that TestData.api() opens under the
 * app's database name, with no screen involved. Each test stores rows through TestData.sample or
 * TestData.stored, calls one of add, updateData, updatePath or deleteData, and reads the result
 * back with getAllBiodatas. The tests count rows, so each one relies on starting from an empty
 * database.
 */
package com.selnemex.marriagebiodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** D1: the Biodatas calls through the database the app builds. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void addGivesEachIdZeroRowANewIdAndReadsEveryFieldBack() throws Exception {
        BiodataApiSet api = TestData.api();
        AddBiodata first = TestData.sample("Asha");
        api.addBiodata(first);
        api.addBiodata(TestData.sample("Ravi"));
        List<AddBiodata> all = api.getAllBiodatas();
        assertEquals(2, all.size());
        // The ids must come from the database: two distinct positive values, not whatever the
        // samples carried.
        assertNotEquals(all.get(0).getId(), all.get(1).getId());
        assertTrue(all.get(0).getId() > 0);
        // Index 0 is taken to be the first insert, which is Asha.
        AddBiodata read = all.get(0);
        // Reflection compares every public field of AddBiodata, so a newly added column that does
        // not round-trip fails here without any change to this test.
        for (java.lang.reflect.Field f : AddBiodata.class.getFields()) {
            assertEquals(f.getName(), f.get(first), f.get(read));
        }
    }

    @Test
    public void updateDataWritesEveryColumnAndNullsOverwrite() throws Exception {
        BiodataApiSet api = TestData.api();
        AddBiodata row = TestData.stored("Asha");
        // The arguments are positional and do not follow field order. The asserts below pin
        // several slots: "Fair", passed far after the name, must land in complexion, and "mn"/"mo"
        // must not swap between motherName and motherOcc.
        api.updateData(row.getId(), "Asha K", "c", "sc", "1-2-1990", "bt", "bp", "h", "w", "bg", null,
                "cd", "g", "English", "[]", "[]", "[]", "[]", "[]", "Graduate", "0", "", "", "30", "con", "em", "hob",
                "man", "kul", "Fair", "ed", "occ", "inc", "gf", "gm", "fn", "fo", "mn", "mo", "sib", "bro",
                "sis", "pat", "mat", "pc", "exp", "addr", "Biodata");
        AddBiodata read = api.getAllBiodatas().get(0);
        assertEquals("Asha K", read.name);
        assertEquals("Fair", read.complexion);
        assertEquals("Graduate", read.education);
        assertEquals("mo", read.motherOcc);
        assertEquals("mn", read.motherName);
        assertEquals("Biodata", read.title);
        assertEquals("addr", read.address);
        assertNull(read.image);
    }

    @Test
    public void updatePathChangesOnlyFlagPathAndFileName() throws Exception {
        BiodataApiSet api = TestData.api();
        AddBiodata row = TestData.stored("Asha");
        api.updatePath(row.getId(), "1", "/files/a.jpg", "a.jpg");
        AddBiodata read = api.getAllBiodatas().get(0);
        // flag, path and filename take the three values, while name still holding "Asha" shows the
        // other columns were left alone.
        assertEquals("1", read.flag);
        assertEquals("/files/a.jpg", read.path);
        assertEquals("a.jpg", read.filename);
        assertEquals("Asha", read.name);
    }

    @Test
    public void deleteRemovesOnlyThatRowAndUnknownIdsChangeNothing() throws Exception {
        BiodataApiSet api = TestData.api();
        AddBiodata asha = TestData.stored("Asha");
        TestData.stored("Ravi");
        // The id is well past the two just assigned. For example, if Asha got 1, unknown is 101.
        int unknown = asha.getId() + 100;
        api.deleteData(unknown);
        api.updatePath(unknown, "1", "p", "f");
        // sample() set each flag to "flag-<name>", so an unchanged flag proves that updatePath on
        // an unknown id wrote nothing.
        for (AddBiodata b : api.getAllBiodatas()) {
            assertEquals("flag-" + b.name, b.flag);
        }
        assertEquals(2, api.getAllBiodatas().size());
        api.deleteData(asha.getId());
        List<AddBiodata> left = api.getAllBiodatas();
        assertEquals(1, left.size());
        assertEquals("Ravi", left.get(0).name);
    }
}
