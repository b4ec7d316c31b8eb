// Stand-in for the Dropbox SDK's Metadata: the name of one entry of a listed folder.
package com.dropbox.core.v2.files;

public class Metadata {
    private final String mName;

    Metadata(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
