// Stand-in for the Dropbox SDK's DbxException: the error a stand-in Dropbox call fails with.
package com.dropbox.core;

public class DbxException extends Exception {
    public DbxException(String message) {
        super(message);
    }
}
