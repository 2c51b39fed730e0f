/*
 * Room maps this class to the Biodatas table. The no-argument constructor and the public fields
 * serve reads, and the @Ignore constructor builds a complete record in one call. The id is
 * package-private and reached through getId and setId; the 47 other fields are public strings, and
 * any of them may be null.
 */
package com.selnemex.marriagebiodata.Auth.APIModel;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stored biodata, a row of the Biodatas table. Every column but id is text; the column names
 * are the field names, as BiodataApiSet_Impl binds and reads them.
 */
@Entity(tableName = "Biodatas")
public class AddBiodata {
    /**
     * In BiodataDB_Impl the column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids and
     * never reuses the id of a deleted row.
     */
    @PrimaryKey(autoGenerate = true)
    int id;
    public String title, name, caste, subcaste, dob, birthtime, birthplace, height;
    public String weight, blood_group, complexion, image, createddate, gender, language, personaldetails;
    /**
     * path and filename are written, together with flag, by BiodataApiSet.updatePath, apart from
     * the full update.
     */
    public String horoscopedetails, educationdetails, familydetails, othersdetails, education, flag, path, filename;
    public String age, contact, email, hobbies, mangal, kuldevak, educationDetail, occupation;
    public String income, gFatherName, gMotherName, fatherName, fatherOcc, motherName, motherOcc, siblings;
    public String brothers, sisters, paternal, maternal, parentsContact, expectation, address;

    /**
     * Room needs this constructor to build each row it reads before it fills the fields.
     */
    public AddBiodata() {
    }

    /** The argument order is the one MainActivity.copyBioDataExecutor and the create screen use. */
    @Ignore
    public AddBiodata(int id, String name, String caste, String subcaste, String dob, String birthtime,
            String birthplace, String height, String weight, String blood_group,
            String complexion, String image, String createddate, String gender,
            String language, String personaldetails, String horoscopedetails,
            String educationdetails, String familydetails, String othersdetails,
            String education, String flag, String path, String filename, String age,
            String contact, String email, String hobbies, String mangal, String kuldevak,
            String educationDetail, String occupation, String income, String gFatherName,
            String gMotherName, String fatherName, String fatherOcc, String motherName,
            String motherOcc, String siblings, String brothers, String sisters,
            String paternal, String maternal, String parentsContact, String expectation,
            String address, String title) {
        // Each argument is stored as given, with no trimming or null checks. title comes last
        // among the arguments, although it is the first text column in the table.
        this.id = id;
        this.name = name;
        this.caste = caste;
        this.subcaste = subcaste;
        this.dob = dob;
        this.birthtime = birthtime;
        this.birthplace = birthplace;
        this.height = height;
        this.weight = weight;
        this.blood_group = blood_group;
        this.complexion = complexion;
        this.image = image;
        this.createddate = createddate;
        this.gender = gender;
        this.language = language;
        this.personaldetails = personaldetails;
        this.horoscopedetails = horoscopedetails;
        this.educationdetails = educationdetails;
        this.familydetails = familydetails;
        this.othersdetails = othersdetails;
        this.education = education;
        this.flag = flag;
        // path and filename sit between flag and age in the arguments; a caller with no file can
        // pass null for both.
        this.path = path;
        this.filename = filename;
        this.age = age;
        this.contact = contact;
        this.email = email;
        this.hobbies = hobbies;
        this.mangal = mangal;
        this.kuldevak = kuldevak;
        this.educationDetail = educationDetail;
        this.occupation = occupation;
        this.income = income;
        this.gFatherName = gFatherName;
        this.gMotherName = gMotherName;
        this.fatherName = fatherName;
        this.fatherOcc = fatherOcc;
        this.motherName = motherName;
        this.motherOcc = motherOcc;
        this.siblings = siblings;
        this.brothers = brothers;
        this.sisters = sisters;
        this.paternal = paternal;
        this.maternal = maternal;
        this.parentsContact = parentsContact;
        this.expectation = expectation;
        this.address = address;
        this.title = title;
    }

    /**
     * Returns 0 unless an id was passed in, set here, or read from a row.
     */
    public int getId() {
        return id;
    }

    /**
     * Changes only this object. The table row changes only through the DAO calls, which select
     * rows by id.
     */
    public void setId(int id) {
        this.id = id;
    }
}
