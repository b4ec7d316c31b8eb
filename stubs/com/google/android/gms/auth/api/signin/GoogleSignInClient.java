// Stand-in for Play services' GoogleSignInClient: its sign-in intent opens StubSignInActivity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private final Activity mActivity;

    GoogleSignInClient(Activity activity) {
        mActivity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(mActivity, StubSignInActivity.class);
    }
}
