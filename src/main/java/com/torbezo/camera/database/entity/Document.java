/*
 * Room entity for table_document, read and written by DocumentDao_Impl, holding a patient's
 * filename, a long date and an int is_upload value.
 */
package com.torbezo.camera.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_document")
public class Document {
    /**
     * Unlike CFile, patient_id comes first here. id is not a parameter and is assigned on insert.
     */
    public Document(int patient_id,String filename, long date,int is_upload) {
        this.filename=filename;
        this.patient_id=patient_id;
        this.date=date;
        this.is_upload=is_upload;
    }
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "patient_id")
    public int patient_id;


    @ColumnInfo(name = "filename")
    public String filename;

    @ColumnInfo(name = "date")
    public long date ;


    @ColumnInfo(name = "is_upload")
    public int is_upload;

}
