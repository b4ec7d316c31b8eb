// Stand-in for the GPUImage renderer (not served by any registry): no GL. It keeps the rotation
// and turns bitmaps by it, pixel by pixel, after applying the filter's own pixel work
// (GPUImageFilter.apply).
package com.jalrora.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrora.gpuimage.filter.GPUImageFilter;
import com.jalrora.gpuimage.util.Rotation;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE }

    private Rotation mRotation = Rotation.NORMAL;
    private GPUImageFilter mFilter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setRotation(Rotation rotation) {
        mRotation = rotation;
    }

    Rotation getRotation() {
        return mRotation;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, Rotation rotation) {
        bitmap = mFilter.apply(bitmap);
        // Quarter turns clockwise on the pixels themselves: (x, y) goes to (h - 1 - y, x).
        for (int turn = 0; turn < rotation.ordinal(); turn++) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            bitmap.getPixels(in, 0, w, 0, 0, w, h);
            for (int i = 0; i < in.length; i++) {
                out[(i % w) * h + h - 1 - i / w] = in[i];
            }
            bitmap = Bitmap.createBitmap(out, h, w, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }
}
