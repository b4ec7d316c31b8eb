/*
 * Links a OneDrive account through OneDriveAccessManager. In create mode, submit saves the root
 * folder name and calls sign with mCompleteHandler. The handler reads message code 1 as success:
 * it takes the signed-in account's username and inserts or updates an Account row. Code 0 shows an
 * error toast. An EXTRA_ACCOUNT_ID extra loads an existing account and switches to edit mode,
 * where submit only saves the folder name and confirms with a toast.
 */
package com.torbezo.camera.accounts.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.common.DentaActivity;
import com.torbezo.camera.common.ServerConfiguration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.databinding.ActivityLoginOnedriveBinding;
import com.torbezo.camera.server.onedrive.OneDriveAccessManager;
import com.microsoft.identity.client.IAccount;

import java.util.List;
import java.util.Objects;

public class LoginOneDriveActivity extends DentaActivity {
    private ActivityLoginOnedriveBinding binding;
    private AccountViewModel mAccountViewModel;
    /**
     * Cleared when setItems loads a row or after the first insert, so later successes update the
     * same row.
     */
    private boolean mIsCreateMode = true;
    /**
     * A placeholder of type 0 until a successful sign-in sets the OneDrive type.
     */
    private Account mAccount = new Account("", "", "", "", 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityLoginOnedriveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());
        mAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        binding.rootFolderName.setText(ServerConfiguration.getRootName(this));

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerConfiguration.setRootName(LoginOneDriveActivity.this, getText(binding.rootFolderName));
                if (mIsCreateMode == true) {
                    // The handler is passed directly, so the outcome reaches it without going
                    // through onActivityResult.
                    OneDriveAccessManager.getSharedManager().sign(LoginOneDriveActivity.this, mCompleteHandler);
                } else {
                    Toast.makeText(LoginOneDriveActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int accountID = (bundle.getInt("EXTRA_ACCOUNT_ID"));
            // With no such extra in a non-null bundle, getInt returns 0 and that id is requested.
            mAccountViewModel.fetchAccountById(accountID).observe(this, this::setItems);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setItems(final List<Account> accounts) {
        if (accounts != null && accounts.size() > 0) {
            mAccount = accounts.get(0);
            mIsCreateMode = false;
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity. Only codes 0 and 1 are acted
     * on.
     */
    private final Handler mCompleteHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                Toast.makeText(LoginOneDriveActivity.this, "DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                IAccount account = OneDriveAccessManager.getSharedManager().getAccount();

                // requireNonNull throws if the account has no username, in which case no row is
                // written.
                mAccount.username = Objects.requireNonNull(account.getUsername());
                mAccount.accounttype = Account.ACCOUNT_TYPE_ONE_DRIVE;
                // Create mode inserts once, and edit mode updates the account loaded by setItems.
                if (mIsCreateMode == true) {
                    mAccountViewModel.insert(mAccount);
                    mIsCreateMode = false;
                } else {
                    mAccountViewModel.update(mAccount);
                }
                Toast.makeText(LoginOneDriveActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
