/*
 * Geometry helpers for a four-corner crop given as a flat array x1,y1 through x4,y4.
 */
package com.torbezo.camera.docscanner.scanner.editor.view;

import android.util.SizeF;

public class CropHelper {

    @SuppressWarnings("SuspiciousNameCombination")
    public static SizeF getCropSize(float[] src) {
        float x1 = src[0];
        float y1 = src[1];

        float x2 = src[2];
        float y2 = src[3];

        float x3 = src[4];
        float y3 = src[5];

        float x4 = src[6];
        float y4 = src[7];

        float horizontalA = Math.abs(x2 - x1);
        float verticalA = Math.abs(y4 - y1);

        float horizontalB = Math.abs(x4 - x3);
        float verticalB = Math.abs(y3 - y2);

        return new SizeF(
                Math.min(horizontalA, horizontalB),
                Math.min(verticalA, verticalB));
    }

    /**
     * Divides each coordinate by the view size into the 0-to-1 range and reorders the corners:
     * input corner 4 becomes output corner 1, 3 becomes 2, 1 becomes 3 and 2 becomes 4.
     */
    public static float[] getCropBounds(float[] src, float cropViewWidth,
                                        float cropViewHeight) {
        float[] dst = new float[src.length];

        dst[4] = (src[0] / cropViewWidth);
        dst[5] = (src[1] / cropViewHeight);

        dst[6] = (src[2] / cropViewWidth);
        dst[7] = (src[3] / cropViewHeight);

        dst[0] = (src[6] / cropViewWidth);
        dst[1] = (src[7] / cropViewHeight);

        dst[2] = (src[4] / cropViewWidth);
        dst[3] = (src[5] / cropViewHeight);

        return dst;
    }
}
