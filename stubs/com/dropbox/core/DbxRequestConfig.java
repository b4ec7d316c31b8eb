// Stand-in for the Dropbox SDK's DbxRequestConfig: the local stand-in client needs no request settings.
package com.dropbox.core;

public class DbxRequestConfig {
    public DbxRequestConfig(String clientIdentifier, String userLocale) {
    }
}
