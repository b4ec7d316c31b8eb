/*
 * Signs the user in to a Google account with the Drive file scope and, on success, builds a Drive
 * service wrapped in a helper that callers fetch afterwards. One shared instance keeps the sign-in
 * client, the account and the helper between calls. The host starts sign-in with
 * startLoginFromActivity or startLoginFromFragment and must pass its activity result to
 * onActivityResult. onActivityResult hands a successful result to handleSignInResult, which
 * resolves the account asynchronously, stores it and the helper, and sends 1 to the handler on
 * success or 0 on failure. Until that succeeds, both getters return null.
 */
package com.torbezo.camera.server.googledrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.torbezo.camera.upload.googledrive.GoogleDriveServiceHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.Collections;

public class GoogleDriveAccessManager {

    /**
     * The sign-in screen is launched with this code, and onActivityResult acts only on results
     * that carry it.
     */
    public static final int REQUEST_CODE_SIGN_IN = 1;

    private GoogleSignInAccount mGoogleSignInAccount;
    private GoogleDriveServiceHelper mDriveServiceHelper;
    private GoogleSignInClient mGoogleSignInClient;

    private static final String TAG = "GoogleDriveAccessManager";
    private static GoogleDriveAccessManager sharedManager = null;

    private GoogleDriveAccessManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so an
     * account and helper set by one caller's sign-in are seen by every later caller.
     */
    public static GoogleDriveAccessManager getSharedManager() {
        if (sharedManager == null) {
            sharedManager = new GoogleDriveAccessManager();
        }
        return sharedManager;
    }

    /**
     * Null until handleSignInResult gets a successful account.
     */
    public GoogleSignInAccount getGoogleSignInAccount() {
        return mGoogleSignInAccount;
    }

    /**
     * Null until a sign-in succeeds; each success replaces it.
     */
    public GoogleDriveServiceHelper getDriveServiceHelper() {
        return mDriveServiceHelper;
    }

    /**
     * Starts a sign-in activity {@link #REQUEST_CODE_SIGN_IN}.
     */
    public void startLoginFromActivity(Activity startActivity, Activity contextActivity) {
        // The client is built from contextActivity, but the result goes to startActivity's
        // onActivityResult, which has to forward it here.
        mGoogleSignInClient = buildGoogleSignInClient(contextActivity);
        startActivity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Starts a sign-in fragment {@link #REQUEST_CODE_SIGN_IN}.
     */
    public void startLoginFromFragment(Fragment startFragment, Activity contextActivity) {
        mGoogleSignInClient = buildGoogleSignInClient(contextActivity);
        // The result arrives at the fragment's onActivityResult, not the activity's, so the
        // fragment has to do the forwarding.
        startFragment.startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Handles {@link Activity#onActivityResult(int, int, Intent)}.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent resultData, Handler handler) {
        // Other request codes are ignored. A cancelled result or one without data is also dropped,
        // and then the handler gets no message at all.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                handleSignInResult(context, resultData, handler);
            }
        }
    }

    /**
     * Builds the {@link GoogleSignInClient}.
     */
    private GoogleSignInClient buildGoogleSignInClient(Activity contextActivity) {
        // Default sign-in plus the email address and the DRIVE_FILE scope; the credential built in
        // handleSignInResult asks for the same scope.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                        .build();
        return GoogleSignIn.getClient(contextActivity, signInOptions);
    }

    public void handleSignInResult(Context context, Intent result, Handler handler) {
        // The account resolves asynchronously, so this method returns before either listener runs.
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(googleAccount -> {
                    Log.d(TAG, "Signed in as " + googleAccount.getEmail());

                    mGoogleSignInAccount = googleAccount;

                    // Use the authenticated account to sign in to the Drive service.
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    context, Collections.singleton(DriveScopes.DRIVE_FILE));
                    // Binds the credential to the account that just signed in, so Drive requests
                    // are made as that user.
                    credential.setSelectedAccount(googleAccount.getAccount());

                    Drive googleDriveService =
                            new Drive.Builder(
                                    new NetHttpTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("Drive API Migration")
                                    .build();

                    mDriveServiceHelper = new GoogleDriveServiceHelper(googleDriveService);

                    // 1 means the account and helper are now set; a null handler is allowed.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.e(TAG, "Unable to sign in.", exception);
                        // 0 reports failure, and the account and helper keep whatever values they
                        // had before.
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }
}
