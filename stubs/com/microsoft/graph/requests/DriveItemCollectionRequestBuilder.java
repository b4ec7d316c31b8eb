// Stand-in for the Microsoft Graph SDK's DriveItemCollectionRequestBuilder: the children of one local folder.
package com.microsoft.graph.requests;

import java.io.File;

public class DriveItemCollectionRequestBuilder {
    private final File mRoot;
    private final File mParent;

    DriveItemCollectionRequestBuilder(File root, File parent) {
        mRoot = root;
        mParent = parent;
    }

    public DriveItemCollectionRequest buildRequest() {
        return new DriveItemCollectionRequest(mRoot, mParent);
    }
}
