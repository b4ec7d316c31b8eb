/*
 * Edits one scanned page: it loads the image, and the user can pick a color filter, set
 * brightness, turn the page and move a four-corner crop region, with the result previewed in a
 * GPU-rendered view and then passed to a save task. onCreate creates the document detection engine
 * and sets the texture limit, then setupController chooses which file to load and starts LoadTask
 * with this activity; onFinishedLoad builds the editor views, wires every control and starts
 * CropTask, and onFinishCrop takes the cropped bitmap for the preview. Every control writes into
 * the shared mEditPhoto. mIsChangedCropRegion decides whether a tab switch re-crops and whether
 * SaveTask gets the original or the already cropped bitmap. onFinishEdit closes the screen.
 */
package com.torbezo.camera.docscanner.scanner.navigator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jalrora.gpuimage.GPUImage;
import com.jalrora.gpuimage.GPUImageView;
import com.jalrora.gpuimage.util.Rotation;
import com.jalrora.progresshud.KProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torbezo.camera.R;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.databinding.ActivityNavigationBinding;
import com.torbezo.camera.docscanner.filter.ScannerFilter;
import com.torbezo.camera.docscanner.filter.ShaderReader;
import com.torbezo.camera.docscanner.scanner.constant.ScannerConstants;
import com.torbezo.camera.docscanner.scanner.editor.view.CropEditorView;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.navigator.task.CropTask;
import com.torbezo.camera.docscanner.scanner.navigator.task.LoadTask;
import com.torbezo.camera.docscanner.scanner.navigator.task.SaveTask;
import com.torbezo.camera.docscanner.scanner.utils.OpenGLUtils;
import com.torbezo.camera.docscanner.scanner.view.FilterSelectorView;

import zallenix.doccrop.ZDocDetect;

import java.io.File;
import java.util.ArrayList;

public class DocumentEditActivity extends AppCompatActivity {
    private static final String TAG = "NavigatorActivity";

    /**
     * Intent extra key for an int read into mPatientID.
     */
    public static final String EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID";
    /**
     * Intent extra key for the path string of the image to edit.
     */
    public static final String EXTRA_SCAN_PHOTO = "EXTRA_SCAN_PHOTO";

    private ActivityNavigationBinding binding;
    private DocumentViewModel mDocumentViewModel;

    /**
     * Starts true and is cleared when a tab switch starts a crop; moving the crop bounds sets it
     * again, and SaveTask also receives it.
     */
    private boolean mIsChangedCropRegion = true;
    private CropEditorView mCropEditorView;
    private GPUImageView mGPUImageView;
    /**
     * Full-size page image that every crop starts from; it is never replaced by a cropped result.
     */
    private Bitmap mOriginalBitmap = null;
    /**
     * Result of the last finished CropTask; stays null until the first crop completes.
     */
    private Bitmap mCropedBitmap = null;
    private ScannerFilter mFilter;
    private ScannerFilter.ColorFilter mCurrentFilterType = ScannerFilter.ColorFilter.FILTER_NORMAL;
    private ScanPhoto mEditPhoto;
    private KProgressHUD mHud;

    private int mPatientID;
    /**
     * Mirrors the progress bar state so the apply action can be refused while a crop or save is
     * running.
     */
    private boolean mIsProgress;
    private String mImagePath;

    /**
     * Shared by every CropTask and SaveTask; created in onCreate and released in onDestroy.
     */
    private ZDocDetect mCropEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        mDocumentViewModel = new ViewModelProvider(this).get(DocumentViewModel.class);

        setContentView(binding.getRoot());
        fitWindow(binding.getRoot());

        // Created before setupController so that it exists by the time the first crop task is
        // built.
        mCropEngine = new ZDocDetect();
        mCropEngine.create();

