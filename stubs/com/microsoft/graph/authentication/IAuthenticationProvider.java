// Stand-in for the Microsoft Graph SDK's IAuthenticationProvider: hands out the token for a request (the local stand-in client does not ask).
package com.microsoft.graph.authentication;

import java.net.URL;
import java.util.concurrent.CompletableFuture;

public interface IAuthenticationProvider {
    CompletableFuture<String> getAuthorizationTokenAsync(URL requestUrl);
}
