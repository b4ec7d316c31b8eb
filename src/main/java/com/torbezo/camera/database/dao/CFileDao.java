/*
 * Room access to table_file: single-row writes plus per-patient queries that return LiveData,
 * which updates when the table changes.
 */
package com.torbezo.camera.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torbezo.camera.database.entity.CFile;

import java.util.List;

@Dao
public interface CFileDao {
    /**
     * An insert that conflicts with an existing row is dropped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CFile file);

    @Update
    void update(CFile file);

    @Delete
    void delete(CFile file);

    /**
     * Rows come highest id first.
     */
    @Query("SELECT * FROM table_file WHERE patient_id=:patientId ORDER BY id DESC")
    LiveData<List<CFile>> getFiles(int patientId);

    /**
     * Same as getFiles, narrowed to a single capture_side value.
     */
    @Query("SELECT * FROM table_file WHERE patient_id=:patientId AND capture_side=:side ORDER BY id DESC")
    LiveData<List<CFile>> getFileWithFaceSide(int patientId, int side);
}
