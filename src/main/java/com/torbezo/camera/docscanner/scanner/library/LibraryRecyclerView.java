/*
 * RecyclerView subclass that only passes its XML-inflation constructors through to RecyclerView
 * and overrides nothing.
 */
package com.torbezo.camera.docscanner.scanner.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LibraryRecyclerView extends RecyclerView {

    private View transientView;

    public LibraryRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LibraryRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
