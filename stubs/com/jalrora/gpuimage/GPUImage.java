// Stand-in for the GPUImage renderer (not served by any registry): no GL. It keeps the rotation
// and turns bitmaps by it after applying the filter's own pixel work (GPUImageFilter.apply).
package com.jalrora.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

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
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.ordinal() * 90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
