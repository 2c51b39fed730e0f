package com.selnemex.marriagebiodata.DBManager;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;

/** The app's local database "BioData", holding the Biodatas table. */
@Database(entities = {AddBiodata.class}, version = 1, exportSchema = false)
public abstract class BiodataDB extends RoomDatabase {
    public abstract BiodataApiSet getBiodataApiSet();
}
