// Stand-in for the Microsoft Graph SDK's DriveItemRequestBuilder: one drive item, a local file or folder.
package com.microsoft.graph.requests;

import com.microsoft.graph.models.DriveItem;

import java.io.File;

public class DriveItemRequestBuilder {
    private final File mRoot;
    private final File mItem;

    DriveItemRequestBuilder(File root, File item) {
        mRoot = root;
        mItem = item;
    }

    public DriveItemRequestBuilder itemWithPath(String path) {
        return new DriveItemRequestBuilder(mRoot, new File(mItem, path));
    }

    public DriveItemCollectionRequestBuilder children() {
        return new DriveItemCollectionRequestBuilder(mRoot, mItem);
    }

    public DriveItemContentStreamRequestBuilder content() {
        return new DriveItemContentStreamRequestBuilder(mRoot, mItem);
    }

    public DriveItemRequest buildRequest() {
        return new DriveItemRequest(mRoot, mItem);
    }

    /**
     * Only id and name are filled, so folder stays null even for folders, unlike Graph.
     */
    static DriveItem driveItem(File root, File item) {
        DriveItem driveItem = new DriveItem();
        driveItem.id = root.toPath().relativize(item.toPath()).toString();
        driveItem.name = item.getName();
        return driveItem;
    }
}
