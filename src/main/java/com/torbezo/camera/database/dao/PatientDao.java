/*
 * Declares the Room queries for table_patients. They cover writes, a blocking full read for
 * background callers, and LiveData reads that refresh when the table changes, including a name
 * search limited to patients with a photo.
 */
package com.torbezo.camera.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torbezo.camera.database.entity.Patient;

import java.util.List;

@Dao
public interface PatientDao {
    /**
     * With IGNORE, a conflicting id leaves the existing row in place and the returned row id is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Patient patient);

    @Update
    void update(Patient patient);

    @Delete
    void delete(Patient patient);

    @Query("DELETE FROM table_patients")
    void deleteAll();

    @Query("SELECT * FROM table_patients ORDER BY id DESC;")
    LiveData<List<Patient>> fetchAll();

    @Query("SELECT * FROM table_patients")
    List<Patient> getAllPatients();



    //LIVEDATA

    @Query("SELECT * FROM table_patients WHERE id = :id")
    LiveData<List<Patient>> fetchPatientById(final int id);


    /**
     * Only NULL is excluded, so a patient still holding the empty-string default of
     * profile_photo_name is listed.
     */
    @Query("SELECT * FROM table_patients WHERE profile_photo_name IS NOT NULL ORDER BY id ASC")
    LiveData<List<Patient>> fetchAllPatientsWithPhoto();


    // Searches patients with a profile photo by first or last name
    @Query("SELECT * FROM table_patients WHERE (first_name LIKE :query OR last_name LIKE :query) AND profile_photo_name IS NOT NULL ORDER BY id ASC")
    LiveData<List<Patient>> searchPatientsWithPhoto(String query);
}
