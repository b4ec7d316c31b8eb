/*
 * Wraps AccountDao for UI code. Reads return the DAO's LiveData directly. Writes are queued on
 * appRoomDatabase.databaseWriteExecutor and return before the change is stored, reporting no
 * result or failure.
 */
package com.torbezo.camera.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.appRoomDatabase;
import com.torbezo.camera.database.dao.AccountDao;
import com.torbezo.camera.database.entity.Account;

import java.util.List;

public class AccountRepository {

    private final AccountDao mAccountDao;

    /**
     * Takes the DAO from the database that appRoomDatabase.getDatabase returns for this
     * application.
     */
    public AccountRepository(Application application) {
        appRoomDatabase db = appRoomDatabase.getDatabase(application);
        mAccountDao = db.accountDao();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.

    public LiveData<List<Account>> getAllAccounts() {
        return mAccountDao.getAllaccounts();
    }


    /**
     * The lambda captures the account object itself, so any change made to it before the executor
     * runs is what gets written.
     */
    public void insert(Account account) {
        appRoomDatabase.databaseWriteExecutor.execute(() -> {
            mAccountDao.insert(account);
        });
    }

    public void update(Account account){
        appRoomDatabase.databaseWriteExecutor.execute(() ->{
            mAccountDao.update(account);
        });
    }

    public void delete(Account account){
        appRoomDatabase.databaseWriteExecutor.execute(() ->{
            mAccountDao.delete(account);
        });
    }

    public LiveData<List<Account>> fetchAccountById(final int id) {
        return mAccountDao.fetchAccountById(id);
    }
}
