/*
 * Gives every RecyclerView item the same margin on all four sides.
 */
package com.torbezo.camera.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing, in pixels, on every side of each grid item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public GridItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    /**
     * getDimensionPixelSize turns the dimension resource into whole pixels.
     */
    public GridItemDecoration(Context context, @DimenRes int spacingId) {
        this(context.getResources().getDimensionPixelSize(spacingId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring offsets add up: with 8 px spacing, items sit 16 px apart but only 8 px from
        // the list edges.
        outRect.set(mSpacing, mSpacing, mSpacing, mSpacing);
    }
}
