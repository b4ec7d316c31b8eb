// Stand-in for the CameraKit camera view (not served by any registry): no camera device. A
// capture delivers, on the main looper, a JPEG of the image file named by the system property
// camera.stub.image, else of a plain gray 640x480 frame.
package com.torbezo.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class CameraView extends FrameLayout {
    public interface ImageCallback {
        void onImage(byte[] jpeg);
    }

    private int mFlash;
    private int mFacing;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    public void captureImage(ImageCallback callback) {
        String path = System.getProperty("camera.stub.image");
        Bitmap frame;
        if (path != null) {
            frame = BitmapFactory.decodeFile(path);
        } else {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        new Handler(Looper.getMainLooper()).post(() -> callback.onImage(jpeg));
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    public int getFlash() {
        return mFlash;
    }

    public int toggleFacing() {
        mFacing = 1 - mFacing;
        return mFacing;
    }
}
