// Stand-in for Play services' GoogleSignIn: the sign-in intent opens StubSignInActivity, whose result carries the local user.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("displayName"), data.getStringExtra("email")));
    }
}
