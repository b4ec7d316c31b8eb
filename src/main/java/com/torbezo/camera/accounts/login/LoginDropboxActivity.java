/*
 * Links a Dropbox account. Submit saves the root folder name and starts the Dropbox OAuth2 flow,
 * which takes the user away from this activity. When the user comes back, onResume reads the
 * credential, stores the token and fetches the user's profile. The profile's email or display name
 * is then inserted or updated as an Account row. An EXTRA_ACCOUNT_ID extra loads that account
 * first and switches from create mode to edit mode.
 */
package com.torbezo.camera.accounts.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.common.DentaActivity;
import com.torbezo.camera.common.ServerConfiguration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.databinding.ActivityLoginDropboxBinding;
import com.torbezo.camera.upload.dropbox.DropboxClient;
import com.torbezo.camera.upload.dropbox.UserAccountTask;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.users.FullAccount;

import java.util.List;

public class LoginDropboxActivity extends DentaActivity {
    private ActivityLoginDropboxBinding binding;
    /**
     * True until an existing account is loaded or a new one is inserted. The profile callback uses
     * it to choose between insert and update.
     */
    private boolean mIsCreateMode = true;
    private AccountViewModel mAccountViewModel;
    /**
     * A placeholder with empty strings and type 0. The Dropbox type is set only once a token
     * arrives, and setItems may replace the whole object.
     */
    private Account mAccount = new Account("", "", "", "", 0);
    /**
     * Set in onCreate and cleared by the first onResume, so the resume that immediately follows
     * creation does not look for a token.
     */
    private boolean mIsLaunched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginDropboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());
        // Activity just launched
        mIsLaunched = true;

        mAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        binding.rootFolderName.setText(ServerConfiguration.getRootName(this));
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set root folder name
                ServerConfiguration.setRootName(LoginDropboxActivity.this, getText(binding.rootFolderName));
                // In edit mode this toast appears right away, before authentication even starts.
                if (mIsCreateMode == false) {
                    Toast.makeText(LoginDropboxActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
                }
                // The outcome is not delivered as an activity result. It is read from Auth in
                // onResume after the user returns.
                Auth.startOAuth2Authentication(getApplicationContext(), getString(R.string.APP_KEY));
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
            // getInt returns 0 when the key is absent from a non-null bundle, so the lookup then
            // asks for id 0.
            int accountID = (bundle.getInt("EXTRA_ACCOUNT_ID"));
            // setItems runs on each emission while this activity is started. It switches to edit
            // mode when a row is found.
            mAccountViewModel.fetchAccountById(accountID).observe(this, this::setItems);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For example, onCreate followed by onResume returns here. Returning from the OAuth2
        // screen resumes with the flag false, so the token is checked.
        if (mIsLaunched) {
            mIsLaunched = false;
            return;
        }
        getAccessToken();
    }

    public void getAccessToken() {
        // A null credential gives a null token, which leads to the error toast below.
        String accessToken = Auth.getDbxCredential() != null ? Auth.getDbxCredential().getAccessToken() : null;
        try {
            // Any exception while storing the credential is caught and dropped, so the token check
            // below runs either way.
            DropboxClient.getInstance().getDropboxCredentialUtil().storeCredentialLocally(Auth.getDbxCredential());
        } catch (Exception e) {
        }

        if (accessToken != null) {
            mAccount.accounttype = Account.ACCOUNT_TYPE_DROPBOX;
            ServerConfiguration.setDropboxToken(this, accessToken);
            // The account row is written, and "Saved on App" shown, only after the profile is
            // fetched.
            getUserAccount(accessToken);
        } else {
            Toast.makeText(this, "DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the signed-in user's profile with UserAccountTask on the current Dropbox client. The
     * Account row is written only from its onAccountReceived callback.
     */
    protected void getUserAccount(String accessToken) {
        if (accessToken == null) {
            return;
        }

        UserAccountTask task =
                new UserAccountTask(DropboxClient.getInstance().getClient(), new UserAccountTask.TaskDelegate() {
                    @Override
                    public void onAccountReceived(FullAccount account) {
                        if (account == null) {
                            return;
                        }
                        // The email is preferred. An empty email falls back to the display name.
                        String username = account.getEmail();
                        if (username.isEmpty()) {
                            username = account.getName().getDisplayName();
                        }

                        mAccount.username = username;
                        // Create mode inserts a new row once, and edit mode updates the account
                        // loaded by setItems.
                        if (mIsCreateMode == true) {
                            mAccountViewModel.insert(mAccount);
                            mIsCreateMode = false;
                        } else {
                            mAccountViewModel.update(mAccount);
                        }
                        Toast.makeText(LoginDropboxActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Exception error) {
                        Toast.makeText(LoginDropboxActivity.this, "DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
                    }
                });
        task.execute();
    }

    /**
     * Adopts the first returned row as the account to edit. A null or empty list keeps create mode
     * and the placeholder.
     */
    public void setItems(final List<Account> accounts) {
        if (accounts != null && accounts.size() > 0) {
            mAccount = accounts.get(0);
            mIsCreateMode = false;
        }
    }
}
