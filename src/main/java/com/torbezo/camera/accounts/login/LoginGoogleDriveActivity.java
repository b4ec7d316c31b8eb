/*
 * Links a Google Drive account through GoogleDriveAccessManager. In create mode, submit saves the
 * root folder name and starts sign-in. The result comes back through onActivityResult, which hands
 * it to the manager together with mCompleteHandler. Message code 1 takes the signed-in display
 * name and inserts or updates the Account row, and code 0 shows an error. An EXTRA_ACCOUNT_ID
 * extra loads an existing account and switches to edit mode, where submit only saves the folder
 * name.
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
import com.torbezo.camera.databinding.ActivityLoginGoogleDriveBinding;
import com.torbezo.camera.server.googledrive.GoogleDriveAccessManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;
import java.util.Objects;

public class LoginGoogleDriveActivity extends DentaActivity {
    private ActivityLoginGoogleDriveBinding binding;
    private AccountViewModel mAccountViewModel;
    /**
     * True until an account is loaded or inserted. While it is false, submit skips sign-in.
     */
    private boolean mIsCreateMode = true;
    /**
     * A placeholder of type 0 until the success message sets the Google Drive type.
     */
    private Account mAccount = new Account("", "", "", "", 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginGoogleDriveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());
        mAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        binding.rootFolderName.setText(ServerConfiguration.getRootName(this));

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set root folder name
                ServerConfiguration.setRootName(LoginGoogleDriveActivity.this, getText(binding.rootFolderName));
                if (mIsCreateMode == true) {
                    // The sign-in outcome does not come back from this call. It arrives later
                    // through onActivityResult.
                    GoogleDriveAccessManager.getSharedManager().startLoginFromActivity(LoginGoogleDriveActivity.this, LoginGoogleDriveActivity.this);
                } else {
                    Toast.makeText(LoginGoogleDriveActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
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
            // getInt yields 0 when the extra is missing from a non-null bundle. Any row found
            // switches the screen to edit mode.
            mAccountViewModel.fetchAccountById(accountID).observe(this, this::setItems);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Every result, whatever its request code, is passed to the manager with mCompleteHandler,
        // which then receives the outcome.
        GoogleDriveAccessManager.getSharedManager().onActivityResult(this, requestCode, resultCode, resultData, mCompleteHandler);

        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * Takes the first row as the account to edit. A null or empty list keeps create mode.
     */
    public void setItems(final List<Account> accounts) {
        if (accounts != null && accounts.size() > 0) {
            mAccount = accounts.get(0);
            mIsCreateMode = false;
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. Code 0 means failure, code 1 means success, and any other code is
     * ignored.
     */
    private final Handler mCompleteHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                Toast.makeText(LoginGoogleDriveActivity.this, "DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                GoogleSignInAccount account = GoogleDriveAccessManager.getSharedManager().getGoogleSignInAccount();

                // requireNonNull throws when the signed-in account has no display name, and then
                // nothing is saved.
                mAccount.username = Objects.requireNonNull(account.getDisplayName());
                mAccount.accounttype = Account.ACCOUNT_TYPE_GOOGLE_DRIVE;
                // Create mode inserts once, and edit mode updates the account loaded by setItems.
                if (mIsCreateMode == true) {
                    mAccountViewModel.insert(mAccount);
                    mIsCreateMode = false;
                } else {
                    mAccountViewModel.update(mAccount);
                }
                Toast.makeText(LoginGoogleDriveActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
