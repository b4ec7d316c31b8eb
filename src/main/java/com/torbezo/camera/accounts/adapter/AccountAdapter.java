/*
 * Shows Account rows as cards in a RecyclerView and forwards taps on a card or its delete button
 * to a listener, along with the Account at that row. Each account's type selects the card colour,
 * logo and type label. The list is held by reference and replaced as a whole through setItems,
 * which redraws every row. Click handlers look up mAccounts at the holder's current adapter
 * position, so they always read the list most recently installed.
 */
package com.torbezo.camera.accounts.adapter;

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

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned directly rather than copied. getItemCount, binding and both click handlers read it,
     * so it must be non-null while the adapter is attached.
     */
    private List<Account> mAccounts;
    private Context mContext;
    /**
     * Null until setOnAccountClickListener is called. Card taps are dropped while it is null.
     */
    private OnAccountClickListener mOnAccountClickListener;

    /**
     * The context is kept so card colours can be resolved during binding.
     */
    public AccountAdapter(List<Account> accounts, AccountViewModel accountViewModel, Context context) {
        this.mAccounts = accounts;
        this.mContext = context;
    }

    public void setOnAccountClickListener(OnAccountClickListener listener) {
        this.mOnAccountClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout params are resolved against it.
        View view = inflater.inflate(R.layout.layout_accounts_item, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Account account = mAccounts.get(position);

        AccountViewHolder viewHolder = (AccountViewHolder) holder;
        // The username is set first as the default label. Only the Samba case below replaces it.
        viewHolder.mNameTextView.setText(account.username);

        // An accounttype outside these four cases sets only the name. The card colour, logo and
        // type label are left as they were.
        switch (account.accounttype) {
            case Account.ACCOUNT_TYPE_SAMBA:
                viewHolder.mCardContainerView.setCardBackgroundColor(mContext.getColor(R.color.account_card_samba_color));
                viewHolder.mLogoImageView.setImageResource(R.drawable.ic_samba_server);
                viewHolder.mAccountTypeNameView.setText("Local Server");
                // For example, an empty serverName shows server instead, while a serverName of
                // "Office" shows "Office".
                if (account.serverName.isEmpty()) {
                    viewHolder.mNameTextView.setText(account.server);
                } else {
                    viewHolder.mNameTextView.setText(account.serverName);
                }

                break;

            case Account.ACCOUNT_TYPE_DROPBOX:
                viewHolder.mCardContainerView.setCardBackgroundColor(mContext.getColor(R.color.account_card_dropbox_color));
                viewHolder.mLogoImageView.setImageResource(R.drawable.ic_dropbox);
                viewHolder.mAccountTypeNameView.setText("Dropbox");
                break;
            case Account.ACCOUNT_TYPE_GOOGLE_DRIVE:
                viewHolder.mCardContainerView.setCardBackgroundColor(mContext.getColor(R.color.account_card_google_drive_color));
                viewHolder.mLogoImageView.setImageResource(R.drawable.ic_google_drive);
                viewHolder.mAccountTypeNameView.setText("Google Drive");
                break;

            case Account.ACCOUNT_TYPE_ONE_DRIVE:
                viewHolder.mCardContainerView.setCardBackgroundColor(mContext.getColor(R.color.account_card_one_drive_color));
                viewHolder.mLogoImageView.setImageResource(R.drawable.ic_onedrive);
                viewHolder.mAccountTypeNameView.setText("OneDrive");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    /**
     * Swaps the list reference and redraws every row without item-level diffing. Positions read by
     * later clicks then index the new list.
     */
    public void setItems(List<Account> accounts) {
        mAccounts = accounts;
        notifyDataSetChanged();
    }


    /**
     * Each callback receives the Account found at the tapped row's adapter position.
     */
    public interface OnAccountClickListener {
        void onClicked(Account model);

        void onDelete(Account model);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView mCardContainerView;
        public TextView mNameTextView;
        public ImageView mLogoImageView;
        public TextView mAccountTypeNameView;
        public ImageView mDeleteButton;

        AccountViewHolder(View itemView) {
            super(itemView);

            // The whole item view triggers onClicked. The delete button has its own listener, so a
            // tap on it goes to onDelete instead.
            itemView.setOnClickListener(this);

            mCardContainerView = itemView.findViewById(R.id.card_container_view);
            mNameTextView = itemView.findViewById(R.id.account_name);
            mLogoImageView = itemView.findViewById(R.id.account_logo);
            mAccountTypeNameView = itemView.findViewById(R.id.account_type_name);
            mDeleteButton = itemView.findViewById(R.id.delete_button);

            mDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than bind time, so the Account
                    // matches the row's current place in mAccounts.
                    mOnAccountClickListener.onDelete(mAccounts.get(getAdapterPosition()));
                }
            });

        }

        @Override
        public void onClick(View view) {
            if (mOnAccountClickListener != null) {
                mOnAccountClickListener.onClicked(mAccounts.get(getAdapterPosition()));

            }
        }

    }
}
