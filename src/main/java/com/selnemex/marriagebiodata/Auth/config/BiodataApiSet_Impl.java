/*
 * Stores, changes, removes and lists biodata records in a Biodatas table through a Room database,
 * mapping each AddBiodata object to one row of 48 columns. The constructor builds one insertion
 * adapter and three reusable SQL statements over the database it is given, and each public method
 * pairs one of them with that database: addBiodata inserts through the adapter, updateData and
 * updatePath overwrite columns of the row matching an id, deleteData removes that row, and
 * getAllBiodatas reads every row back into new AddBiodata objects. Every write runs inside its own
 * transaction, so a statement that throws is rolled back before the exception reaches the caller.
 * Apart from these prepared objects and the database they share, the class holds no state between
 * calls.
 */
package com.selnemex.marriagebiodata.Auth.config;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BiodataApiSet_Impl implements BiodataApiSet {
  // The database every statement and transaction runs against; the adapter and the three shared
  // statements are all built over this same instance, so their work joins the transactions opened
  // on it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds one AddBiodata per insert call; addBiodata is its only
  // user in this class.
  private final EntityInsertionAdapter<AddBiodata> __insertionAdapterOfAddBiodata;

  // Reusable UPDATE that rewrites all 47 data columns of one row, used only by updateData.
  private final SharedSQLiteStatement __preparedStmtOfUpdateData;

  // Reusable UPDATE of just flag, path and filename, used only by updatePath, so those three
  // columns can change without binding the other 44.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  // Reusable DELETE keyed on id, used only by deleteData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Nothing is executed here; each holder only supplies its SQL text through createQuery, and the
  // statements run later when the public methods use them.
  public BiodataApiSet_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddBiodata = new EntityInsertionAdapter<AddBiodata>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind order: placeholder n is the n-th column named, so bind
        // must use index 1 for id, 2 for title and so on up to 48 for address. nullif(?, 0) turns
        // a bound id of 0 into NULL, so an AddBiodata whose id was left at 0 reaches the table
        // with a NULL key instead of 0, while any other id is inserted as given. OR ABORT makes a
        // constraint conflict, such as an id that already exists, abort this statement and raise
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Biodatas` (`id`,`title`,`name`,`caste`,`subcaste`,`dob`,`birthtime`,`birthplace`,`height`,`weight`,`blood_group`,`complexion`,`image`,`createddate`,`gender`,`language`,`personaldetails`,`horoscopedetails`,`educationdetails`,`familydetails`,`othersdetails`,`education`,`flag`,`path`,`filename`,`age`,`contact`,`email`,`hobbies`,`mangal`,`kuldevak`,`educationDetail`,`occupation`,`income`,`gFatherName`,`gMotherName`,`fatherName`,`fatherOcc`,`motherName`,`motherOcc`,`siblings`,`brothers`,`sisters`,`paternal`,`maternal`,`parentsContact`,`expectation`,`address`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddBiodata value) {
        // The id is read through its getter and bound as a long, and a 0 here is what nullif in
        // the query turns into NULL. Every other column is a String field read directly, bound as
        // NULL when the field is null so the stored column ends up NULL rather than holding some
        // placeholder text.
        stmt.bindLong(1, value.getId());
        // Each field from here on repeats the same null check at the next index. Adding a column
        // means adding it to the query at the same position and a matching block here with that
        // index, because an index off by one would shift every later value into its neighbour's
        // column.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.caste == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.caste);
        }
        if (value.subcaste == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subcaste);
        }
        if (value.dob == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dob);
        }
        if (value.birthtime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.birthtime);
        }
        if (value.birthplace == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.birthplace);
        }
        if (value.height == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.height);
        }
        if (value.weight == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.weight);
        }
        if (value.blood_group == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.blood_group);
        }
        if (value.complexion == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.complexion);
        }
        if (value.image == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.image);
        }
        if (value.createddate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createddate);
        }
        if (value.gender == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.gender);
        }
        if (value.language == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.language);
        }
        if (value.personaldetails == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.personaldetails);
        }
        if (value.horoscopedetails == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.horoscopedetails);
        }
        if (value.educationdetails == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.educationdetails);
        }
        if (value.familydetails == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.familydetails);
        }
        if (value.othersdetails == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.othersdetails);
        }
        if (value.education == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.education);
        }
        if (value.flag == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.flag);
        }
        if (value.path == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.path);
        }
        if (value.filename == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.filename);
        }
        if (value.age == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.age);
        }
        if (value.contact == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.contact);
        }
        if (value.email == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.email);
        }
        if (value.hobbies == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.hobbies);
        }
        if (value.mangal == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.mangal);
        }
        if (value.kuldevak == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.kuldevak);
        }
        if (value.educationDetail == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.educationDetail);
        }
        if (value.occupation == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.occupation);
        }
        if (value.income == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.income);
        }
        if (value.gFatherName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.gFatherName);
        }
        if (value.gMotherName == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.gMotherName);
        }
        if (value.fatherName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.fatherName);
        }
        if (value.fatherOcc == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.fatherOcc);
        }
        if (value.motherName == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.motherName);
        }
        if (value.motherOcc == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.motherOcc);
        }
        if (value.siblings == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.siblings);
        }
        if (value.brothers == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.brothers);
        }
        if (value.sisters == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.sisters);
        }
        if (value.paternal == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.paternal);
        }
        if (value.maternal == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.maternal);
        }
        if (value.parentsContact == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.parentsContact);
        }
        if (value.expectation == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.expectation);
        }
        // Index 48 is the last placeholder, matching address as the final column named in the
        // query, so all 48 positions are bound before the adapter executes the INSERT.
        if (value.address == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.address);
        }
      }
    };
    // This statement is shared by all updateData calls on this instance. Concurrent callers wait
    // on acquire instead of sharing bound values.
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      // SQLite compares column names without regard to case, so horoscopeDetails in this SET list
      // writes the same column that the insert names horoscopedetails and that getAllBiodatas
      // reads back.
      @Override
      public String createQuery() {
        // The placeholders are numbered in the order of this SET list, not in the order of the
        // updateData parameters. The bind indexes in updateData must follow this list, and the
        // last placeholder is always the id in the WHERE clause.
        final String _query = "Update Biodatas set age=?, title=?, address=?, expectation=?, complexion=?, parentsContact=?, maternal=?, paternal=?, sisters=?, brothers=?, siblings=?, income=?, gFatherName=?, gMotherName=?, fatherName=?, fatherOcc=?, motherOcc=?, motherName=?, contact=?, email=?, hobbies=?, mangal=?, kuldevak=?, educationDetail=?, occupation=?, name=?, caste=?, subcaste=?, dob=?, birthtime=?, birthplace=?, height=?, weight=?, blood_group=?, image=?, createddate=?, gender=?, language=?, personaldetails=?, horoscopeDetails=?, educationdetails=?, familydetails=?, othersdetails=?, education=?, flag=?, path=?, filename=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 take flag, path and filename and placeholder 4 takes the id, which
        // is the order updatePath binds them in.
        final String _query = "Update Biodatas set flag=?, path=?, filename=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the id; an id with no matching row deletes nothing and this
        // statement reports no error for it.
        final String _query = "Delete from Biodatas where id=?";
        return _query;
      }
    };
  }

  // Inserts one record inside a transaction: the adapter binds the object and executes the INSERT,
  // and only if that returns normally is the transaction marked successful. If the insert throws,
  // for example on a duplicate id under OR ABORT, the finally block ends the transaction without
  // the success mark, so the change rolls back and the exception reaches the caller. The new row's
  // key is not returned, and nothing here writes it back into the object passed in.
  @Override
  public void addBiodata(final AddBiodata addBiodata) {
    // Room's own check, made before the transaction opens, that this blocking call is not being
    // made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // When the caller already holds a transaction on this database, this one nests inside it and
    // the row becomes permanent only when that outer transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddBiodata.insert(addBiodata);
      // Reached only after the insert succeeded; without this mark endTransaction would roll the
      // insert back even though no exception was thrown.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so the transaction is always closed;
      // whether it commits depends only on whether the line above was reached.
      __db.endTransaction();
    }
  }

  // Overwrites every data column of the row whose id matches, binding each argument at the
  // position its column holds in the SET list rather than at its position in this parameter list.
  // A null argument stores NULL, so a caller that wants to keep a value must pass the current one;
  // there is no value meaning leave this column unchanged. An id that matches no row updates
  // nothing and raises no error, since the row count from executeUpdateDelete is not used.
  @Override
  public void updateData(final int id, final String name, final String caste,
      final String subcaste, final String dob, final String birthtime, final String birthplace,
      final String height, final String weight, final String blood_group, final String image,
      final String createddate, final String gender, final String language,
      final String personaldetails, final String horoscopeDetails, final String educationdetails,
      final String familydetails, final String othersdetails, final String education,
      final String flag, final String path, final String filename, final String age,
      final String contact, final String email,
      final String hobbies, final String mangal, final String kuldevak, final String complexion,
      final String educationDetail, final String occupation, final String income,
      final String gFatherName, final String gMotherName, final String fatherName,
      final String fatherOcc, final String motherName, final String motherOcc,
      final String siblings, final String brothers, final String sisters, final String paternal,
      final String maternal, final String parentsContact, final String expectation,
      final String address, final String title) {
    __db.assertNotSuspendingTransaction();
    // A reused statement keeps the values bound by its previous call until each index is bound
    // again, which is why all 48 positions are bound below, nulls included, before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
    // Every value is bound before the transaction opens, so the transaction covers only the
    // execution of the UPDATE itself.
    int _argIndex = 1;
    // Index 1 is age because age comes first in the SET list, even though it is the 24th parameter
    // of this method counting the id.
    if (age == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, age);
    }
    _argIndex = 2;
    // title is the last parameter of the method yet binds at index 2, following its place in the
    // SET list.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 4;
    if (expectation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expectation);
    }
    _argIndex = 5;
    // complexion binds at 5 here, as the fifth SET column, though in the insert it sits at index
    // 12; each statement has its own numbering.
    if (complexion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, complexion);
    }
    _argIndex = 6;
    if (parentsContact == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentsContact);
    }
    _argIndex = 7;
    if (maternal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, maternal);
    }
    _argIndex = 8;
    if (paternal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paternal);
    }
    _argIndex = 9;
    if (sisters == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sisters);
    }
    _argIndex = 10;
    if (brothers == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brothers);
    }
    _argIndex = 11;
    if (siblings == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, siblings);
    }
    _argIndex = 12;
    if (income == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, income);
    }
    _argIndex = 13;
    if (gFatherName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gFatherName);
    }
    _argIndex = 14;
    if (gMotherName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gMotherName);
    }
    _argIndex = 15;
    if (fatherName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fatherName);
    }
    _argIndex = 16;
    if (fatherOcc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fatherOcc);
    }
    // motherOcc binds at 17 and motherName at 18 because the SET list names motherOcc first, the
    // reverse of their parameter order; swapping these indexes would store each value in the
    // other's column.
    _argIndex = 17;
    if (motherOcc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, motherOcc);
    }
    _argIndex = 18;
    if (motherName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, motherName);
    }
    _argIndex = 19;
    if (contact == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contact);
    }
    _argIndex = 20;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 21;
    if (hobbies == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hobbies);
    }
    _argIndex = 22;
    if (mangal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mangal);
    }
    _argIndex = 23;
    if (kuldevak == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kuldevak);
    }
    _argIndex = 24;
    if (educationDetail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, educationDetail);
    }
    _argIndex = 25;
    if (occupation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, occupation);
    }
    _argIndex = 26;
    // name, the method's second parameter, is first bound here at index 26; from here up to
    // filename at 47 the indexes follow the parameter order name through filename.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 27;
    if (caste == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, caste);
    }
    _argIndex = 28;
    if (subcaste == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subcaste);
    }
    _argIndex = 29;
    if (dob == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dob);
    }
    _argIndex = 30;
    if (birthtime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, birthtime);
    }
    _argIndex = 31;
    if (birthplace == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, birthplace);
    }
    _argIndex = 32;
    if (height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, height);
    }
    _argIndex = 33;
    if (weight == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weight);
    }
    _argIndex = 34;
    if (blood_group == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, blood_group);
    }
    _argIndex = 35;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 36;
    if (createddate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createddate);
    }
    _argIndex = 37;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 38;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 39;
    if (personaldetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, personaldetails);
    }
    _argIndex = 40;
    if (horoscopeDetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, horoscopeDetails);
    }
    _argIndex = 41;
    if (educationdetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, educationdetails);
    }
    _argIndex = 42;
    if (familydetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, familydetails);
    }
    _argIndex = 43;
    if (othersdetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, othersdetails);
    }
    _argIndex = 44;
    if (education == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, education);
    }
    _argIndex = 45;
    if (flag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flag);
    }
    _argIndex = 46;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 47;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    // The id always takes the last index, 48, matching the single placeholder in the WHERE clause;
    // the int is widened to a long for binding.
    _argIndex = 48;
    _stmt.bindLong(_argIndex, id);
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back; the exception then passes through the outer finally, which still
      // releases the statement.
      __db.beginTransaction();
      try {
        // Returns the number of rows changed, which is discarded here, so callers cannot tell a
        // missing id from a completed update.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Handing the statement back frees it for the next updateData call. Skipping this step would
      // leave it marked as in use.
      __preparedStmtOfUpdateData.release(_stmt);
    }
  }

  // Rewrites only flag, path and filename of the row with the given id and leaves its other 44
  // columns as they are. Null arguments store NULL, as in updateData, and an id with no row
  // changes nothing without any error. It follows the same order as updateData: acquire, bind
  // every index, run inside a transaction, then release.
  @Override
  public void updatePath(final int id, final String flag, final String path,
      final String filename) {
    __db.assertNotSuspendingTransaction();
    // All four indexes are bound on every call, so no value left over from an earlier call can
    // reach the UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    int _argIndex = 1;
    if (flag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flag);
    }
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 3;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    _argIndex = 4;
    // Index 4 matches the placeholder in where id=?, after the three data values at 1 to 3 in the
    // order flag, path, filename.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is ignored, as in updateData, so a missing id goes unnoticed
        // by the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always runs, including after a failed update, so the next updatePath call finds the
      // statement free.
      __preparedStmtOfUpdatePath.release(_stmt);
    }
  }

  // Removes the row whose id matches, inside its own transaction. An id with no row deletes
  // nothing and the method returns normally, so calling it twice with the same id simply makes the
  // second call change nothing.
  @Override
  public void deleteData(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // The id is the only placeholder in the DELETE, so it is bound at index 1.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded; success here means only that the statement ran.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back whether or not the delete threw, so later deleteData calls can
      // use it.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Reads the whole table in one query and builds a new list with one AddBiodata per row, in
  // whatever order SQLite returns the rows, since the query has no ORDER BY. An empty table yields
  // an empty list rather than null. Unlike the write methods, it opens no transaction of its own.
  @Override
  public List<AddBiodata> getAllBiodatas() {
    final String _sql = "Select * from Biodatas";
    // Takes a query object with 0 bind arguments, since the SQL has no placeholders; it is handed
    // back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal, so the query always runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so the mapping holds whatever order
      // SELECT * yields; a column absent from the table throws here, before any row is read, and
      // the finally still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCaste = CursorUtil.getColumnIndexOrThrow(_cursor, "caste");
      final int _cursorIndexOfSubcaste = CursorUtil.getColumnIndexOrThrow(_cursor, "subcaste");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBirthtime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthtime");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "birthplace");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
      final int _cursorIndexOfComplexion = CursorUtil.getColumnIndexOrThrow(_cursor, "complexion");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPersonaldetails = CursorUtil.getColumnIndexOrThrow(_cursor, "personaldetails");
      final int _cursorIndexOfHoroscopedetails = CursorUtil.getColumnIndexOrThrow(_cursor, "horoscopedetails");
      final int _cursorIndexOfEducationdetails = CursorUtil.getColumnIndexOrThrow(_cursor, "educationdetails");
      final int _cursorIndexOfFamilydetails = CursorUtil.getColumnIndexOrThrow(_cursor, "familydetails");
      final int _cursorIndexOfOthersdetails = CursorUtil.getColumnIndexOrThrow(_cursor, "othersdetails");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHobbies = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbies");
      final int _cursorIndexOfMangal = CursorUtil.getColumnIndexOrThrow(_cursor, "mangal");
      final int _cursorIndexOfKuldevak = CursorUtil.getColumnIndexOrThrow(_cursor, "kuldevak");
      final int _cursorIndexOfEducationDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "educationDetail");
      final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfGFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "gFatherName");
      final int _cursorIndexOfGMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "gMotherName");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfFatherOcc = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherOcc");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName");
      final int _cursorIndexOfMotherOcc = CursorUtil.getColumnIndexOrThrow(_cursor, "motherOcc");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfBrothers = CursorUtil.getColumnIndexOrThrow(_cursor, "brothers");
      final int _cursorIndexOfSisters = CursorUtil.getColumnIndexOrThrow(_cursor, "sisters");
      final int _cursorIndexOfPaternal = CursorUtil.getColumnIndexOrThrow(_cursor, "paternal");
      final int _cursorIndexOfMaternal = CursorUtil.getColumnIndexOrThrow(_cursor, "maternal");
      final int _cursorIndexOfParentsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "parentsContact");
      final int _cursorIndexOfExpectation = CursorUtil.getColumnIndexOrThrow(_cursor, "expectation");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Sizing the list with getCount avoids regrowth while rows are added; for 0 rows it starts
      // empty and the loop below never runs.
      final List<AddBiodata> _result = new ArrayList<AddBiodata>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while (_cursor.moveToNext()) {
        final AddBiodata _item;
        _item = new AddBiodata();
        final int _tmpId;
        // The id is read as an int with no null check, unlike the text columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Each text column is checked with isNull first, so a NULL in the table becomes a null
        // field; for example a row stored with no title comes back with title == null, and the
        // same holds for every column through address.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCaste)) {
          _item.caste = null;
        } else {
          _item.caste = _cursor.getString(_cursorIndexOfCaste);
        }
        if (_cursor.isNull(_cursorIndexOfSubcaste)) {
          _item.subcaste = null;
        } else {
          _item.subcaste = _cursor.getString(_cursorIndexOfSubcaste);
        }
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _item.dob = null;
        } else {
          _item.dob = _cursor.getString(_cursorIndexOfDob);
        }
        if (_cursor.isNull(_cursorIndexOfBirthtime)) {
          _item.birthtime = null;
        } else {
          _item.birthtime = _cursor.getString(_cursorIndexOfBirthtime);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.birthplace = null;
        } else {
          _item.birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _item.height = null;
        } else {
          _item.height = _cursor.getString(_cursorIndexOfHeight);
        }
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _item.weight = null;
        } else {
          _item.weight = _cursor.getString(_cursorIndexOfWeight);
        }
        if (_cursor.isNull(_cursorIndexOfBloodGroup)) {
          _item.blood_group = null;
        } else {
          _item.blood_group = _cursor.getString(_cursorIndexOfBloodGroup);
        }
        if (_cursor.isNull(_cursorIndexOfComplexion)) {
          _item.complexion = null;
        } else {
          _item.complexion = _cursor.getString(_cursorIndexOfComplexion);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfCreateddate)) {
          _item.createddate = null;
        } else {
          _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfPersonaldetails)) {
          _item.personaldetails = null;
        } else {
          _item.personaldetails = _cursor.getString(_cursorIndexOfPersonaldetails);
        }
        if (_cursor.isNull(_cursorIndexOfHoroscopedetails)) {
          _item.horoscopedetails = null;
        } else {
          _item.horoscopedetails = _cursor.getString(_cursorIndexOfHoroscopedetails);
        }
        if (_cursor.isNull(_cursorIndexOfEducationdetails)) {
          _item.educationdetails = null;
        } else {
          _item.educationdetails = _cursor.getString(_cursorIndexOfEducationdetails);
        }
        if (_cursor.isNull(_cursorIndexOfFamilydetails)) {
          _item.familydetails = null;
        } else {
          _item.familydetails = _cursor.getString(_cursorIndexOfFamilydetails);
        }
        if (_cursor.isNull(_cursorIndexOfOthersdetails)) {
          _item.othersdetails = null;
        } else {
          _item.othersdetails = _cursor.getString(_cursorIndexOfOthersdetails);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.education = null;
        } else {
          _item.education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _item.flag = null;
        } else {
          _item.flag = _cursor.getString(_cursorIndexOfFlag);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item.filename = null;
        } else {
          _item.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item.age = null;
        } else {
          _item.age = _cursor.getString(_cursorIndexOfAge);
        }
        if (_cursor.isNull(_cursorIndexOfContact)) {
          _item.contact = null;
        } else {
          _item.contact = _cursor.getString(_cursorIndexOfContact);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfHobbies)) {
          _item.hobbies = null;
        } else {
          _item.hobbies = _cursor.getString(_cursorIndexOfHobbies);
        }
        if (_cursor.isNull(_cursorIndexOfMangal)) {
          _item.mangal = null;
        } else {
          _item.mangal = _cursor.getString(_cursorIndexOfMangal);
        }
        if (_cursor.isNull(_cursorIndexOfKuldevak)) {
          _item.kuldevak = null;
        } else {
          _item.kuldevak = _cursor.getString(_cursorIndexOfKuldevak);
        }
        if (_cursor.isNull(_cursorIndexOfEducationDetail)) {
          _item.educationDetail = null;
        } else {
          _item.educationDetail = _cursor.getString(_cursorIndexOfEducationDetail);
        }
        if (_cursor.isNull(_cursorIndexOfOccupation)) {
          _item.occupation = null;
        } else {
          _item.occupation = _cursor.getString(_cursorIndexOfOccupation);
        }
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _item.income = null;
        } else {
          _item.income = _cursor.getString(_cursorIndexOfIncome);
        }
        if (_cursor.isNull(_cursorIndexOfGFatherName)) {
          _item.gFatherName = null;
        } else {
          _item.gFatherName = _cursor.getString(_cursorIndexOfGFatherName);
        }
        if (_cursor.isNull(_cursorIndexOfGMotherName)) {
          _item.gMotherName = null;
        } else {
          _item.gMotherName = _cursor.getString(_cursorIndexOfGMotherName);
        }
        if (_cursor.isNull(_cursorIndexOfFatherName)) {
          _item.fatherName = null;
        } else {
          _item.fatherName = _cursor.getString(_cursorIndexOfFatherName);
        }
        if (_cursor.isNull(_cursorIndexOfFatherOcc)) {
          _item.fatherOcc = null;
        } else {
          _item.fatherOcc = _cursor.getString(_cursorIndexOfFatherOcc);
        }
        if (_cursor.isNull(_cursorIndexOfMotherName)) {
          _item.motherName = null;
        } else {
          _item.motherName = _cursor.getString(_cursorIndexOfMotherName);
        }
        if (_cursor.isNull(_cursorIndexOfMotherOcc)) {
          _item.motherOcc = null;
        } else {
          _item.motherOcc = _cursor.getString(_cursorIndexOfMotherOcc);
        }
        if (_cursor.isNull(_cursorIndexOfSiblings)) {
          _item.siblings = null;
        } else {
          _item.siblings = _cursor.getString(_cursorIndexOfSiblings);
        }
        if (_cursor.isNull(_cursorIndexOfBrothers)) {
          _item.brothers = null;
        } else {
          _item.brothers = _cursor.getString(_cursorIndexOfBrothers);
        }
        if (_cursor.isNull(_cursorIndexOfSisters)) {
          _item.sisters = null;
        } else {
          _item.sisters = _cursor.getString(_cursorIndexOfSisters);
        }
        if (_cursor.isNull(_cursorIndexOfPaternal)) {
          _item.paternal = null;
        } else {
          _item.paternal = _cursor.getString(_cursorIndexOfPaternal);
        }
        if (_cursor.isNull(_cursorIndexOfMaternal)) {
          _item.maternal = null;
        } else {
          _item.maternal = _cursor.getString(_cursorIndexOfMaternal);
        }
        if (_cursor.isNull(_cursorIndexOfParentsContact)) {
          _item.parentsContact = null;
        } else {
          _item.parentsContact = _cursor.getString(_cursorIndexOfParentsContact);
        }
        if (_cursor.isNull(_cursorIndexOfExpectation)) {
          _item.expectation = null;
        } else {
          _item.expectation = _cursor.getString(_cursorIndexOfExpectation);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.add(_item);
      }
      // Returning from inside try still runs the finally first, so the cursor is closed and the
      // query object released before the caller receives the list.
      return _result;
    } finally {
      // Runs on every path, including a throw from getColumnIndexOrThrow or from reading a row, so
      // the cursor never stays open after this method exits.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a String field or the int id, so no type
  // converter is needed to read or write them.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
