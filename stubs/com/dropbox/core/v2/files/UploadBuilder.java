// Stand-in for the Dropbox SDK's UploadBuilder: writes the stream to the local file, replacing it only in OVERWRITE mode.
package com.dropbox.core.v2.files;

import com.dropbox.core.DbxException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadBuilder {
    private final File mTarget;
    private WriteMode mMode = WriteMode.ADD;

    UploadBuilder(File target) {
        mTarget = target;
    }

    public UploadBuilder withMode(WriteMode mode) {
        mMode = mode;
        return this;
    }

    public void uploadAndFinish(InputStream in) throws DbxException, IOException {
        if (mMode != WriteMode.OVERWRITE && mTarget.exists()) {
            throw new DbxException("path/conflict/file/: " + mTarget.getName());
        }
        mTarget.getParentFile().mkdirs();
        Files.copy(in, mTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
