/*
 * Declares the five operations on Biodatas: insert one record, overwrite every text column of a
 * record, overwrite only flag, path and filename, delete one record, and read all rows. The update
 * and delete calls select their row by the integer id. An id that matches no row makes them change
 * nothing.
 */
package com.selnemex.marriagebiodata.Auth.config;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;

import java.util.List;

/**
 * The Biodatas table's calls. BiodataApiSet_Impl carries them out with the SQL written here.
 */
@Dao
public interface BiodataApiSet {
    @Insert
    void addBiodata(AddBiodata addBiodata);

    /**
     * Every text column is overwritten, so a caller must pass the current values of fields it does
     * not change; a null argument stores NULL. Placeholders are matched by name, not by position,
     * so the parameter order may differ from the SET list, e.g. complexion is the 30th parameter
     * here.
     */
    @Query("Update Biodatas set age=:age, title=:title, address=:address, expectation=:expectation, complexion=:complexion, parentsContact=:parentsContact, maternal=:maternal, paternal=:paternal, sisters=:sisters, brothers=:brothers, siblings=:siblings, income=:income, gFatherName=:gFatherName, gMotherName=:gMotherName, fatherName=:fatherName, fatherOcc=:fatherOcc, motherOcc=:motherOcc, motherName=:motherName, contact=:contact, email=:email, hobbies=:hobbies, mangal=:mangal, kuldevak=:kuldevak, educationDetail=:educationDetail, occupation=:occupation, name=:name, caste=:caste, subcaste=:subcaste, dob=:dob, birthtime=:birthtime, birthplace=:birthplace, height=:height, weight=:weight, blood_group=:blood_group, image=:image, createddate=:createddate, gender=:gender, language=:language, personaldetails=:personaldetails, horoscopeDetails=:horoscopeDetails, educationdetails=:educationdetails, familydetails=:familydetails, othersdetails=:othersdetails, education=:education, flag=:flag, path=:path, filename=:filename where id=:id")
    void updateData(int id, String name, String caste, String subcaste, String dob, String birthtime,
            String birthplace, String height, String weight, String blood_group, String image,
            String createddate, String gender, String language, String personaldetails,
            String horoscopeDetails, String educationdetails, String familydetails,
            String othersdetails, String education, String flag, String path, String filename,
            String age, String contact, String email, String hobbies, String mangal, String kuldevak,
            String complexion, String educationDetail, String occupation, String income,
            String gFatherName, String gMotherName, String fatherName, String fatherOcc,
            String motherName, String motherOcc, String siblings, String brothers, String sisters,
            String paternal, String maternal, String parentsContact, String expectation,
            String address, String title);

    /**
     * Leaves every other column untouched, so flag, path and filename can be recorded without a
     * full update.
     */
    @Query("Update Biodatas set flag=:flag, path=:path, filename=:filename where id=:id")
    void updatePath(int id, String flag, String path, String filename);

    /**
     * Deleting an id that is not in the table changes nothing and raises no error.
     */
    @Query("Delete from Biodatas where id=:id")
    void deleteData(int id);

    /**
     * There is no ORDER BY, so row order is left to SQLite. The whole table is read at once,
     * including each photo's text.
     */
    @Query("Select * from Biodatas")
    List<AddBiodata> getAllBiodatas();
}
