// Stand-in for the Microsoft Graph SDK's DriveItemContentStreamRequest: putting bytes writes (or replaces) the local file.
package com.microsoft.graph.requests;

import com.microsoft.graph.models.DriveItem;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class DriveItemContentStreamRequest {
    private final File mRoot;
    private final File mItem;

    DriveItemContentStreamRequest(File root, File item) {
        mRoot = root;
        mItem = item;
    }

    public DriveItem put(byte[] content) {
        try {
            Files.write(mItem.toPath(), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return DriveItemRequestBuilder.driveItem(mRoot, mItem);
    }
}
