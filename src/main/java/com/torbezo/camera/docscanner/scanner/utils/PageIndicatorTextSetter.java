/*
 * Writes a page label into a TextView from a format string, a zero-based page index and a page
 * count. It remembers the index so that a new count can redraw the label.
 */
package com.torbezo.camera.docscanner.scanner.utils;

import android.view.View;
import android.widget.TextView;

public final class PageIndicatorTextSetter {
    private final TextView mTextView;
    private final String mFormat;
    private int mPageCount;
    private int mCurrentPageIndex;

    public PageIndicatorTextSetter(TextView textView, String format, int nPageCount) {
        this.mTextView = textView;
        this.mFormat = format;
        this.mPageCount = nPageCount;
        this.mCurrentPageIndex = 0;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        this.setPage(this.mCurrentPageIndex);
    }

    public final void setPage(int pageIndex) {
        if (pageIndex < 0) {
            return;
        }
        this.mCurrentPageIndex = pageIndex;

        // The format receives the one-based page number, then the count. With "%d / %d", index 2
        // and count 5 give "3 / 5".
        String formattedTitle = String.format(this.mFormat, pageIndex + 1, this.mPageCount);

        this.mTextView.setText(formattedTitle);

        // An index equal to the count, one past the last page, hides the label.
        if (pageIndex == this.mPageCount) {
            this.mTextView.setVisibility(View.INVISIBLE);
        } else {
            this.mTextView.setVisibility(View.VISIBLE);
        }
    }
}
