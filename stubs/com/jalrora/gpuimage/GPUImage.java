// Stand-in for the GPUImage renderer (not served by any registry): no GL. It keeps the rotation
// and turns bitmaps by it; filters are not rendered.
package com.jalrora.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.jalrora.gpuimage.filter.GPUImageFilter;
import com.jalrora.gpuimage.util.Rotation;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE }

    private Rotation mRotation = Rotation.NORMAL;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setRotation(Rotation rotation) {
        mRotation = rotation;
    }

    Rotation getRotation() {
        return mRotation;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, Rotation rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.ordinal() * 90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
