/*
 * Loads an image file in the background, tries to detect and crop a document in it, and saves the
 * image as a new ScanPhoto through DocumentManager. The constructor creates a private engine, and
 * doInBackground uses it with the default filter from the "scannerPref" preferences. onPostExecute
 * then releases the engine, dismisses the progress HUD and passes the photo, or null, to
 * DocumentEditActivity.onFinishedLoad.
 */
package com.torbezo.camera.docscanner.scanner.navigator.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.docscanner.filter.CameraFilterHelper;
import com.torbezo.camera.docscanner.filter.ScannerFilter;
import com.torbezo.camera.docscanner.scanner.constant.ScannerConstants;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.navigator.DocumentEditActivity;
import com.torbezo.camera.docscanner.scanner.utils.BitmapUtils;
import com.torbezo.camera.docscanner.scanner.utils.DiskUtils;

import zallenix.doccrop.ZDocDetect;

import java.lang.ref.WeakReference;

public class LoadTask extends AsyncTask<String, Void, ScanPhoto> {

    private ZDocDetect mEngine;
    private String mFilePath;
    private final WeakReference<DocumentEditActivity> mActivityReference;
    private final WeakReference<KProgressHUD> mHudViewReference;
    private String mSaveFileName;
    /**
     * Strong reference to the same activity, used by doInBackground for preferences, the disk
     * check, filtering and saving; the weak reference serves only the final callback.
     */
    private Context mContext;
    private int mMaxSize = -1;

    public LoadTask(DocumentEditActivity context, String saveFileName, KProgressHUD hudView) {
        mContext = context;
        mActivityReference = new WeakReference<>(context);
        mHudViewReference = new WeakReference<>(hudView);

        // The detection engine is created here, once per task, not shared with the caller, and
        // released in onPostExecute.
        mEngine = new ZDocDetect();
        mEngine.create();

        mSaveFileName = saveFileName;
    }

    @Override
    protected ScanPhoto doInBackground(String... strings) {
        ScanPhoto photo = null;
        mFilePath = strings[0];

        // The stored filter index defaults to 0 when unset. It is turned into a ColorFilter for
        // the crop and also saved with the photo as filterId.
        SharedPreferences sharedPref = mContext.getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
        int filterId = sharedPref.getInt("pref_default_filter", 0);
        ScannerFilter.ColorFilter filter = ScannerFilter.ColorFilter.fromIndex(filterId);

        // Low storage or an undecodable file ends the task with a null photo, and onFinishedLoad
        // still receives it. DiskUtils treats storage as low when free space is at most 3% of the
        // total.
        if (DiskUtils.hasLowSpace(mContext)) {
            return photo;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
        if (bitmap == null) {
            return photo;
        }

        // The longer side decides whether to downscale. For example, a 3000x2000 image is resized
        // only if MAX_TEXTURE_SIZE is below 3000.
        int maxSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > ScannerConstants.MAX_TEXTURE_SIZE) {
            bitmap = BitmapUtils.resizeBitmap(bitmap,
                    ScannerConstants.MAX_TEXTURE_SIZE,
                    ScannerConstants.MAX_TEXTURE_SIZE,
                    BitmapUtils.RequestSizeOptions.RESIZE_FIT);
        }

        // A nonzero result means a document was found. Its eight integer bound values are copied
        // into a float array because cropDocument takes floats.
        int documentFound = mEngine.detectDocument(bitmap);
        if (documentFound != 0) {
            int[] imageBounds = mEngine.getDocumentBounds();
            float[] bounds = new float[8];
            for (int i = 0; i< 8; i++) {
                bounds[i] = (float)imageBounds[i];
            }
            Bitmap bCropped = mEngine.cropDocument(bitmap, bounds);
            Bitmap bFiltered = CameraFilterHelper.setFilter(mContext, bCropped, filter);

            // The uncropped, possibly downscaled bitmap is saved alongside the filtered crop, the
            // integer bounds and the filter index.
            photo = DocumentManager.sharedDocument().savePhoto(mContext, mSaveFileName,
                    bitmap, bFiltered, imageBounds, filterId, true, false);
        } else {
            // When no document is detected, the bitmap is saved with no crop, bounds or filter.
            photo = DocumentManager.sharedDocument().savePhoto(mContext, mSaveFileName, bitmap, true, false);
        }

        return photo;
    }

    @Override
    protected void onPostExecute(ScanPhoto photo) {
        mEngine.release();
        if (mHudViewReference != null) {
            KProgressHUD hudView = mHudViewReference.get();
            if (hudView != null) {
                hudView.dismiss();
            }
        }

        if (mActivityReference != null) {
            DocumentEditActivity context = mActivityReference.get();
            if (context != null) {
                context.onFinishedLoad(photo);
            }
        }
    }
}
