/*
 * Imports a list of image files as scan pages in the background while a progress HUD is shown. For
 * each path it checks free disk space, decodes and if needed shrinks the image, runs document
 * detection with a detector this task owns, and saves either a cropped and filtered page with its
 * bounds or the plain image. Percentages reach the HUD through publishProgress, and onPostExecute
 * frees the detector, dismisses the HUD, tells the controller the import ended and shows a message
 * when the run stopped for lack of space. HUD and controller are held weakly, so either may be
 * gone when results arrive.
 */
package com.torbezo.camera.docscanner.scanner.camera.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.docscanner.filter.CameraFilterHelper;
import com.torbezo.camera.docscanner.filter.ScannerFilter;
import com.torbezo.camera.docscanner.scanner.camera.controller.CaptureHelperController;
import com.torbezo.camera.docscanner.scanner.constant.ScannerConstants;
import com.torbezo.camera.docscanner.scanner.model.DocumentManager;
import com.torbezo.camera.docscanner.scanner.model.ScanPhoto;
import com.torbezo.camera.docscanner.scanner.utils.BitmapUtils;
import com.torbezo.camera.docscanner.scanner.utils.DiskUtils;
import com.torbezo.camera.docscanner.scanner.utils.ScannerUtils;

import zallenix.doccrop.ZDocDetect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImportTask extends AsyncTask<ArrayList<String>, Integer, Boolean> {
    private Context mContext;

    private ArrayList<String> mFilePaths;
    private ZDocDetect mEngine;
    private int mMaxSize = -1;
   private final WeakReference<KProgressHUD> mHudViewReference;
    private final WeakReference<CaptureHelperController> mControllerReference;

    public ImportTask(Context context, KProgressHUD hudView, CaptureHelperController controller) {
        mContext = context;
     mHudViewReference = new WeakReference<KProgressHUD>(hudView);
        mControllerReference = new WeakReference<CaptureHelperController>(controller);
        // Each task creates and owns its own detector, and releases it in onPostExecute.
        mEngine = new ZDocDetect();
        mEngine.create();
    }

    @Override
    protected Boolean doInBackground(ArrayList<String>... params) {
        mFilePaths = params[0];

        SharedPreferences preferences = mContext.getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
        // Here an unset default gives filter index 1; the filter is read once and applied to every
        // file.
        int filterIndex = preferences.getInt("pref_default_filter", 1);
        ScannerFilter.ColorFilter filter = ScannerFilter.ColorFilter.fromIndex(filterIndex);

        for(int i = 0; i < mFilePaths.size(); i++) {
            try {
                // Checked before each file; low space aborts the whole import with false, and
                // files already saved stay saved.
                if (DiskUtils.hasLowSpace(mContext) == true) {
                    return false;
                }

                Bitmap img = BitmapFactory.decodeFile(mFilePaths.get(i));
                if (img == null) {
                    // Files that fail to decode are skipped and publish no progress.
                    continue;
                }

                // Images whose longer side exceeds MAX_TEXTURE_SIZE are fitted into a square of
                // that size before detection.
                if (Math.max(img.getWidth(), img.getHeight()) > ScannerConstants.MAX_TEXTURE_SIZE) {
                    img = BitmapUtils.resizeBitmap(img, ScannerConstants.MAX_TEXTURE_SIZE, ScannerConstants.MAX_TEXTURE_SIZE, BitmapUtils.RequestSizeOptions.RESIZE_FIT);
                }

                ScanPhoto photo = null;
                if (mEngine.detectDocument(img) != 0) {
                    int[] bounds = mEngine.getDocumentBounds();
                    float[] points = new float[8];
                    for(int j = 0; j < 8; j++) {
                        points[j] =  (bounds[j]);
                    }

                    Bitmap cropImg = mEngine.cropDocument(img, points);
                    Bitmap imgFiltered = CameraFilterHelper.setFilter(mContext, cropImg, filter);
                    photo = DocumentManager.sharedDocument().savePhoto(mContext, img, imgFiltered, bounds, filterIndex, true);
                } else {
                    photo = DocumentManager.sharedDocument().savePhoto(mContext, img, true);
                }

                if (photo != null) {
                    // Uses the index before this file, so with four files the reports are 0, 25,
                    // 50 and 75; the loop itself never reports 100.
                    publishProgress((int) (((i / (float) mFilePaths.size()) * 100.0f)));
                }

            } catch (Exception e) {
                // A failure on one file is logged and the loop moves on to the next.
                e.printStackTrace();

            } finally {

                // Runs after every file, including ones left through continue and the low-space
                // return.
                System.gc();
            }
        }

        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (null != mHudViewReference) {
            KProgressHUD hudView = mHudViewReference.get();
            if (hudView != null) {
                hudView.setProgress(progress[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Released here, so the detector created in the constructor lives for exactly one run of
        // the task.
        mEngine.release();
        if (null != mHudViewReference) {
            KProgressHUD hudView = mHudViewReference.get();
            if (hudView != null) {
                hudView.dismiss();
            }
        }

        if (null != mControllerReference) {
            CaptureHelperController controller = mControllerReference.get();
            if (controller != null) {
                controller.onFinishedImport();
            }


            // False only comes from the low-space check, and message 1 is shown for it even when
            // the controller has already been collected.
            if (result == false) {
                ScannerUtils.showMessage(mContext, 1);
            }
        }
    }
}
