/*
 * Creates or edits a Samba server account from a form. Submit first checks that Wi-Fi is on. It
 * then copies the four fields into mAccount, requires a username, password and address, and calls
 * SMBConnection.initiateConnection with the account and mCompleteHandler. On code 1, the handler
 * strips a trailing slash from the address, inserts or updates the row and closes the screen. On
 * code 0, it shows an error and leaves the form open. An EXTRA_ACCOUNT_ID extra fills the form
 * from a stored account and switches to edit mode.
 */
package com.torbezo.camera.accounts.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.common.DentaActivity;
import com.torbezo.camera.common.NetworkUtils;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.databinding.ActivityLoginSambaBinding;
import com.torbezo.camera.server.sambaaccesssmb.SMBConnection;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public class LoginSambaServerActivity extends DentaActivity {
    private ActivityLoginSambaBinding binding;
    private AccountViewModel mAccountViewModel;
    /**
     * The type is fixed to Samba here because no later step sets it.
     */
    private Account mAccount = new Account("", "", "", "", Account.ACCOUNT_TYPE_SAMBA);
    private boolean mIsCreateMode = true;

    private final Handler mCompleteHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                Toast.makeText(LoginSambaServerActivity.this, "DentaPix cannot access your folder.", Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                // For example, "//host/share/" becomes "//host/share". Only one trailing slash is
                // removed.
                mAccount.server = validateURL(mAccount.server);
                if (mIsCreateMode == true) {
                    mAccountViewModel.insert(mAccount);
                } else {
                    mAccountViewModel.update(mAccount);
                }
                Toast.makeText(LoginSambaServerActivity.this, "Saved on App", Toast.LENGTH_SHORT).show();
                // The screen closes only on success, so after a failure the typed values remain
                // for correction.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the content view is set, so the window draws edge to edge from the first
        // layout.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        binding = ActivityLoginSambaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());
        mAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        // Formatted once in onCreate. It is not refreshed if the network changes later.
        binding.ipAddressTextView.setText(String.format("IP: %s", NetworkUtils.getIPAddress(this)));

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wi-Fi is checked before the form is read, so with Wi-Fi off mAccount stays
                // unchanged.
                if (!NetworkUtils.isWifiEnabled(LoginSambaServerActivity.this)) {
                    Toast.makeText(LoginSambaServerActivity.this, "Please enable Wi-Fi to start the DentaPix server.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Fields are copied before validation, so a failed check still leaves the typed
                // values in mAccount. serverName may be empty, in which case the account list
                // shows the address instead.
                mAccount.serverName = getText(binding.edtServerName);
                mAccount.username = getText(binding.edtUsername);
                mAccount.password = getText(binding.edtPassword);
                mAccount.server = getText(binding.edtServerAddress);

                // Checked in the order username, password, address. Only the first empty field is
                // reported.
                if (mAccount.username.isEmpty()) {
                    showMessage("Please fill user name");
                    return;
                }
                if (mAccount.password.isEmpty()) {
                    showMessage("Please fill password");
                    return;
                }

                if (mAccount.server.isEmpty()) {
                    showMessage("Please fill Server URL");
                    return;
                }

                // The outcome arrives on mCompleteHandler as message code 0 or 1.
                SMBConnection.getInstance().initiateConnection(mAccount, mCompleteHandler);

            }
        });

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int accountID = (bundle.getInt("EXTRA_ACCOUNT_ID"));

            mAccountViewModel.fetchAccountById(accountID).observe(this, this::setItems);
        }
    }

    /**
     * Besides switching to edit mode, this fills the form from the stored row. Submit then resends
     * the saved values unless the user edits them.
     */
    public void setItems(final List<Account> accounts) {
        if (accounts != null && accounts.size() > 0) {
            mAccount = accounts.get(0);
            mIsCreateMode = false;

            binding.edtServerName.setText(mAccount.serverName);
            binding.edtUsername.setText(mAccount.username);
            binding.edtPassword.setText(mAccount.password);
            binding.edtServerAddress.setText(mAccount.server);
        }
    }

    /**
     * Null and empty strings are returned unchanged. A single trailing '/' is dropped.
     */
    private String validateURL(String url) {
        if (url != null && url.length() > 0 && url.charAt(url.length() - 1) == '/') {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }
}