        setupVars();
        setupController();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Crop and save tasks run one at a time on this executor, so the engine is freed after
        // the last of them.
        AsyncTask.SERIAL_EXECUTOR.execute(mCropEngine::release);
    }

    /**
     * Pads the view on the left, top and right by the system bar insets and leaves the bottom at
     * 0, returning the insets unconsumed so child views still receive them.
     */
    public static void fitWindow(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(innerPadding.left, innerPadding.top, innerPadding.right, 0);
                return insets;
            }
        });
    }

    /**
     * Gives the shared shader reader the application context and sets the global texture size
     * limit that the scanner code reads.
     */
    private void setupVars() {
        ShaderReader.shareReader().setContext(getApplicationContext());

        int maxTextureSize = OpenGLUtils.getMaxTextureSize();
        if (maxTextureSize <= 0) {
            // A query result of 0 or less is treated as unknown and replaced by a fixed 2048.
            ScannerConstants.MAX_TEXTURE_SIZE = 2048;
        }
        else {
            // Keeps 60% of the GPU limit, truncated; for a reported 4096 this gives (int)2457.6 =
            // 2457.
            ScannerConstants.MAX_TEXTURE_SIZE = (int)(maxTextureSize * 0.6f);
        }
    }

    /**
     * Without an intent nothing is loaded and no progress HUD is shown.
     */
    public void setupController() {
        final Intent intent = getIntent();
        if (intent == null) {
            return ;
        }
        Bundle bundle = intent.getExtras();
        mImagePath = bundle.getString(DocumentEditActivity.EXTRA_SCAN_PHOTO);
        mPatientID = bundle.getInt(DocumentEditActivity.EXTRA_PATIENT_ID);

        File file = new File(mImagePath);
        String fileName = file.getName();
        // The file name must contain a dot, because the base name is cut at the last one; for
        // page_12.jpg the base name is page_12.
        String baseName = fileName.substring(0, fileName.lastIndexOf("."));

        String originalBaseName = baseName + "_original";
        // Companion file in the app files directory, for example page_12_original.jpg.
        String originalPath = getFilesDir().getAbsolutePath() + "/" + originalBaseName + ".jpg";

        String editPath = mImagePath;
        File originalFile = new File(originalPath);
        // When that companion file exists, loading starts from it instead of from the image at
        // mImagePath.
        if (!originalFile.exists()) {
            editPath = mImagePath;
        }
        else {
            editPath = originalPath;
        }

        // Non-cancellable spinner that is handed to LoadTask along with the base name.
        mHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel(getString(R.string.on_loading_photo))
                .show();

        LoadTask task = new LoadTask(this, baseName, mHud);
        task.execute(editPath);
    }

    /**
     * Receives the loaded page, builds the editor and crop views, binds every control to
     * mEditPhoto and starts the first crop.
     */
    public void onFinishedLoad(ScanPhoto scanPhoto) {
        mEditPhoto = scanPhoto;

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent and then added to editorContainer; the crop view is stacked on
        // top and kept invisible until the crop tab is chosen.
        View editorView = inflater.inflate(R.layout.fragment_preview_editor, null);
        final View filtersLayout = editorView.findViewById(R.id.filtersLayout);
        final View brightnessLayout = editorView.findViewById(R.id.brightnessLayout);
        final View rotateLayout = editorView.findViewById(R.id.rotateLayout);

        mCropEditorView = (CropEditorView)inflater.inflate(R.layout.fragment_page_edit_crop, null);

        filtersLayout.setVisibility(View.VISIBLE);
        binding.editorContainer.addView(editorView);
        binding.editorContainer.addView(mCropEditorView);
        mCropEditorView.setVisibility(View.INVISIBLE);

        /* Set Filter */
        mCurrentFilterType = ScannerFilter.ColorFilter.fromIndex(mEditPhoto.mFilterID);
        // The filter starts from the page's stored filter index and brightness, so an earlier edit
        // is shown again.
        mFilter = new ScannerFilter(DocumentEditActivity.this, mCurrentFilterType, mEditPhoto.mBrightness);
        // The crop view and every CropTask work on this bitmap.
        mOriginalBitmap = DocumentManager.sharedDocument().getOriginalImage(this, scanPhoto);

        mGPUImageView = (GPUImageView) editorView.findViewById(R.id.pageView);
        mGPUImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        mGPUImageView.setFilter(mFilter);
        mGPUImageView.getGPUImage().setRotation(Rotation.fromIndex(mEditPhoto.mRotation));
        int bg_color = getResources().getColor(R.color.background);
        // Takes the red, green and blue bytes of the color int and scales each to 0..1 for the GL
        // background, dropping alpha; for 0xFF202020 each channel is 32/255, about 0.125.
        int color_r = (bg_color >> 16) & 0xff;
        int color_g = (bg_color >> 8) & 0xff;
        int color_b = (bg_color) & 0xff;
        mGPUImageView.setBackgroundColor(color_r / 255.0f, color_g / 255.0f, color_b / 255.0f);

        // init crop editor view.
        mCropEditorView.setImageBitmap(mOriginalBitmap);
        float imageWidth = mOriginalBitmap.getWidth();
        float imageHeight = mOriginalBitmap.getHeight();

        // The crop view gets the image size in pixels alongside the stored crop region.
        mCropEditorView.mImageWidth = (int)imageWidth;
        mCropEditorView.mImageHeight = (int)imageHeight;
        mCropEditorView.setPageBounds(mEditPhoto.getCropRegion());

        mCropEditorView.setOnUserStopBoundsChangeListener(new CropEditorView.CropBoundsChangeListener() {
            @Override
            public void onCropBoundsChanged(float[] crop, float x, float y) {
                // Only marks the region as changed and stores the corners; the re-crop waits for
                // the next tab switch or for apply.
                mIsChangedCropRegion = true;
                mEditPhoto.setRegion(crop);
            }
        });


        /* Set Bottom Navigation View tab listener */
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            final int itemId = item.getItemId();

            if (itemId == R.id.tab_filters) {
                editorView.setVisibility(View.VISIBLE);
                filtersLayout.setVisibility(View.VISIBLE);
                brightnessLayout.setVisibility(View.GONE);
                rotateLayout.setVisibility(View.GONE);
                mCropEditorView.setVisibility(View.GONE);
            } else if (itemId == R.id.tab_brightness) {
                editorView.setVisibility(View.VISIBLE);
                filtersLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
                rotateLayout.setVisibility(View.GONE);
                mCropEditorView.setVisibility(View.GONE);
            } else if (itemId == R.id.tab_crop) {
                // The crop tab hides the preview with INVISIBLE, while the other tabs remove the
                // crop view with GONE.
                editorView.setVisibility(View.INVISIBLE);
                mCropEditorView.setVisibility(View.VISIBLE);
            } else if (itemId == R.id.tab_rotate) {
                editorView.setVisibility(View.VISIBLE);
                filtersLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                rotateLayout.setVisibility(View.VISIBLE);
                mCropEditorView.setVisibility(View.GONE);
            }

            // After any tab switch with a changed region, the original is cropped again, so
            // leaving the crop tab refreshes the preview with the new corners.
            if (mIsChangedCropRegion) {
                mIsChangedCropRegion = false;

                float[] cropRegion = mEditPhoto.getCropRegion();
                showProgress(true);

                CropTask task = new CropTask(this, mCropEngine, cropRegion);
                task.execute(mOriginalBitmap);
            }
            // Returning true lets the navigation bar show the tapped item as selected.
            return true;
        });

        // filters view controller
        final FilterSelectorView filterOriginalView = (FilterSelectorView)filtersLayout.findViewById(R.id.filterOriginal);
        final FilterSelectorView filterAutoView = (FilterSelectorView)filtersLayout.findViewById(R.id.filterAuto);
        final FilterSelectorView filterGrayScaleView = (FilterSelectorView)filtersLayout.findViewById(R.id.filterGrayScale);
        final FilterSelectorView filterBlackWhiteView = (FilterSelectorView)filtersLayout.findViewById(R.id.filterBlackWhite);

        // A view's position in this list is the filter index stored in mFilterID and passed to
        // ColorFilter.fromIndex.
        final ArrayList<FilterSelectorView> filterMenu = new ArrayList<FilterSelectorView>();
        filterMenu.add(filterOriginalView);
        filterMenu.add(filterAutoView);
        filterMenu.add(filterGrayScaleView);
        filterMenu.add(filterBlackWhiteView);

        // The loop at the end of this block replaces this default with the selection that matches
        // the stored filter index.
        filterOriginalView.setSelected(true);
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the click comes from a view that is not in the list, the index stays 0.
                int selectedIndex = 0;
                for (int i = 0; i < filterMenu.size(); ++i) {
                    FilterSelectorView filterSelectorView = filterMenu.get(i);
                    boolean isSelected = view == filterSelectorView;
                    if (isSelected) {
                        selectedIndex = i;
                    }
                    filterSelectorView.setSelected(isSelected);
                }
                mEditPhoto.mFilterID = selectedIndex;
                mCurrentFilterType = ScannerFilter.ColorFilter.fromIndex(selectedIndex);

                // A new filter object is built for each choice, carrying the current brightness so
                // that switching filters keeps the slider value.
                mFilter = new ScannerFilter(DocumentEditActivity.this, mCurrentFilterType, mEditPhoto.mBrightness);
                mGPUImageView.setFilter(mFilter);
                mGPUImageView.requestRender();
            }
        };

        for (int i = 0 ; i < filterMenu.size(); ++i) {
            filterMenu.get(i).setOnClickListener(menuClickListener);
            filterMenu.get(i).setSelected(mEditPhoto.mFilterID == i ? true : false);
        }

        // brightness view controller
        SeekBar brightnessSeekBar = (SeekBar)brightnessLayout.findViewById(R.id.brightnessSeekBar);

        // setProgress is called before the listener is attached, so showing the stored brightness
        // does not write it back.
        brightnessSeekBar.setProgress(mEditPhoto.mBrightness);
        // Runs for every progress change, not only user drags; it updates the live filter in place
        // and the page's stored brightness.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int level, boolean fromUser) {
                mFilter.setBrightness(level);
                mEditPhoto.mBrightness = level;

                mGPUImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // rotation view controller
        ImageView rotateCcwButton = (ImageView)rotateLayout.findViewById(R.id.rotateCcw);
        ImageView rotateCwButton = (ImageView)rotateLayout.findViewById(R.id.rotateCw);

        // Rotation changes only the GPU render and the stored index; the bitmaps stay as they are.
        View.OnClickListener rotateOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int id = view.getId();
                // Any id other than the two buttons turns counterclockwise.
                boolean clockwise = false;
                if (id == R.id.rotateCcw) {
                    clockwise = false;
                }
                else if (id == R.id.rotateCw) {
                    clockwise = true;
                }

                final int newRotation = Rotation.nextIndex(mEditPhoto.mRotation, clockwise);
                mEditPhoto.mRotation = newRotation;
                mGPUImageView.getGPUImage().setRotation(Rotation.fromIndex(newRotation));
                mGPUImageView.requestRender();
            }
        };

        rotateCcwButton.setOnClickListener(rotateOnClick);
        rotateCwButton.setOnClickListener(rotateOnClick);

        /* Init toolbar menu */
        setEditorToolbar();

        /* set image for showing */
        float[] cropRegion = mEditPhoto.getCropRegion();
        // First crop with the stored region, so the preview opens on the cropped page rather than
        // on the full image.
        showProgress(true);

        CropTask task = new CropTask(this, mCropEngine, cropRegion);
        task.execute(mOriginalBitmap);
    }

    /**
     * Clears the toolbar menu before inflating it, so calling this again does not duplicate items.
     */
    private void setEditorToolbar() {
        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.getMenu().clear();

        getMenuInflater().inflate(R.menu.preview_toolbar_rename, toolbar.getMenu());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back closes the editor without saving the changes held in mEditPhoto.
                finish();
            }
        });

        toolbar.setOnMenuItemClickListener(new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menuApply) {
                    // Returns false and does nothing while a crop or save is in progress.
                    if (mIsProgress) {
                        return false;
                    }
                    showProgress(true);

                    // The changed-region flag is passed on: when it is set, SaveTask gets the full
                    // original together with the engine; otherwise it gets the last cropped
                    // bitmap.
                    SaveTask task = new SaveTask(DocumentEditActivity.this, mEditPhoto, mCurrentFilterType, mCropEngine, mIsChangedCropRegion);

                    if (mIsChangedCropRegion) {
                        task.execute(mOriginalBitmap);
                    } else {
                        task.execute(mCropedBitmap);
                    }
                }

                return true;
            }
        });
    }

    /**
     * Hides the progress bar first, even for a null result, and a null bitmap leaves the previous
     * preview in place.
     */
    public void onFinishCrop(Bitmap bitmap) {
        showProgress(false);
        if (bitmap == null) {
            return ;
        }

        mCropedBitmap = bitmap;

        // set cropped image in gpuImageView
        mGPUImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        mGPUImageView.setImage(mCropedBitmap);

        mGPUImageView.requestRender();
    }

    public void onFinishEdit() {
        // Builds a file URI for the page's image path and a Glide request for it sized 150x200,
        // then closes the activity.
        Uri uri = Uri.fromFile(new File(DocumentManager.sharedDocument().getImagePath(this, mEditPhoto)));
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(150, 200);

        finish();
    }

    private void showProgress(boolean show) {
        // Kept together with the progress bar's visibility; the apply handler reads it.
        mIsProgress = show;
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
