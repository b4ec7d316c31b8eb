package com.torbezo.camera.imageviewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's pager, inflated from activity_image_viewer; its pages are the PhotoViews of
 * ImagePagerAdapter.
 */
public class HackedViewPager extends ViewPager {

    public HackedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
