/*
 * Crops one bitmap on a background thread with a ZDocDetect engine and vertex array supplied by
 * the caller, then hands the result to DocumentEditActivity.onFinishCrop on the UI thread. The
 * engine is neither created nor released here, so the caller keeps ownership of it.
 */
package com.torbezo.camera.docscanner.scanner.navigator.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.torbezo.camera.docscanner.scanner.navigator.DocumentEditActivity;

import zallenix.doccrop.ZDocDetect;

import java.lang.ref.WeakReference;

public class CropTask extends AsyncTask<Bitmap, Integer, Bitmap> {

    /**
     * Weak so that a finished or destroyed activity can be collected while the crop runs; in that
     * case the callback is skipped.
     */
    private final WeakReference<DocumentEditActivity> mActivityReference;
    private ZDocDetect mCropEngine;
    private float[] mCropBounds;

    public CropTask(DocumentEditActivity context, ZDocDetect cropEngine, float[] cropVertices) {
        mActivityReference = new WeakReference<>(context);
        mCropEngine = cropEngine;
        mCropBounds = cropVertices;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps[0];
        // A null input skips the engine, and onFinishCrop receives null.
        if (bitmap == null) {
            return null;
        }

        bitmap = mCropEngine.cropDocument(bitmap, mCropBounds);

        return bitmap;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (mActivityReference != null) {
            DocumentEditActivity context = mActivityReference.get();
            if (context != null) {
                context.onFinishCrop(bitmap);
            }
        }
    }
}
