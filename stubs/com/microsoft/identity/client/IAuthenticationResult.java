// Stand-in for MSAL's IAuthenticationResult: the account, its access token and when that expires.
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {
    IAccount getAccount();

    String getAccessToken();

    Date getExpiresOn();
}
