/*
 * Lets the user pick one saved account as an upload destination and returns its id to the caller
 * as an "id" extra with RESULT_OK. Accounts come from AccountViewModel's live list into a
 * horizontal RecyclerView, and a click on an account runs the adapter listener set in onCreate. A
 * Google Drive account first goes through GoogleDriveAccessManager's login: onActivityResult
 * forwards every result to that manager, which reports back through mCompleteHandler, and the
 * handler then returns the remembered selection. onSaveInstanceState keeps mSelectedAccount's id
 * across recreation so that this late reply still has an id to return.
 */
package com.torbezo.camera.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountActivity;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.common.GridItemDecoration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.databinding.ActivityAccountListViewBinding;
import com.torbezo.camera.files.adapter.AccountListViewAdapter;
import com.torbezo.camera.server.googledrive.GoogleDriveAccessManager;

import java.util.ArrayList;
import java.util.List;

public class AccountListActivity extends AppCompatActivity {

    private ActivityAccountListViewBinding binding;
    private AccountViewModel mAccountViewModel;
    private AccountListViewAdapter mAdapter;
    /**
     * Account last clicked; mCompleteHandler reads it once a Drive login finishes and uses only
     * its id.
     */
    private Account mSelectedAccount;

    /**
     * Receives the Drive access result. A what of RESULT_CANCELED shows a toast and leaves the
     * list open, a what of 1 finishes with the selected id, and any other value does nothing.
     */
    private final Handler mCompleteHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == Activity.RESULT_CANCELED) {
                Toast.makeText(AccountListActivity.this, " DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
            }
            else if (msg.what == 1) {
                // The launching intent is reused as the result data, so the caller's own extras
                // come back along with the added id.
                Intent intent = getIntent();
                intent.putExtra("id", mSelectedAccount.id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountListViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());

        mAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // A Google Drive login may outlive the screen that started it; its result returns the
        // account saved in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("id")) {
            // Only id is restored, and it is the single field mCompleteHandler reads, so the empty
            // strings are not used on that path.
            mSelectedAccount = new Account("", "", "", "", Account.ACCOUNT_TYPE_GOOGLE_DRIVE);
            mSelectedAccount.id = savedInstanceState.getInt("id");
        }

        binding.accountListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.accountListView.addItemDecoration(new GridItemDecoration(this, R.dimen.item_decoration));
        binding.accountListView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AccountListViewAdapter(new ArrayList<>(), mAccountViewModel, this);
        binding.accountListView.setAdapter(mAdapter);

        mAccountViewModel.getAllAccounts().observe(this, this::setItems);

        mAdapter.setOnAccountListItemClickListener(new AccountListViewAdapter.OnAccountListItemClickListener() {
            @Override
            public void onClicked(Account account) {
                mSelectedAccount = account;
                if(account.accounttype == Account.ACCOUNT_TYPE_GOOGLE_DRIVE)
                {
                    // Google Drive: the result arrives through mCompleteHandler
                    GoogleDriveAccessManager accessManager = GoogleDriveAccessManager.getSharedManager();
                    accessManager.startLoginFromActivity(AccountListActivity.this, AccountListActivity.this);
                    return;
                }
                else if(account.accounttype == Account.ACCOUNT_TYPE_DROPBOX)
                {
                    // A Dropbox account with no server value returns without a result and the list
                    // stays open; a Dropbox account with a server, and any other type, finishes
                    // right away below.
                    if(account.server == null)
                        return;
                }
                Intent intent = getIntent();
                intent.putExtra("id", account.id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        binding.registerAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens account registration and closes this screen without calling setResult, so
                // the caller receives RESULT_CANCELED and no id.
                Intent intent = new Intent(AccountListActivity.this, AccountActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void setItems(List<Account> items) {
        mAdapter.setItems(items);
        // An empty list shows the no-account panel in place of the row of accounts.
        if (items.isEmpty()) {
            binding.noAccountInfoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.noAccountInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mSelectedAccount != null) {
            outState.putInt("id", mSelectedAccount.id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        GoogleDriveAccessManager accessManager = GoogleDriveAccessManager.getSharedManager();
        // Every result is handed to the Drive manager, whatever its request code, together with
        // mCompleteHandler, which is the route the login outcome takes back to this screen.
        accessManager.onActivityResult(this, requestCode, resultCode, resultData, mCompleteHandler);
        super.onActivityResult(requestCode, resultCode, resultData);
    }
}
