/*
 * Turns one captured image file into a saved scan page off the main thread. doInBackground decodes
 * the file at paths[0], signals progress to the finish handler, then asks the detector for
 * document bounds. When bounds are found the image is cropped, colour-filtered with the stored
 * default filter and saved with its bounds; otherwise the uncropped image is saved alone.
 * onPostExecute then hands the resulting ScanPhoto, or null on any failure, to the same handler,
 * which is held weakly so a collected handler simply gets no messages.
 */
package com.torbezo.camera.docscanner.scanner.camera.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.torbezo.camera.docscanner.filter.CameraFilterHelper;
import com.torbezo.camera.docscanner.filter.ScannerFilter;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;

import zallenix.doccrop.ZDocDetect;

import java.lang.ref.WeakReference;

public class CaptureTask extends AsyncTask<String, Integer, ScanPhoto> {
    /**
     * The handler tells the two messages apart by Message.what: 1 arrives once the image has
     * decoded, and 0 arrives at the end with the photo in obj.
     */
    public static int CAPTURE_TASK_PROGRESS = (1);
    public static int CAPTURE_TASK_FINISHED = (0);
   private String TAG = "CaptureTask";

    private Context mContext;

    private final WeakReference<Handler> mWeakFinishHandlerReference;
    private long mCaptureTime;
    private ZDocDetect mDetector;

    public CaptureTask(Context context, Handler finishHandler, ZDocDetect engine) {
        mContext = context;
        mWeakFinishHandlerReference = new WeakReference<Handler>(finishHandler);
        mDetector = engine;
    }

    @Override
    protected ScanPhoto doInBackground(String... paths) {
        ScanPhoto photo = null;

        try {
            String path = paths[0];
            // Taken at the start; in the detected branch it is later turned into elapsed
            // milliseconds covering decode, detection, crop and filter.
            mCaptureTime = System.currentTimeMillis();
            Bitmap img = BitmapFactory.decodeFile(path);
            if (img == null) {
                // An unreadable path ends the task with null before any progress message, and
                // onPostExecute still posts FINISHED with a null photo.
                return null;
            }

            if (mWeakFinishHandlerReference != null) {
                Handler finishHandler = mWeakFinishHandlerReference.get();
                // A handler already gone gets no progress, but the photo is still saved.
                if (finishHandler != null) {
                    finishHandler.sendEmptyMessage(CAPTURE_TASK_PROGRESS);
                }
            }

            int[] outBounds;
            // A nonzero result means bounds were found, and getDocumentBounds is read only after
            // that.
            if (mDetector.detectDocument(img) != 0) {
                outBounds = mDetector.getDocumentBounds();
                float[] points = new float[8];
                points[0] =  (outBounds[0]);
                points[1] = (outBounds[1]);
                points[2] = (outBounds[2]);
                points[3] = (outBounds[3]);
                points[4] = outBounds[4];
                points[5] = outBounds[5];
                points[6] = outBounds[6];
                points[7] = outBounds[7];
                SharedPreferences preferences = mContext.getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
                // Falls back to filter index 0 when no default has been stored.
                int filterIndex = preferences.getInt("pref_default_filter", 0);
                ScannerFilter.ColorFilter filter = ScannerFilter.ColorFilter.fromIndex(filterIndex);

                Bitmap cropImg = mDetector.cropDocument(img, points);
                Bitmap imgFiltered = CameraFilterHelper.setFilter(mContext, cropImg, filter);
                mCaptureTime = System.currentTimeMillis() - mCaptureTime;
                photo = DocumentManager.sharedDocument().savePhoto(mContext, img, imgFiltered, outBounds, filterIndex, true);
            } else {
                photo = DocumentManager.sharedDocument().savePhoto(mContext, img, true);
            }
        } catch (Exception e) {
            // Any failure in detection, filtering or saving leaves photo null, so the handler
            // receives null.
            e.printStackTrace();
        }
        return photo;
    }



    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(ScanPhoto result) {
        if (null != mWeakFinishHandlerReference) {
            Handler finishHandler = mWeakFinishHandlerReference.get();
            if (finishHandler == null) {
                return;
            }
            Message msg = new Message();
            msg.what = CAPTURE_TASK_FINISHED;
            msg.obj = result;
            finishHandler.sendMessage(msg);
        }
    }


}
