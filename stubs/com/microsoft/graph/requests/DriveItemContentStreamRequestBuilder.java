// Stand-in for the Microsoft Graph SDK's DriveItemContentStreamRequestBuilder: the content of one local file.
package com.microsoft.graph.requests;

import java.io.File;

public class DriveItemContentStreamRequestBuilder {
    private final File mRoot;
    private final File mItem;

    DriveItemContentStreamRequestBuilder(File root, File item) {
        mRoot = root;
        mItem = item;
    }

    public DriveItemContentStreamRequest buildRequest() {
        return new DriveItemContentStreamRequest(mRoot, mItem);
    }
}
