/*
 * Room entity for a stored account, holding login fields, server details and an accounttype that
 * takes one of the four constants below.
 */
package com.torbezo.camera.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_accounts")
public class Account {

    /**
     * These values are what accounttype stores, so changing them would misread rows already saved.
     */
    public static final int ACCOUNT_TYPE_SAMBA=0;
    public static final int ACCOUNT_TYPE_DROPBOX=1;
    public static final int ACCOUNT_TYPE_GOOGLE_DRIVE=2;
    public static final int ACCOUNT_TYPE_ONE_DRIVE=3;


    /**
     * id stays 0 here; Room treats 0 as unset and assigns a generated key on insert.
     */
    public Account(String username,String password,String server,String serverName,int accounttype){
        this.username=username;
        this.password=password;
        this.server=server;
        this.serverName=serverName;
        this.accounttype=accounttype;
    }

    @NonNull
    @PrimaryKey(autoGenerate = true)
    public int id;


    @ColumnInfo(name = "username")
    public String username;


    @ColumnInfo(name = "password")
    public String password;

    @ColumnInfo(name = "server")
    public String server;

    @ColumnInfo(name = "servername")
    public String serverName;

    @ColumnInfo(name = "accounttype")
    public int accounttype;

}
