/*
 * Runs one account request through AsyncTask: doInBackground makes the call off the main thread
 * and records any DbxException in a field, and onPostExecute, back on the main thread, reads that
 * field to pick the delegate callback.
 */
package com.torbezo.camera.upload.dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Fetches the signed-in user's Dropbox account in the background and reports it, or the error,
 * to the delegate on the main thread.
 */
public class UserAccountTask extends AsyncTask<Void, Void, FullAccount> {
    private final DbxClientV2 mDbxClient;
    private final TaskDelegate mDelegate;
    private Exception mException;

    public interface TaskDelegate {
        void onAccountReceived(FullAccount account);
        void onError(Exception error);
    }

    public UserAccountTask(DbxClientV2 dbxClient, TaskDelegate delegate) {
        mDbxClient = dbxClient;
        mDelegate = delegate;
    }

    @Override
    protected FullAccount doInBackground(Void... params) {
        try {
            return mDbxClient.users().getCurrentAccount();
        } catch (DbxException e) {
            // Kept in a field because doInBackground can return only the account, so null is
            // returned in its place.
            mException = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(FullAccount account) {
        super.onPostExecute(account);
        // The error field, not a null account, picks the branch, so onAccountReceived runs only
        // when no DbxException was caught.
        if (mException != null) {
            mDelegate.onError(mException);
        } else {
            mDelegate.onAccountReceived(account);
        }
    }
}
