// Stand-in for MSAL's PublicClientApplication and its single-account app: every sign-in and token request succeeds for the local user whose e-mail is cloud.stub.email; callbacks come on the main looper.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    // Like MSAL's own cache, the signed-in state outlives the process.
    private final SharedPreferences mPreferences;

    private PublicClientApplication(Context context) {
        mPreferences = context.getSharedPreferences("cloud-stub-msal", Context.MODE_PRIVATE);
    }

    // The configuration file is not read: the stand-in has nothing to configure.
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        post(() -> listener.onCreated(new PublicClientApplication(context)));
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        mPreferences.edit().putBoolean("signedIn", true).apply();
        post(() -> callback.onSuccess(result()));
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        post(() -> callback.onAccountLoaded(mPreferences.getBoolean("signedIn", false) ? result().getAccount() : null));
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        signIn(activity, null, scopes, callback);
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
        post(() -> callback.onSuccess(result()));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static IAuthenticationResult result() {
        String email = System.getProperty("cloud.stub.email", "local.user@localhost");
        // Like Microsoft's access tokens, each one lasts an hour.
        Date expiresOn = new Date(System.currentTimeMillis() + 60 * 60 * 1000);
        IAccount account = new IAccount() {
            @Override
            public String getUsername() {
                return email;
            }

            @Override
            public String getAuthority() {
                return "https://login.microsoftonline.com/common";
            }
        };
        return new IAuthenticationResult() {
            @Override
            public IAccount getAccount() {
                return account;
            }

            @Override
            public String getAccessToken() {
                return "local:" + email;
            }

            @Override
            public Date getExpiresOn() {
                return expiresOn;
            }
        };
    }
}
