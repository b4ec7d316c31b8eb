// Stand-in for GPUImage's GPUImageView (the GPUImage renderer is not served by any registry): a
// FrameLayout holding an ImageView that shows the given bitmap turned by the GPUImage's rotation.
package com.jalrora.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrora.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends FrameLayout {
    private final GPUImage mGPUImage;
    private final ImageView mImageView;
    private Bitmap mImage;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGPUImage = new GPUImage(context);
        mImageView = new ImageView(context);
        addView(mImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public GPUImage getGPUImage() {
        return mGPUImage;
    }

    /**
     * The given scale type is ignored; FIT_CENTER is always used.
     */
    public void setScaleType(GPUImage.ScaleType scaleType) {
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setFilter(GPUImageFilter filter) {
        mGPUImage.setFilter(filter);
    }

    public void setBackgroundColor(float red, float green, float blue) {
        setBackgroundColor(Color.rgb(red, green, blue));
    }

    public void setImage(Bitmap bitmap) {
        mImage = bitmap;
        requestRender();
    }

    /**
     * Draws at once through the pixel-based filter and rotation, with no GL surface.
     */
    public void requestRender() {
        if (mImage != null) {
            mImageView.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mImage, mGPUImage.getRotation()));
        }
    }
}
