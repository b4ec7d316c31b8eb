// Stand-in for the Microsoft Graph SDK's DriveItemRequest: reads one drive item, failing like Graph's 404 when it is not there.
package com.microsoft.graph.requests;

import com.microsoft.graph.models.DriveItem;

import java.io.File;

public class DriveItemRequest {
    private final File mRoot;
    private final File mItem;

    DriveItemRequest(File root, File item) {
        mRoot = root;
        mItem = item;
    }

    public DriveItem get() {
        if (!mItem.exists()) {
            throw new IllegalStateException("404 itemNotFound: " + mItem);
        }
        return DriveItemRequestBuilder.driveItem(mRoot, mItem);
    }
}
