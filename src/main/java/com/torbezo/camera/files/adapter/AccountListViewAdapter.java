/*
 * Shows storage accounts as cards, one per Account, and reports a tap on a card back to the host.
 * The host passes the list to the constructor and can swap it with setItems, which redraws every
 * row; the adapter keeps the list it was given, not its own copy. Each bound row gets a background
 * color, a logo and a type label chosen from the account type. Each holder forwards a tap to the
 * registered listener along with the Account at the holder's current position.
 */
package com.torbezo.camera.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.database.entity.Account;

import java.util.List;

public class AccountListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by onBindViewHolder and by the holders' click handler; both index it by adapter
     * position.
     */
    private List<Account> mAccounts;
    /**
     * Used only to resolve the card colors while binding.
     */
    private Context mContext;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnAccountListItemClickListener mOnAccountListItemClickListener;

    /**
     * The list must not be null, because getItemCount reads its size.
     */
    public AccountListViewAdapter(@NonNull List<Account> accountList,
                                  AccountViewModel viewModel, Context context) {
        this.mAccounts = accountList;
        mContext = context;
    }

    public void setOnAccountListItemClickListener(OnAccountListItemClickListener listener) {
        this.mOnAccountListItemClickListener = listener;
    }

    /**
     * Implemented by the host to act on the Account whose card was tapped.
     */
    public interface OnAccountListItemClickListener {
        void onClicked(@NonNull Account account);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView can add the row itself, while parent still
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.layout_list_accounts_item, parent, false);
        return new AccountListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Account account = mAccounts.get(position);

        AccountListViewHolder viewHolder = (AccountListViewHolder) holder;
        // The username is the default label, and the Samba case below replaces it.
        viewHolder.mNameTextView.setText(account.username);
        // 0: local server, 1: Dropbox, 2: Google Drive, 3: OneDrive
        switch (account.accounttype) {
            case Account.ACCOUNT_TYPE_SAMBA:
                viewHolder.mCardContainerView.setCardBackgroundColor(
                        mContext.getColor(R.color.account_card_samba_color)
                );
                viewHolder.mLogoImageView.setImageResource(
                        R.drawable.ic_samba_server
                );
                viewHolder.mAccountTypeNameView.setText("Local Server");
                // For a local server the label prefers the display name and falls back to the
                // server field. For example, an empty serverName with server "files" shows
                // "files". serverName must not be null here.
                if (account.serverName.isEmpty()) {
                    viewHolder.mNameTextView.setText(account.server);
                } else {
                    viewHolder.mNameTextView.setText(account.serverName);
                }
                break;
            case Account.ACCOUNT_TYPE_DROPBOX:
                viewHolder.mCardContainerView.setCardBackgroundColor(
                        mContext.getColor(R.color.account_card_dropbox_color)
                );
                viewHolder.mLogoImageView.setImageResource(
                        R.drawable.ic_dropbox
                );
                viewHolder.mAccountTypeNameView.setText("Dropbox");
                break;
            case Account.ACCOUNT_TYPE_GOOGLE_DRIVE:
                viewHolder.mCardContainerView.setCardBackgroundColor(
                        mContext.getColor(R.color.account_card_google_drive_color)
                );
                viewHolder.mLogoImageView.setImageResource(
                        R.drawable.ic_google_drive
                );
                viewHolder.mAccountTypeNameView.setText("Google Driver");
                break;
            case Account.ACCOUNT_TYPE_ONE_DRIVE:
                viewHolder.mCardContainerView.setCardBackgroundColor(
                        mContext.getColor(R.color.account_card_one_drive_color)
                );
                viewHolder.mLogoImageView.setImageResource(
                        R.drawable.ic_onedrive
                );
                viewHolder.mAccountTypeNameView.setText("One Drive");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    /**
     * Swaps the list reference and redraws every row, because the adapter cannot tell which
     * entries changed.
     */
    public void setItems(List<Account> accounts) {
        mAccounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so it can read mAccounts and the adapter's listener.
     */
    public class AccountListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView mNameTextView;
        public ImageView mLogoImageView;
        public CardView mCardContainerView;
        public TextView mAccountTypeNameView;

        AccountListViewHolder(View itemView) {
            super(itemView);
            // The whole card takes the tap, not only its text.
            itemView.setOnClickListener(this);
            mCardContainerView = itemView.findViewById(R.id.card_container_view);
            mNameTextView = itemView.findViewById(R.id.account_name);
            mLogoImageView = itemView.findViewById(R.id.account_logo);
            mAccountTypeNameView = itemView.findViewById(R.id.account_type_name);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION covers a tap on a row that was removed or is waiting for its next
            // layout; indexing with it would throw.
            if (mOnAccountListItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnAccountListItemClickListener.onClicked(
                        mAccounts.get(getAdapterPosition())
                );
            }
        }
    }
}
