/*
 * Room entity for table_file that ties a filename to a patient_id, a capture_side, a date held as
 * a long and an int is_upload value.
 */
package com.torbezo.camera.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_file")
public class CFile {
    public CFile(String filename, int patient_id, int capture_side, long date,int is_upload) {
        this.filename = filename;
        this.patient_id = patient_id;
        this.capture_side = capture_side;
        this.date = date;
        this.is_upload=is_upload;
    }
    /**
     * The constructor leaves this at 0, and Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "filename")
    public String filename;

    @ColumnInfo(name = "patient_id")
    public int patient_id;

    @ColumnInfo(name = "capture_side")
    public int capture_side;

    @ColumnInfo(name = "date")
    public long date;

    @ColumnInfo(name = "is_upload")
    public int is_upload;
}
