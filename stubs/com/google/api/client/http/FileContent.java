// Stand-in for google-http-client's FileContent: a local file to upload and its type.
package com.google.api.client.http;

import java.io.File;

public class FileContent {
    private final File mFile;

    public FileContent(String type, File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
