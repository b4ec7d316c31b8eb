// Stand-in for Play services' GoogleSignInAccount: the signed-in local user.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * Unlike Play services, keeps only the name and e-mail.
 */
public class GoogleSignInAccount {
    private final String mDisplayName;
    private final String mEmail;

    GoogleSignInAccount(String displayName, String email) {
        mDisplayName = displayName;
        mEmail = email;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public Account getAccount() {
        return new Account(mEmail, "com.google");
    }
}
