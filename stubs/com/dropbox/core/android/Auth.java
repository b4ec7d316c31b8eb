// Stand-in for the Dropbox Android SDK's Auth: sign-in succeeds at once for the local user whose e-mail is cloud.stub.email.
package com.dropbox.core.android;

import android.content.Context;

import com.dropbox.core.oauth.DbxCredential;

public class Auth {
    private static DbxCredential sCredential;

    public static void startOAuth2Authentication(Context context, String appKey) {
        sCredential = new DbxCredential("local:" + System.getProperty("cloud.stub.email", "local.user@localhost"));
    }

    public static DbxCredential getDbxCredential() {
        return sCredential;
    }
}
