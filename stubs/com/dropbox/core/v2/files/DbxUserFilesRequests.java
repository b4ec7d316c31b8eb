// Stand-in for the Dropbox SDK's DbxUserFilesRequests: Dropbox paths ("" is the top) are resolved under the local dropbox/ folder.
package com.dropbox.core.v2.files;

import com.dropbox.core.DbxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DbxUserFilesRequests {
    private final File mRoot;

    public DbxUserFilesRequests(File root) {
        mRoot = root;
        mRoot.mkdirs();
    }

    public ListFolderResult listFolder(String path) throws DbxException {
        File[] children = new File(mRoot, path).listFiles();
        if (children == null) {
            throw new DbxException("path/not_found/: " + path);
        }
        List<Metadata> entries = new ArrayList<>();
        for (File child : children) {
            entries.add(new Metadata(child.getName()));
        }
        return new ListFolderResult(entries, path, false);
    }

    // The first page held every entry, so as on Dropbox nothing follows the cursor.
    public ListFolderResult listFolderContinue(String cursor) throws DbxException {
        return new ListFolderResult(new ArrayList<>(), cursor, false);
    }

    // Like Dropbox, missing parent folders are created too.
    public void createFolderV2(String path) throws DbxException {
        if (!new File(mRoot, path).mkdirs()) {
            throw new DbxException("path/conflict/folder/: " + path);
        }
    }

    public UploadBuilder uploadBuilder(String path) {
        return new UploadBuilder(new File(mRoot, path));
    }
}
