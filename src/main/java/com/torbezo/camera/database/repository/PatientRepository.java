package com.torbezo.camera.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.dao.PatientDao;
import com.torbezo.camera.database.entity.Patient;

import java.util.List;

public class PatientRepository {

    private final PatientDao mPatientDao;

    public PatientRepository(Application application) {
        appRoomDatabase db = appRoomDatabase.getDatabase(application);
        mPatientDao = db.patientDao();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.

    public LiveData<List<Patient>> fetchAll() {
        return mPatientDao.fetchAll();
    }

    /**
     * Starts a new thread for every call and runs the blocking query there. The callback runs on
     * that same thread, so UI updates must be posted to the main thread.
     */
    public void fetchAllPatients(DataCallback<List<Patient>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Patient> patients = mPatientDao.getAllPatients();
                callback.onResult(patients);
            }
        }).start();
    }



    // You must call this on a non-UI thread or your app will throw an exception. Room ensures
    // that you're not doing any long running operations on the main thread, blocking the UI.
    public long insertPatient(Patient patient) {
        // Runs on the caller's thread. Returns the new row id, or -1 when the insert is ignored.
        return mPatientDao.insert(patient);
    }

    /**
     * The new id is discarded. Use insertPatient when the id is needed.
     */
    public  void insert(Patient patient){
        appRoomDatabase.databaseWriteExecutor.execute(() -> {
            mPatientDao.insert(patient);
        });
    }
    public void update(Patient patient){
        appRoomDatabase.databaseWriteExecutor.execute(() ->{
            mPatientDao.update(patient);
        });
    }

    public void delete(Patient patient){
        appRoomDatabase.databaseWriteExecutor.execute(() ->{
            mPatientDao.delete(patient);
        });
    }

    public LiveData<List<Patient>> fetchPatientById(final int id) {
        return mPatientDao.fetchPatientById(id);
    }


    public LiveData<List<Patient>> fetchAllPatientsWithPhoto() {
        return mPatientDao.fetchAllPatientsWithPhoto();
    }

    public LiveData<List<Patient>> searchPatientsWithPhoto(String query) {
        // An empty query returns every patient with a photo. A null query throws
        // NullPointerException here.
        if (query.isEmpty()) {
            return fetchAllPatientsWithPhoto();
        }

        // The % on both sides makes LIKE match the text anywhere in either name, so "an" matches
        // "Jan" and "Anna". A % or _ typed by the user also acts as a wildcard.
        String searchQuery = "%" + query + "%";
        return mPatientDao.searchPatientsWithPhoto(searchQuery);
    }
}
