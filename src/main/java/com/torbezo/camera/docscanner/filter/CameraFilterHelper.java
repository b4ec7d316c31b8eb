package com.torbezo.camera.docscanner.filter;

import android.content.Context;
import android.graphics.Bitmap;

public class CameraFilterHelper {

    /**
     * The filter at the neutral brightness, as the scanner applies it to new pages.
     */
    public static Bitmap setFilter(Context context, Bitmap bitmap, ScannerFilter.ColorFilter filter) {
        return new ScannerFilter(context, filter, 50).apply(bitmap);
    }
}
