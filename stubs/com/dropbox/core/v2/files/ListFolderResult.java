// Stand-in for the Dropbox SDK's ListFolderResult: all entries of a local folder in one page.
package com.dropbox.core.v2.files;

import java.util.List;

public class ListFolderResult {
    private final List<Metadata> mEntries;

    ListFolderResult(List<Metadata> entries) {
        mEntries = entries;
    }

    public List<Metadata> getEntries() {
        return mEntries;
    }
}
