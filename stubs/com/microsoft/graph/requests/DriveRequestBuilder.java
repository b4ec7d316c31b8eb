// Stand-in for the Microsoft Graph SDK's DriveRequestBuilder: items are found by their id, which is their path under the local folder.
package com.microsoft.graph.requests;

import java.io.File;

public class DriveRequestBuilder {
    private final File mRoot;

    DriveRequestBuilder(File root) {
        mRoot = root;
    }

    public DriveItemRequestBuilder root() {
        return new DriveItemRequestBuilder(mRoot, mRoot);
    }

    public DriveItemRequestBuilder items(String id) {
        return new DriveItemRequestBuilder(mRoot, new File(mRoot, id));
    }
}
