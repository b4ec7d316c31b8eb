/*
 * Shows the saved accounts in a two-column grid and opens login screens for new or existing
 * accounts. The view model's LiveData list goes into the adapter. An adapter data observer then
 * switches between the grid and an empty-state view. Each button in the expandable add menu closes
 * the menu and opens the login screen for one account type with no extras. Tapping a saved account
 * opens the screen for its type with the account id in "EXTRA_ACCOUNT_ID". Delete requests go to
 * the view model.
 */
package com.torbezo.camera.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.R;
import com.torbezo.camera.accounts.adapter.AccountAdapter;
import com.torbezo.camera.accounts.login.LoginDropboxActivity;
import com.torbezo.camera.accounts.login.LoginGoogleDriveActivity;
import com.torbezo.camera.accounts.login.LoginOneDriveActivity;
import com.torbezo.camera.accounts.login.LoginSambaServerActivity;
import com.torbezo.camera.common.GridItemDecoration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.databinding.ActivityAccountBinding;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.ArrayList;

/**
 * Standalone activity version of the account list, with a toolbar whose navigation button finishes
 * the activity.
 */
public class AccountActivity extends AppCompatActivity {
    private static final String TAG = "AccountActivity";
    private ActivityAccountBinding binding;
    private AccountViewModel mAccountviewModel;
    private AccountAdapter mAdapter;

    private static final int REQUEST_CODE_SIGN_IN = 1;
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());

        // The view model must exist before setupRecyclerView, because the adapter is built with it
        // and the LiveData is read from it.
        mAccountviewModel = new ViewModelProvider(this)
                .get(AccountViewModel.class);

        // Setup recycler view
        this.setupRecyclerView();

        // FAB button click event for Samba login
        binding.fabContainer.sambaButton.setOnClickListener(v -> {
            // Closing the menu first means it is already collapsed when the user returns from the
            // login screen.
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(this, LoginSambaServerActivity.class));
        });

        // FAB button click event for Dropbox login
        binding.fabContainer.dropboxButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(this, LoginDropboxActivity.class));
        });

        // FAB button click event for Google Drive login
        binding.fabContainer.googleDriveButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(this, LoginGoogleDriveActivity.class));
        });

        // FAB button click event for OneDrive login
        binding.fabContainer.oneDriveButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(this, LoginOneDriveActivity.class));
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view hierarchy is no longer referenced through this
        // field.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the grid and wires three things: LiveData to adapter, adapter changes to empty-state
     * visibility, and item clicks to navigation or deletion.
     */
    private void setupRecyclerView() {
        // Setup recycler view
        binding.accountListView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.accountListView.addItemDecoration(new GridItemDecoration(this,
                R.dimen.item_decoration));

        // Default animation
        binding.accountListView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AccountAdapter(new ArrayList<>(), mAccountviewModel, this);
        binding.accountListView.setAdapter(mAdapter);

        // Setup observer
        mAccountviewModel.getAllAccounts().observe(this, accounts -> {
            mAdapter.setItems(accounts);
        });

        // Setup adapter data observer
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the grid and empty-state views switch only on full
            // data-set notifications such as notifyDataSetChanged. Until the first one, both views
            // keep their layout visibility.
            @Override
            public void onChanged() {
                if(mAdapter.getItemCount() == 0) {
                    binding.accountListView.setVisibility(View.GONE);
                    binding.noAccountInfoView.setVisibility(View.VISIBLE);
                } else {
                    binding.accountListView.setVisibility(View.VISIBLE);
                    binding.noAccountInfoView.setVisibility(View.GONE);
                }
            }
        });

        // Setup on account item clicked
        mAdapter.setOnAccountClickListener(new AccountAdapter.OnAccountClickListener() {
            @Override
            public void onClicked(Account account) {
                // Account types not matched by any case open nothing. Each case has its own block
                // so every case can declare its own intent variable.
                switch (account.accounttype) {
                    case Account.ACCOUNT_TYPE_SAMBA: {
                        Intent intent = new Intent(AccountActivity.this, LoginSambaServerActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_DROPBOX: {
                        Intent intent = new Intent(AccountActivity.this, LoginDropboxActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_GOOGLE_DRIVE: {
                        Intent intent = new Intent(AccountActivity.this, LoginGoogleDriveActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_ONE_DRIVE: {
                        Intent intent = new Intent(AccountActivity.this, LoginOneDriveActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                }
            }

            @Override
            public void onDelete(Account account) {
                // Only the view model is told; the grid refreshes when the LiveData emits the
                // updated list.
                mAccountviewModel.delete(account);
            }

        });
    }

}
