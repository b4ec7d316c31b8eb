/*
 * Gives UI code access to CFile rows through CFileDao. The two getters return LiveData straight
 * from the DAO. insert, update and delete are queued on the shared write executor and return
 * before the database changes.
 */
package com.torbezo.camera.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.dao.CFileDao;
import com.torbezo.camera.database.entity.CFile;

import java.util.List;

public class CFileRepository {

    private final CFileDao mFileDao;

    public CFileRepository(Application application) {
        appRoomDatabase db = appRoomDatabase.getDatabase(application);
        mFileDao = db.fileDao();
    }

    public LiveData<List<CFile>> getFiles(int patient_id){
        return mFileDao.getFiles(patient_id);
    }

    /**
     * Filters by both patient and capture side, passing both values unchanged to the DAO.
     */
    public LiveData<List<CFile>> getFileWithFaceSide(int patient_id,int side_id){
        return mFileDao.getFileWithFaceSide(patient_id,side_id);
    }

    public void insert(CFile file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mFileDao.insert(file);
        });
    }

    public void update(CFile file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mFileDao.update(file);
        });
    }
    public void delete(CFile file){
        appRoomDatabase.databaseWriteExecutor.execute(()->{
            mFileDao.delete(file);
        });
    }
}
