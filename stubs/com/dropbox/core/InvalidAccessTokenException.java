// Stand-in for the Dropbox SDK's InvalidAccessTokenException: the local stand-in accepts every token, so it is never thrown.
package com.dropbox.core;

public class InvalidAccessTokenException extends DbxException {
    public InvalidAccessTokenException(String message) {
        super(message);
    }
}
