/*
 * Plain mutable holder; id and name stay null until their setters run.
 */
package com.torbezo.camera.upload.googledrive;

/**
 * Id and name of one Drive file.
 */
public class GoogleDriveFileHolder {
    private String mId;
    private String mName;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
