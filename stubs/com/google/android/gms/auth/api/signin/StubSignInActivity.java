// Stand-in for Play services' Google sign-in screen: returns RESULT_OK at once with the local user from cloud.stub.user and cloud.stub.email.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StubSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra("displayName", System.getProperty("cloud.stub.user", "Local User"))
                .putExtra("email", System.getProperty("cloud.stub.email", "local.user@localhost")));
        finish();
    }
}
