// Stand-in for the Drive v3 client's File: the metadata of one Drive file or folder.
package com.google.api.services.drive.model;

import java.util.List;

/**
 * Holds only id, name, MIME type and parents, far fewer fields than Drive's.
 */
public class File {
    private String mId;
    private String mName;
    private String mMimeType;
    private List<String> mParents;

    public String getId() {
        return mId;
    }

    public File setId(String id) {
        mId = id;
        return this;
    }

    public String getName() {
        return mName;
    }

    public File setName(String name) {
        mName = name;
        return this;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public File setMimeType(String mimeType) {
        mMimeType = mimeType;
        return this;
    }

    public List<String> getParents() {
        return mParents;
    }

    public File setParents(List<String> parents) {
        mParents = parents;
        return this;
    }
}
