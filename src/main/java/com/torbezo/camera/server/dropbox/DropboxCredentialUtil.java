package com.torbezo.camera.server.dropbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.dropbox.core.oauth.DbxCredential;

public class DropboxCredentialUtil {
    private Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * This constructor requires a Context.
     *
     * @param context the context.
     */
    public DropboxCredentialUtil(Context context) {
        mContext = context;
        sharedPreferences = mContext.getSharedPreferences("dropbox-sample", Context.MODE_PRIVATE);
    }

    /**
     * Read the credentials locally from the shared preference.
     *
     * @return the credential, or null if none is stored or it cannot be read.
     */
    public DbxCredential readCredentialLocally() {
        String credentialJson = sharedPreferences.getString("credential", null);

        // An unreadable credential is discarded.
        try {
            return DbxCredential.Reader.readFully(credentialJson);
        } catch (Exception e) {
            // Dropping the stored value makes later reads return null instead of failing on the
            // same parse again.
            removeCredentialLocally();
        }

        return null;
    }

    /**
     * Store the credentials locally in the shared preference.
     *
     * @param dbxCredential the credential to be stored.
     */
    public void storeCredentialLocally(DbxCredential dbxCredential) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("credential", DbxCredential.Writer.writeToString(dbxCredential));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read made straight after already sees the new value.
        editor.apply();
    }

    public void removeCredentialLocally() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("credential");
        editor.apply();
    }

    /**
     * Check if the authentication process is completed.
     *
     * @return true if the process is completed.
     */
    public boolean isAuthenticated() {
        // This parses the stored credential on every call, and as a side effect it removes a
        // credential that cannot be read.
        return readCredentialLocally() != null;
    }

}
