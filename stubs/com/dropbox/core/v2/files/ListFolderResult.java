// Stand-in for the Dropbox SDK's ListFolderResult: all entries of a local folder in one page.
package com.dropbox.core.v2.files;

import java.util.List;

public class ListFolderResult {
    private final List<Metadata> mEntries;
    private final String mCursor;
    private final boolean mHasMore;

    ListFolderResult(List<Metadata> entries, String cursor, boolean hasMore) {
        mEntries = entries;
        mCursor = cursor;
        mHasMore = hasMore;
    }

    public List<Metadata> getEntries() {
        return mEntries;
    }

    public String getCursor() {
        return mCursor;
    }

    public boolean getHasMore() {
        return mHasMore;
    }
}
