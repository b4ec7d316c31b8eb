/*
 * Gives screens access to stored accounts through an AccountRepository built from the application,
 * so it is not tied to one screen's views. Reads return the repository's LiveData lists; insert,
 * update and delete are forwarded unchanged.
 */
package com.torbezo.camera.accounts;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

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

    /** Hands the account with this id to the observer once: later changes to the table don't reach it. */
    public void fetchAccountByIdOnce(LifecycleOwner owner, int id, Observer<List<Account>> observer) {
        LiveData<List<Account>> account = fetchAccountById(id);
        // Delivery waits until owner is at least started; if it never gets there, the callback
        // never runs and the observer stays attached to that LiveData.
        account.observe(owner, new Observer<List<Account>>() {
            @Override
            public void onChanged(List<Account> accounts) {
                // The observer is removed before forwarding, so anything the callback does, such
                // as writing the accounts table, cannot cause a second delivery.
                account.removeObserver(this);
                observer.onChanged(accounts);
            }
        });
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
