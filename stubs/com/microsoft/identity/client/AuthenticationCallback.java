// Stand-in for MSAL's AuthenticationCallback: the result of an interactive sign-in or token request.
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
