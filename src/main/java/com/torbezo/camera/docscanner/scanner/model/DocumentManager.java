/*
 * Stores scan pages as JPEG files in the app's internal files directory and reads them back. Every
 * savePhoto overload funnels into the eight-argument one, filling in a time-based file name, a
 * full-image region or filter 0 as needed. That method writes the cropped image, the original and
 * a thumbnail sized from the screen width, then returns a new ScanPhoto. The ScanPhoto path
 * methods decide every file name used for saving, updating, loading and deleting.
 */
package com.torbezo.camera.docscanner.scanner.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DocumentManager {

    /**
     * Created eagerly; sharedDocument recreates it only if it is ever null.
     */
    private static DocumentManager manager = new DocumentManager();

    private DocumentManager() {

    }

    public static DocumentManager sharedDocument() {
        if (manager == null) {
            manager = new DocumentManager();
        }

        return manager;
    }

    public int getThumbnailSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // A third of the screen width, e.g. 360 pixels on a 1080-pixel-wide display.
        return metrics.widthPixels / 3;
    }

    public ScanPhoto savePhoto(Context context, Bitmap photo, boolean isDraft) {
        return savePhoto(context, String.format("%d", System.currentTimeMillis()), photo, 0, isDraft, true);
    }

    public ScanPhoto savePhoto(Context context, String uuid, Bitmap photo, boolean isDraft, boolean crop) {
        return savePhoto(context, uuid, photo, 0, isDraft, crop);
    }

    public ScanPhoto savePhoto(Context context, String uuid, Bitmap photo, int filterID, boolean isDraft, boolean crop) {
        // The default region is the whole bitmap, corners in the order top-left, top-right,
        // bottom-right, bottom-left.
        return savePhoto(context, uuid, photo, photo, new int[]{0, 0, photo.getWidth(), 0, photo.getWidth(), photo.getHeight(), 0, photo.getHeight()}, filterID, isDraft, crop);
    }

    public ScanPhoto savePhoto(Context context, Bitmap original, Bitmap crop, int[] region, int filterID, boolean isDraft) {
        return savePhoto(context, String.format("%d", System.currentTimeMillis()), original, crop, region, filterID, isDraft, true);
    }

    public ScanPhoto savePhoto(Context context, String fileName, Bitmap original, Bitmap crop, int[] region, int filterID, boolean isDraft, boolean isCrop) {
        ScanPhoto newPhoto = null;
        String photoPath = context.getFilesDir().getAbsolutePath();
        // New pages get id -1, brightness 50 and order -1, and are unsigned.
        newPhoto = new ScanPhoto(-1, fileName, filterID, 50, -1, false, isDraft);

        int thumbnailSize = getThumbnailSize(context);
        Bitmap thumbnail = null;

        // When isCrop is false no file is written; only the region is recorded on the returned
        // photo.
        if (isCrop) {
            savePhoto(crop, newPhoto.getFilePath(photoPath));

            savePhoto(original, newPhoto.getOriginalFilePath(photoPath));

            int w = crop.getWidth();
            int h = crop.getHeight();

            // Scales so the longer side equals the thumbnail size; a 2000 by 1000 crop with a 360
            // size becomes 360 by 180, with integer division rounding down.
            if (w > h) {
                int thumbHeight = (h * thumbnailSize) / w;
                thumbnail = Bitmap.createScaledBitmap(crop, thumbnailSize, thumbHeight, false);
            } else {
                int thumbWidth = (w * thumbnailSize) / h;
                thumbnail = Bitmap.createScaledBitmap(crop, thumbWidth, thumbnailSize, false);
            }

            savePhoto(thumbnail, newPhoto.getThumbFilePath(photoPath));
        }

        newPhoto.setRegion(region[0], region[1], region[2], region[3], region[4], region[5], region[6], region[7]);

        return newPhoto;
    }

    public boolean updatePhoto(Context context, ScanPhoto photo, Bitmap bitmap) {
        String photoPath = context.getFilesDir().getAbsolutePath();

        int thumbnailSize = getThumbnailSize(context);
        Bitmap thumbnail = null;

        // Overwrites only the main image and thumbnail; the original file is left as it was.
        savePhoto(bitmap, photo.getFilePath(photoPath));

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (w > h) {
            int thumbHeight = (h * thumbnailSize) / w;
            thumbnail = Bitmap.createScaledBitmap(bitmap, thumbnailSize, thumbHeight, false);
        } else {
            int thumbWidth = (w * thumbnailSize) / h;
            thumbnail = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbnailSize, false);
        }

        savePhoto(thumbnail, photo.getThumbFilePath(photoPath));

        // Returns true whatever happened, since write errors are swallowed by the private
        // savePhoto.
        return true;
    }

    /**
     * Removes any existing file first, then writes JPEG at quality 80; I/O failures are only
     * printed, so callers get no signal.
     */
    private void savePhoto(Bitmap bitmap, String filePath) {
        try {
            File file = new File(filePath);

            if (file.exists()) {
                file.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing files are skipped and delete results are ignored.
     */
    public void deletePhotos(Context context, ArrayList<ScanPhoto> items) {
        String photoPath = context.getFilesDir().getAbsolutePath();
        for (int i = 0; i < items.size(); i++) {
            ScanPhoto photo = items.get(i);
            deleteImage(photo.getOriginalFilePath(photoPath));
            deleteImage(photo.getThumbFilePath(photoPath));
            deleteImage(photo.getFilePath(photoPath));
        }
    }

    public boolean deletePhoto(Context context, ScanPhoto photo) {
        String photoPath = context.getFilesDir().getAbsolutePath();
        deleteImage(photo.getOriginalFilePath(photoPath));
        deleteImage(photo.getThumbFilePath(photoPath));
        deleteImage(photo.getFilePath(photoPath));
        return true;
    }

    public Bitmap getOriginalImage(Context context, ScanPhoto photo) {
        String imagePath = context.getFilesDir().getAbsolutePath();
        String originPath = photo.getOriginalFilePath(imagePath);
        File file = new File(originPath);
        if (file.exists()) {
            return BitmapFactory.decodeFile(originPath);
        }
        // Falls back to the processed image when no original was saved; decodeFile returns null if
        // that too cannot be decoded.
        return BitmapFactory.decodeFile(photo.getFilePath(imagePath));
    }

    public Bitmap getImage(Context context, ScanPhoto photo) {
        return BitmapFactory.decodeFile(getImagePath(context, photo));
    }

    public Bitmap getThumbImage(Context context, ScanPhoto photo) {
        return BitmapFactory.decodeFile(getThumbImagePath(context, photo));
    }

    public String getImagePath(Context context, ScanPhoto photo) {
        String imagePath = context.getFilesDir().getAbsolutePath();
        return photo.getFilePath(imagePath);
    }

    public String getThumbImagePath(Context context, ScanPhoto photo) {
        String imagePath = context.getFilesDir().getAbsolutePath();
        return photo.getThumbFilePath(imagePath);
    }

    /**
     * Returns false when the file is absent or the delete fails.
     */
    private boolean deleteImage(String strPath) {
        boolean bResult = false;
        File file = new File(strPath);
        if (file.exists()) {
            bResult = file.delete();
        }

        return bResult;
    }
}
