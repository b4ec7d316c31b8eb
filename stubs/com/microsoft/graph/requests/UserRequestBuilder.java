// Stand-in for the Microsoft Graph SDK's UserRequestBuilder: the signed-in user's drive, kept in a local folder.
package com.microsoft.graph.requests;

import java.io.File;

public class UserRequestBuilder {
    private final File mRoot;

    UserRequestBuilder(File root) {
        mRoot = root;
    }

    public DriveRequestBuilder drive() {
        return new DriveRequestBuilder(mRoot);
    }
}
