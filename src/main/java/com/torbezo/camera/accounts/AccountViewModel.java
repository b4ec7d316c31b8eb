package com.torbezo.camera.accounts;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.repository.AccountRepository;

import java.util.List;

/**
 * Thin pass-through to AccountRepository.
 */
public class AccountViewModel extends AndroidViewModel {

    private AccountRepository mRepository;

    public AccountViewModel(Application application) {
        super(application);
        mRepository = new AccountRepository(application);
    }

    public LiveData<List<Account>> getAllAccounts() {
        return mRepository.getAllAccounts();
    }

    public LiveData<List<Account>> fetchAccountById(int id) {
        return mRepository.fetchAccountById(id);
    }

    public void insert(Account account) {
        mRepository.insert(account);
    }

    public void update(Account account) {
        mRepository.update(account);
    }

    public void delete(Account account) {
        mRepository.delete(account);
    }
}
