/*
 * Declares the document-table operations that DocumentDao_Impl carries out: single-row writes,
 * bulk deletes and a per-patient LiveData query.
 */
package com.torbezo.camera.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torbezo.camera.database.entity.Document;

import java.util.List;

/**
 * No @Dao: the committed DocumentDao_Impl implements this, and appRoomDatabase hands it out.
 */
public interface DocumentDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Document file);

    @Update
    void update(Document file);

    @Delete
    void delete(Document file);

    /**
     * Removes the documents of every patient, not only one.
     */
    @Query("DELETE FROM table_document")
    void deleteAll();

    /**
     * Deletes only this patient's rows and leaves other patients untouched.
     */
    @Query("DELETE FROM table_document WHERE patient_id=:patientID")
    void deleteWithPatientID(int patientID);

    /**
     * Rows come highest id first, and the LiveData updates when the table changes.
     */
    @Query("SELECT * FROM table_document WHERE patient_id=:patientId ORDER BY id DESC")
    LiveData<List<Document>> getDocuments(int patientId);
}
