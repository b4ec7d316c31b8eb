/*
 * Supplies ViewPager pages, each showing one image path in a zoomable PhotoView that is handed to
 * the Glide loader. Pages removed by destroyItem are parked in a cache and reused by
 * instantiateItem. Every page reports POSITION_NONE, so a data-set change rebuilds all visible
 * pages.
 */
package com.torbezo.camera.imageviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.velrobex.GlideLoader;

import java.util.ArrayList;
import java.util.LinkedList;

public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> mPhotoPaths = new ArrayList<>(100);
    /**
     * Views taken off the pager wait here; instantiateItem pops the head of this list before it
     * creates a new view.
     */
    private LinkedList<PhotoView> viewCache = new LinkedList<>();
    private GlideLoader mGlideLoader;

    public ImagePagerAdapter(Context context, ArrayList paths, GlideLoader glideLoader) {
        mContext = context;
        mGlideLoader = glideLoader;
        mPhotoPaths.addAll(paths);
    }

    @Override
    public int getCount() {
        return mPhotoPaths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoView view = (PhotoView) object;
        container.removeView((View) object);
        viewCache.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = viewCache.size() > 0 ? viewCache.remove() : new PhotoView(mContext);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mGlideLoader.loadPreImage(mContext, view, mPhotoPaths.get(position));

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged drop and re-instantiate every page, which reloads each image
        // from its path.
        return POSITION_NONE;
    }
}
