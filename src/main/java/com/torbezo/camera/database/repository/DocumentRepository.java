/*
 * Gives UI code access to documents through DocumentDao. getDocuments returns the DAO's LiveData,
 * which stays current as table_document changes. Every write is queued on
 * appRoomDatabase.databaseWriteExecutor because the DAO's write methods block.
 */
package com.torbezo.camera.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.dao.DocumentDao;
import com.torbezo.camera.database.entity.Document;

import java.util.List;

public class DocumentRepository {

    private final DocumentDao mDocumentDao;


    public DocumentRepository(Application application) {
        appRoomDatabase db = appRoomDatabase.getDatabase(application);
        mDocumentDao = db.documentDao();
    }

    public LiveData<List<Document>> getDocuments(int patient_id){
        return mDocumentDao.getDocuments(patient_id);
    }

    public void insert(Document file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mDocumentDao.insert(file);
        });
    }

    public void update(Document file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mDocumentDao.update(file);
        });
    }
    /**
     * Removes only the row whose id matches the given Document.
     */
    public void delete(Document file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mDocumentDao.delete(file);
        });
    }

    /**
     * Removes every document of that patient in one statement, and does nothing if there are none.
     */
    public void deleteWithPatientID(int patientID){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mDocumentDao.deleteWithPatientID(patientID);
        });
    }
}
