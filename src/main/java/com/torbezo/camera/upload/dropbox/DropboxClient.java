/*
 * Shared holder for Dropbox credentials that builds an API client from the locally stored
 * credential on each request. setupClient must run before getClient or refreshToken, since both
 * read through the credential helper it creates.
 */
package com.torbezo.camera.upload.dropbox;

import android.content.Context;

import com.torbezo.camera.server.dropbox.DropboxCredentialUtil;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.DbxClientV2;

/**
 * Dropbox User Client Utility.
 */
public class DropboxClient {

    private static DropboxClient mInstance;

    public static DropboxClient getInstance() {
        if (mInstance == null) {
            mInstance = new DropboxClient();
        }

        return mInstance;
    }

    DropboxCredentialUtil mDropboxCredentialUtil;
    public void setupClient(Context context) {
        mDropboxCredentialUtil = new DropboxCredentialUtil(context);
    }

    public DropboxCredentialUtil getDropboxCredentialUtil() {
        return mDropboxCredentialUtil;
    }

    /**
     * A new client is built per call, so a credential refreshed by refreshToken is picked up by
     * the next call.
     */
    public DbxClientV2 getClient() {
        DbxRequestConfig config = new DbxRequestConfig("dropbox/sample-app", "en_US");

        DbxCredential credential = mDropboxCredentialUtil.readCredentialLocally();

        return new DbxClientV2(config, credential);
    }

    public boolean refreshToken() {
        try {
            DbxRequestConfig config = new DbxRequestConfig("dropbox/sample-app", "en_US");

            DbxCredential credential = mDropboxCredentialUtil.readCredentialLocally();
            credential.refresh(config);

            // Stored only after a successful refresh; any exception returns false and leaves the
            // stored credential as it was.
            mDropboxCredentialUtil.storeCredentialLocally(credential);
        } catch (Exception ignored) {
            return false;
        }

        return true;
    }
}
