/*
 * Resolves a color state list resource id through the given Context, which applies that context's
 * theme.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

import android.content.Context;
import android.content.res.ColorStateList;

public class ColorStateListUtils {
    public static ColorStateList getColorList(Context context, int resourceId) {
        return context.getColorStateList(resourceId);
    }
}
