// Stand-in for the Microsoft Graph SDK's DriveItemCollectionRequest: posting a child creates a local folder.
package com.microsoft.graph.requests;

import com.microsoft.graph.models.DriveItem;

import java.io.File;

public class DriveItemCollectionRequest {
    private final File mRoot;
    private final File mParent;

    DriveItemCollectionRequest(File root, File parent) {
        mRoot = root;
        mParent = parent;
    }

    // Only folders are posted; a missing parent or a name already taken fails, as on Graph.
    public DriveItem post(DriveItem newDriveItem) {
        File folder = new File(mParent, newDriveItem.name);
        if (!folder.mkdir()) {
            throw new IllegalStateException("cannot create folder " + folder);
        }
        return DriveItemRequestBuilder.driveItem(mRoot, folder);
    }
}
