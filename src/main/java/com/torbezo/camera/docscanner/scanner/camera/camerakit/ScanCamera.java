package com.torbezo.camera.docscanner.scanner.camera.camerakit;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;

import zallenix.doccrop.ZDocDetect;

/**
 * The back camera of the scanner screen. Preview frames (NV21, at the largest preview size) go to
 * the preview listener, and the last one is kept for capture.
 */
public class ScanCamera implements Camera.PreviewCallback {

    public interface CameraPreviewListener {
        void onCameraPreviewFrame(byte[] data, ScanCamera camera);
    }

    private final Camera mCamera;
    private final Point mCameraResolution = new Point();
    private Point mScreenResolution = new Point();
    private final boolean mIsPortrait;
    private CameraPreviewListener mPreviewListener;
    private byte[] mLastFrame;

    public ScanCamera(Context context) {
        mCamera = Camera.open();
        for (Camera.Size size : getParams().getSupportedPreviewSizes()) {
            if (size.width * size.height > mCameraResolution.x * mCameraResolution.y) {
                mCameraResolution.set(size.width, size.height);
            }
        }
        // The sensor is landscape: in portrait the preview is shown turned a quarter clockwise.
        mIsPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        mCamera.setDisplayOrientation(mIsPortrait ? 90 : 0);
        mCamera.setPreviewCallback(this);
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Camera.Parameters getParams() {
        return mCamera.getParameters();
    }

    public Camera.Parameters getCameraParameters() {
        return mCamera.getParameters();
    }

    public Point getCameraResolution() {
        return mCameraResolution;
    }

    public Point getScreenResolution() {
        return mScreenResolution;
    }

    public void setScreenResolution(Point screenResolution) {
        mScreenResolution = screenResolution;
    }

    public ZDocDetect.Rotate getRotateMode() {
        return mIsPortrait ? ZDocDetect.Rotate.rot_right : ZDocDetect.Rotate.rot_normal;
    }

    public void setCameraPreviewListener(CameraPreviewListener listener) {
        mPreviewListener = listener;
    }

    /**
     * The last preview frame, null before the first.
     */
    public byte[] getLastFrame() {
        return mLastFrame;
    }

    /**
     * In the order the flash button cycles: off, auto, on.
     */
    public String[] getFlashMode() {
        return new String[]{Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON};
    }

    public void setFlashLightMode(String mode) {
        Camera.Parameters params = mCamera.getParameters();
        params.setFlashMode(mode);
        mCamera.setParameters(params);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        mLastFrame = data;
        if (mPreviewListener != null) {
            mPreviewListener.onCameraPreviewFrame(data, this);
        }
    }
}
