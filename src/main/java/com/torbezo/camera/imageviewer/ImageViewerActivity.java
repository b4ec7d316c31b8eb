/*
 * Full-screen pager for a list of image paths passed in the launch intent, opened at a chosen
 * position. The edit button sends the current page's path and the patient id to
 * DocumentEditActivity. onResume refreshes the adapter so pages reload on return. finish always
 * reports the current page index back under "position" with RESULT_OK, and onDestroy clears the
 * loader's memory cache.
 */
package com.torbezo.camera.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torbezo.camera.R;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.databinding.ActivityImageViewerBinding;
import com.torbezo.camera.docscanner.scanner.navigator.DocumentEditActivity;
import com.github.velrobex.GlideLoader;

import java.util.ArrayList;

/**
 * ImageViewerActivity: show multi images
 */
public class ImageViewerActivity extends AppCompatActivity {
    /**
     * Intent extra keys read in onCreate: the path list, the starting page, the patient id
     * forwarded to the editor, and whether the edit button shows.
     */
    public static final String EXTRA_IMAGE_PATHS = "EXTRA_IMAGE_PATHS";
    public static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    public static final String EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID";
    public static final String EXTRA_IS_EDITABLE = "EXTRA_IS_EDITABLE";

    private ActivityImageViewerBinding binding;
    private ArrayList<String> mImagePaths = new ArrayList<>(100);
    private HackedViewPager mPageView;
    private ImagePagerAdapter mAdapter;
    private int mPatientID;
    /**
     * Defaults to true, but onCreate overwrites it whenever a bundle exists, and a missing key
     * then reads as false.
     */
    private boolean mIsEditable = true;
    private GlideLoader mGlideLoader;

    private GestureDetector mGestureDetector;

    private final Interpolator mDecelerateInterpolator = new DecelerateInterpolator();
    private final Interpolator mAccelerateInterpolator = new AccelerateInterpolator();
    private final int[] mLocation = new int[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowUtils.fitWindow(binding.getRoot());

        mPageView = findViewById(R.id.imagesView);
        int pageMargin = getResources().getDimensionPixelOffset(R.dimen.margin_large);
        mPageView.setPageMargin(pageMargin);

        Bundle bundle = getIntent().getExtras();
        // Without extras the list is empty and location stays -1, so the pager starts empty and no
        // page jump is posted.
        ArrayList paths = bundle != null ? bundle.getParcelableArrayList(EXTRA_IMAGE_PATHS) : new ArrayList(10);
        mImagePaths.addAll(paths);

        int location = -1;
        if (bundle != null) {
            location = bundle.getInt(EXTRA_CURRENT_POSITION, 0);
            mPatientID = bundle.getInt(EXTRA_PATIENT_ID);
            mIsEditable = bundle.getBoolean(EXTRA_IS_EDITABLE);
        }

        mGlideLoader = new GlideLoader();
        // The adapter copies paths into its own list, while mImagePaths is the copy the edit
        // button indexes by current item.
        mAdapter = new ImagePagerAdapter(this, paths, mGlideLoader);
        mPageView.setAdapter(mAdapter);
        mPageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (location >= 0) {
            // Posted so the jump runs after the pager has been laid out with its adapter, and
            // false skips the scroll animation. For example, EXTRA_CURRENT_POSITION 3 opens on the
            // fourth image.
            mPageView.post(new PageMoveRunnable(location, this));
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current item indexes the same list the adapter was built from, so page n
                // maps to the nth path.
                String path = mImagePaths.get(mPageView.getCurrentItem());
                Intent it = new Intent(ImageViewerActivity.this, DocumentEditActivity.class);
                it.putExtra("EXTRA_SCAN_PHOTO", path);
                it.putExtra("EXTRA_PATIENT_ID", mPatientID);
                startActivity(it);
            }
        });

        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
        binding.editButton.setVisibility(mIsEditable? View.VISIBLE:View.GONE);
        // The view tagged editWord follows the edit button, so both are hidden together when
        // editing is disabled.
        binding.getRoot().findViewWithTag("editWord").setVisibility(binding.editButton.getVisibility());
    }

    @Override
    public final void finish() {
        // Reads the pager before super.finish so the caller's result carries the page the user
        // ended on.
        int position = ((HackedViewPager) findViewById(R.id.imagesView)).getCurrentItem();

        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch goes through the detector first and is then dispatched normally, so the
        // detector never consumes events.
        this.mGestureDetector.onTouchEvent(motionEvent);

        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGlideLoader.clearMemoryCache(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the adapter returns POSITION_NONE, this rebuilds every page, so an image changed
        // in the editor is reloaded on return.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deferred page jump: it holds a target index and the activity, and on run sets the pager to
     * that index without animation.
     */
    public final class PageMoveRunnable implements Runnable {
        public PageMoveRunnable(int currentPageIndex, ImageViewerActivity imageViewerActivity) {
            this.mCurrentPageIndex = currentPageIndex;
            this.mImageActivity = imageViewerActivity;
        }

        @Override
        public final void run() {
            ((HackedViewPager) this.mImageActivity.findViewById(R.id.imagesView)).setCurrentItem(this.mCurrentPageIndex, false);
        }
        private int mCurrentPageIndex;
        private ImageViewerActivity mImageActivity;
    }
}
