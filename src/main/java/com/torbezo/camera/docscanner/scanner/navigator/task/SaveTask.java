/*
 * Rebuilds an edited page in the background and stores it in the given ScanPhoto via
 * DocumentManager. It optionally crops the source bitmap to the photo's stored crop region, then
 * renders it through GPUImage with the chosen ScannerFilter, brightness and rotation. The crop
 * engine comes from the caller and is not released here. DocumentEditActivity.onFinishEdit is
 * called afterwards whatever the outcome.
 */
package com.torbezo.camera.docscanner.scanner.navigator.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jalrora.gpuimage.GPUImage;
import com.jalrora.gpuimage.util.Rotation;
import com.torbezo.camera.docscanner.filter.ScannerFilter;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.navigator.DocumentEditActivity;

import zallenix.doccrop.ZDocDetect;

import java.lang.ref.WeakReference;

public class SaveTask extends AsyncTask<Bitmap, Integer, Boolean> {

    private final WeakReference<DocumentEditActivity> mActivityReference;
    private ScanPhoto mPhoto;
    private ZDocDetect mCropEngine;
    private ScannerFilter.ColorFilter mFilterType;
    private Context mContext;
    private boolean mIsCrop;

    public SaveTask(DocumentEditActivity context, ScanPhoto photo, ScannerFilter.ColorFilter filterType, ZDocDetect cropEngine, boolean isCrop) {
        mContext = context;
        mActivityReference = new WeakReference<>(context);

        mPhoto = photo;
        mFilterType = filterType;
        mCropEngine = cropEngine;
        mIsCrop = isCrop;
    }

    @Override
    protected Boolean doInBackground(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps[0];
        // A null source returns false without touching the photo. onPostExecute ignores the flag,
        // so onFinishEdit runs in this case too.
        if (bitmap == null) {
            return false;
        }

        if (mIsCrop) {
            float[] bounds = mPhoto.getCropRegion();
            bitmap = mCropEngine.cropDocument(bitmap, bounds);
        }

        GPUImage gpuImage = new GPUImage(mContext);
        gpuImage.setFilter(new ScannerFilter(mContext, mFilterType, mPhoto.mBrightness));
        // mRotation is an index passed to Rotation.fromIndex, and mBrightness feeds the filter, so
        // both must be set on the photo before the task runs.
        Bitmap result = gpuImage.getBitmapWithFilterApplied(bitmap, Rotation.fromIndex(mPhoto.mRotation));

        // The photo is marked unsigned before the updated image is stored.
        mPhoto.mIsSigned = false;
        DocumentManager.sharedDocument().updatePhoto(mContext, mPhoto, result);

        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Boolean ret) {
        if (mActivityReference != null) {
            DocumentEditActivity context = mActivityReference.get();
            if (context != null) {
                context.onFinishEdit();
            }
        }
    }
}
