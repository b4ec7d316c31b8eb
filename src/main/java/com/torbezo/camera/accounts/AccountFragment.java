/*
 * Fragment version of the account list, shown inside the main navigation. It shows saved accounts
 * in a two-column grid and opens the login screen for a new or existing account. The binding and
 * view model are created in onCreateView, and the grid, listeners and add-menu buttons are wired
 * in onViewCreated. The binding is cleared in onDestroyView. Because the view model is scoped to
 * the fragment while the binding and observers follow the view, a recreated view gets a new
 * adapter fed from the same view model.
 */
package com.torbezo.camera.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.torbezo.camera.databinding.FragmentAccountBinding;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.ArrayList;

public class AccountFragment extends Fragment {
    private static final String TAG = "AccountFragment";
    /**
     * Valid only between onCreateView and onDestroyView; code running outside that window would
     * find it null.
     */
    private FragmentAccountBinding binding;
    private AccountViewModel mAccountviewModel;
    private AccountAdapter mAdapter;

    private static final int REQUEST_CODE_SIGN_IN = 1;
    GoogleSignInClient googleSignInClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAccountBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // Applied to the root, then the same root is returned, so the inflated view becomes the
        // fragment's view.
        WindowUtils.fitWindowTop(binding.getRoot());

        // Scoped to the fragment rather than its view, so the same instance and its LiveData
        // remain when the view is destroyed and rebuilt, for example on return from the back
        // stack.
        mAccountviewModel = new ViewModelProvider(this)
                .get(AccountViewModel.class);
        return root;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        // Wiring is done here, after onCreateView has returned the view, so the view lifecycle
        // owner used by the LiveData observer exists.
        super.onViewCreated(view, savedInstanceState);

        // Setup recycler view
        this.setupRecyclerView();

        // FAB button click event for Samba login
        binding.fabContainer.sambaButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            // getContext() is non-null here because clicks can only arrive while the view, and so
            // the attached fragment, exists.
            startActivity(new Intent(getContext(), LoginSambaServerActivity.class));
        });

        // FAB button click event for Dropbox login
        binding.fabContainer.dropboxButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(getContext(), LoginDropboxActivity.class));
        });

        // FAB button click event for Google Drive login
        binding.fabContainer.googleDriveButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(getContext(), LoginGoogleDriveActivity.class));
        });

        // FAB button click event for OneDrive login
        binding.fabContainer.oneDriveButton.setOnClickListener(v -> {
            binding.fabContainer.addFab.close(true);
            startActivity(new Intent(getContext(), LoginOneDriveActivity.class));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here rather than in
        // onDestroy.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Runs on every onViewCreated, so each new view gets a fresh layout manager, decoration and
     * adapter. None of them stack up, because each belongs to a new RecyclerView.
     */
    private void setupRecyclerView() {
        // Setup recycler view
        binding.accountListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.accountListView.addItemDecoration(new GridItemDecoration(getActivity(),
                R.dimen.item_decoration));

        // Default animation
        binding.accountListView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AccountAdapter(new ArrayList<>(), mAccountviewModel, this.getContext());
        binding.accountListView.setAdapter(mAdapter);

        // Setup observer
        mAccountviewModel.getAllAccounts().observe(getViewLifecycleOwner(), accounts -> {
            mAdapter.setItems(accounts);
        });

        // Setup adapter data observer
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only full data-set notifications such as notifyDataSetChanged reach this method.
            // Until one arrives, the grid and empty-state views keep their layout visibility.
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
                // Mirrors the activity: the id goes in "EXTRA_ACCOUNT_ID" and the login screen is
                // chosen by type. An unmatched type opens nothing.
                switch (account.accounttype) {
                    case Account.ACCOUNT_TYPE_SAMBA: {
                        Intent intent = new Intent(getContext(), LoginSambaServerActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_DROPBOX: {
                        Intent intent = new Intent(getContext(), LoginDropboxActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_GOOGLE_DRIVE: {
                        Intent intent = new Intent(getContext(), LoginGoogleDriveActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                    case Account.ACCOUNT_TYPE_ONE_DRIVE: {
                        Intent intent = new Intent(getContext(), LoginOneDriveActivity.class);
                        intent.putExtra("EXTRA_ACCOUNT_ID", account.id);
                        startActivity(intent);
                    }
                    break;
                }
            }

            @Override
            public void onDelete(Account account) {
                // The grid updates when the view model's LiveData emits the list without this
                // account.
                mAccountviewModel.delete(account);
            }

        });
    }

}
