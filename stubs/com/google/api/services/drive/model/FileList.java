// Stand-in for the Drive v3 client's FileList: all files a query matched, in one page.
package com.google.api.services.drive.model;

import java.util.List;

public class FileList {
    private final List<File> mFiles;

    public FileList(List<File> files) {
        mFiles = files;
    }

    public List<File> getFiles() {
        return mFiles;
    }
}
