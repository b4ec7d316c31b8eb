package com.torbezo.camera.docscanner.scanner.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public enum RequestSizeOptions {
        RESIZE_FIT
    }

    /**
     * RESIZE_FIT scales the bitmap down, keeping its aspect ratio, to fit within reqWidth x
     * reqHeight; a bitmap that already fits is returned as is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
