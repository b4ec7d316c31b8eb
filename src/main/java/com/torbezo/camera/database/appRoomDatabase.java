/*
 * Defines the app's Room database, app_database, over the patient, account, file and document
 * tables. getDatabase builds it once per process, and every later call returns the same object.
 * DAOs come from that object: Room implements three, and documentDao builds its implementation
 * here. databaseWriteExecutor is a shared pool of four threads, created when the class loads.
 */
package com.torbezo.camera.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torbezo.camera.database.dao.AccountDao;
import com.torbezo.camera.database.dao.CFileDao;
import com.torbezo.camera.database.dao.DocumentDao;
import com.torbezo.camera.database.dao.DocumentDao_Impl;
import com.torbezo.camera.database.dao.PatientDao;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.entity.Patient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The builder registers no migrations, so changing an entity needs both a version bump and a
 * migration added here.
 */
@Database(entities = {Patient.class, Account.class, CFile.class, Document.class}, version = 1, exportSchema = false)
public abstract class appRoomDatabase extends RoomDatabase {

    public abstract PatientDao patientDao();

    public abstract AccountDao accountDao();

    public abstract CFileDao fileDao();

    private DocumentDao mDocumentDao;

    /**
     * DocumentDao carries no @Dao, so Room generates nothing for it; the committed DocumentDao_Impl
     * is built here once and shared.
     */
    public synchronized DocumentDao documentDao() {
        // The method is synchronized on the database, so concurrent first calls still create only
        // one DocumentDao_Impl.
        if (mDocumentDao == null) {
            mDocumentDao = new DocumentDao_Impl(this);
        }
        return mDocumentDao;
    }

    // volatile lets the unlocked check in getDatabase see a fully built instance.
    private static volatile appRoomDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    public static ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static appRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (appRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton keeps no activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            appRoomDatabase.class, "app_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
