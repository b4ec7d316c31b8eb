// Stand-in for the Dropbox SDK's Name: the local user's display name.
package com.dropbox.core.v2.users;

public class Name {
    private final String mDisplayName;

    Name(String displayName) {
        mDisplayName = displayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
