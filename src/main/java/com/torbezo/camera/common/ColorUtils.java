/*
 * Formats the low 24 bits of a color as lowercase hex, e.g. 0xFFFF8800 gives #ff8800.
 */
package com.torbezo.camera.common;

public class ColorUtils {
    public static String int2String(int color) {
        return String.format("#%06x", color & 0xFFFFFF);
    }
}
