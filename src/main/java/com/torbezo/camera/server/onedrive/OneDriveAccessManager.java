/*
 * Signs in to a Microsoft account through MSAL's single-account mode and builds a Microsoft Graph
 * client whose requests carry that account's access token. createClient has to run first: it
 * creates the app object asynchronously from a raw config resource, then loads any account that is
 * already signed in and fetches a token silently, building the Graph client with no user
 * interaction. sign runs an interactive sign-in instead and reports 1 or 0 to the given handler. A
 * lazily created shared instance holds the activity, handler, account and Graph client, while the
 * app object is static. getGraphClient returns null until one of these paths succeeds.
 */
package com.torbezo.camera.server.onedrive;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.torbezo.camera.R;
import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.graph.requests.GraphServiceClient;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

import java.net.URL;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

public class OneDriveAccessManager {

    private static final String TAG = "OneDriveAccessManager";

    /* Azure AD v2 Configs */
    private static final String[] SCOPES = {"files.readwrite"};

    /**
     * Set by createClient and used later by acquireToken as the activity for interactive prompts.
     */
    private Activity mActivity;
    /**
     * Handler from the latest sign call; all three interactive callback outcomes report to it.
     */
    private Handler mSignHandler;

    /**
     * Set only in onCreated, so it stays null until creation has finished successfully.
     */
    private static ISingleAccountPublicClientApplication mSingleAccountApp;
    /**
     * Rebuilt on each successful token fetch, whether silent in getAccessToken or from an
     * interactive sign-in.
     */
    private GraphServiceClient mGraphClient;
    private IAccount mAccount;

    private static OneDriveAccessManager mInstance;

    private OneDriveAccessManager() {
    }

    /**
     * Returns the same instance on every call, so a client built by createClient is seen by later
     * callers.
     */
    public static OneDriveAccessManager getSharedManager() {
        if (mInstance == null) {
            mInstance = new OneDriveAccessManager();
        }
        return mInstance;
    }

    public void sign(Activity activity, Handler handler) {
        // The app object is created asynchronously in createClient. Until that finishes, or when
        // it failed, sign starts no sign-in and reports failure (0) to the handler.
        if (mSingleAccountApp == null) {
            handler.sendEmptyMessage(0);
            return;
        }

        // Stored before signIn starts, so the callback can report to it.
        mSignHandler = handler;
        // No login hint is passed, so the user picks the account in the sign-in UI.
        mSingleAccountApp.signIn(activity, /* loginHint */ null, SCOPES, getAuthInteractiveCallback());
    }

    public GraphServiceClient getGraphClient() {
        return mGraphClient;
    }

    public void createClient(Activity activity) {
        mActivity = activity;
        // Creation is asynchronous; the listener runs later with either the app object or an
        // error.
        PublicClientApplication.createSingleAccountPublicClientApplication(activity,
                R.raw.auth_config_single_account, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        mSingleAccountApp = application;
                        // The app is stored before loadAccount, whose null check would otherwise
                        // end the chain.
                        loadAccount();
                    }

                    @Override
                    public void onError(MsalException exception) {
                        // Only logged; no field changes and no handler is told.
                        Log.d("Error", "Error raised", exception);
                    }
                });
    }

    public IAccount getAccount() {
        return mAccount;
    }

    /**
     * First step of the silent chain: load account, then getAccessToken, then createGraphClient.
     */
    private void loadAccount() {
        if (mSingleAccountApp == null) {
            return;
        }

        mSingleAccountApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(IAccount activeAccount) {
                // Null when no one is signed in, and getAccessToken then returns without building
                // a client.
                mAccount = activeAccount;
                getAccessToken();
            }

            // Account changes are ignored, so mAccount keeps its earlier value.
            @Override
            public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
            }

            // Errors are ignored, which leaves mAccount unset and no Graph client built.
            @Override
            public void onError(MsalException exception) {
            }
        });
    }

    /**
     * Interactive token request that uses the activity from createClient. The result goes only to
     * the caller's callback, and no fields here are updated.
     */
    public void acquireToken(AuthenticationCallback callback) {
        mSingleAccountApp.acquireToken(mActivity, SCOPES, callback);
    }

    // Callback used for interactive requests.
    private AuthenticationCallback getAuthInteractiveCallback() {
        // A new callback is made for each sign call; on success it stores the account returned by
        // the result.
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated");

                /* Successfully got a token, use it to call a protected resource - MSGraph */
                mAccount = authenticationResult.getAccount();
                String accessToken = authenticationResult.getAccessToken();
                // The Graph client is built before the handler is told, so getGraphClient already
                // returns it when message 1 arrives.
                createGraphClient(accessToken, authenticationResult.getExpiresOn());
                mSignHandler.sendEmptyMessage(1);
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception.toString());
                // Errors and cancellation both report 0, so the handler cannot tell them apart.
                mSignHandler.sendEmptyMessage(0);
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "User cancelled login.");
                mSignHandler.sendEmptyMessage(0);
            }
        };
    }

    /**
     * accessToken and expiresOn are captured by the provider, so the built client keeps them for
     * its whole life.
     */
    protected void createGraphClient(String accessToken, Date expiresOn) {
        mGraphClient =
                GraphServiceClient
                        .builder()
                        .authenticationProvider(new IAuthenticationProvider() {
                            @Override
                            public CompletableFuture<String> getAuthorizationTokenAsync(URL requestUrl) {
                                // Every request uses the token captured when the client was built
                                // until it expires. After that, MSAL is asked silently for the
                                // account's renewed token.
                                if (new Date().before(expiresOn)) {
                                    // For example, with a token expiring at 10:00, a request at
                                    // 09:59 gets the captured token without asking MSAL.
                                    return CompletableFuture.completedFuture(accessToken);
                                }
                                CompletableFuture<String> token = new CompletableFuture<>();
                                // Uses mAccount as it is at request time. The renewed token is not
                                // stored back, so once expiresOn has passed every request asks
                                // MSAL again.
                                mSingleAccountApp.acquireTokenSilentAsync(SCOPES, mAccount.getAuthority(), new SilentAuthenticationCallback() {
                                    @Override
                                    public void onSuccess(IAuthenticationResult authenticationResult) {
                                        token.complete(authenticationResult.getAccessToken());
                                    }

                                    @Override
                                    public void onError(MsalException exception) {
                                        // The failure is handed to the Graph request through the
                                        // future's exceptional completion.
                                        token.completeExceptionally(exception);
                                    }
                                });
                                return token;
                            }
                        })
                        .buildClient();
    }

    // Silently acquire a token for the current account and build the Graph client with it.
    private void getAccessToken() {
        // With no signed-in account, no client is built; an interactive sign is then needed.
        if (mAccount == null) {
            return;
        }

        // Silent request with no UI; it can only succeed with the account loaded from the cache.
        mSingleAccountApp.acquireTokenSilentAsync(SCOPES, mAccount.getAuthority(), new SilentAuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                /* Successfully got a token, use it to call a protected resource - MSGraph */
                String accessToken = authenticationResult.getAccessToken();
                createGraphClient(accessToken, authenticationResult.getExpiresOn());
            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
            }
        });
    }
}
