// Stand-in for MSAL's IAuthenticationResult: the account and its access token.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    IAccount getAccount();

    String getAccessToken();
}
