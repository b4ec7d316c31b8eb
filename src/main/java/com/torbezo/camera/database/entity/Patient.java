/*
 * Room entity for table_patients with contact details, a profile photo name and a birthday stored
 * as a long through DateConverter. Hashing and equality rest on the id alone.
 */
package com.torbezo.camera.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torbezo.camera.database.utils.DateConverter;
import com.torbezo.camera.database.utils.StringUtils;

import java.util.Date;

@Entity(tableName = "table_patients")
public class Patient {

    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * A string patient identifier, kept separate from the numeric primary key id.
     */
    @ColumnInfo(name = "patientId")
    public String patientId;

    @ColumnInfo(name = "last_name")
    public String lastname;

    @ColumnInfo(name = "first_name")
    public String firstname;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "phone")
    public String phone;

    @ColumnInfo(name = "mobile")
    public String mobile;

    @ColumnInfo(name = "profile_photo_name")
    public String profile_photo_name = "";

    /**
     * Defaults to the moment the object is created, converted by DateConverter.fromDate.
     */
    @ColumnInfo(name = "birthday")
    public long birthday = DateConverter.fromDate(new Date());

    @ColumnInfo(name = "national_number")
    public String national_number;

    @ColumnInfo(name = "comment")
    public String comment;

    /**
     * Builds last name, a space, then first name, each passed through
     * StringUtils.capitalizeFirstLetter.
     */
    public String getFullname(){
        String fullname="";
        fullname+= StringUtils.capitalizeFirstLetter(this.lastname);
        fullname+=" ";
        fullname+=StringUtils.capitalizeFirstLetter(this.firstname);
        return fullname;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
    /**
     * Two patients not yet inserted both have id 0, so they compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Patient)) return false;

        Patient other = (Patient) obj;

        return this.id == other.id;
    }
}
