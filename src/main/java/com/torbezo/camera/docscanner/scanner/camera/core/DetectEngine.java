package com.torbezo.camera.docscanner.scanner.camera.core;

import android.graphics.Point;

import com.torbezo.camera.docscanner.scanner.camera.camerakit.ScanCamera;
import com.torbezo.camera.docscanner.scanner.camera.task.DetectStateQueue;

import zallenix.doccrop.ZDocDetect;

import java.util.concurrent.locks.ReentrantLock;

public class DetectEngine {

    private ScanCamera mCamera;
    private ZDocDetect mDetector;
    /**
     * Static, so every instance shares the last bounds.
     */
    private static int[] mResultPoints;
    private byte[] mPreviewBuffer;
    private ReentrantLock mEngineLock = new ReentrantLock();

    private boolean mIsProcessing = false;

    public DetectEngine(ScanCamera camera) {
        mCamera = camera;
        mDetector = new ZDocDetect();
        mDetector.create();
    }

    /**
     * Finds a document in an NV21 preview frame. On success points gets 4 corners as x,y pairs in
     * screen coordinates and normalizedPoint the same corners in preview pixels; both need at
     * least 8 entries. Returns false if a frame is already in progress or nothing was found.
     */
    public boolean onProcessFrame(byte[] previewBuffer, float[] points, float[] normalizedPoint) {
        if (mIsProcessing) {
            return false;
        }
        mPreviewBuffer = previewBuffer;
        Point previewSize = mCamera.getCameraResolution();
        Point screenSize = mCamera.getScreenResolution();
        ZDocDetect.Rotate rotateMode = mCamera.getRotateMode();
        mIsProcessing = true;
        mEngineLock.lock();
        int result = mDetector.detectDocumentNV21(mPreviewBuffer, previewSize.x, previewSize.y);
        mEngineLock.unlock();

        // a zero result means no document was found
        if (result == 0) {
            // Reports STATE_FAILED and frees the engine for the next frame.
            DetectStateQueue.getInstance().setState(DetectStateQueue.STATE_FAILED);

            mIsProcessing = false;
            return false;
        }
        mEngineLock.lock();
        mResultPoints = mDetector.getDocumentBounds();
        mEngineLock.unlock();
        // Preview-to-screen scale: with preview width 1920 and screen width 1080, scaleX is
        // 0.5625, so x=960 lands at 540.
        final float scaleX = (float) screenSize.x / previewSize.x;
        final float scaleY = (float) screenSize.y / previewSize.y;

        float x, y;
        for (int p = 0; p < 4; p++) {
            x = mResultPoints[p * 2];
            y = mResultPoints[p * 2 + 1];
            points[p * 2] = x * scaleX;
            points[p * 2 + 1] = y * scaleY;

            normalizedPoint[p * 2] = x;
            normalizedPoint[p * 2 + 1] = y;
        }

        //post process based on rotate mode

        if (rotateMode == ZDocDetect.Rotate.rot_r180) {
            //nothing to do
            for (int p = 0; p < 4; p++) {

            }
        } else if (rotateMode == ZDocDetect.Rotate.rot_left) {
            for (int p = 0; p < 4; p++) {
                float px = points[p * 2];
                float py = points[p * 2 + 1];
                // Quarter turn counter-clockwise: (x, y) becomes (y, screenWidth - x); with screen
                // width 1920, (100, 200) maps to (200, 1820).
                points[p * 2] = py;
                points[p * 2 + 1] = screenSize.x - px;
            }
        } else if (rotateMode == ZDocDetect.Rotate.rot_right) {
            for (int p = 0; p < 4; p++) {
                float px = points[p * 2];
                float py = points[p * 2 + 1];
                // Quarter turn clockwise: (x, y) becomes (screenHeight - y, x); with screen height
                // 1080, (100, 200) maps to (880, 100).
                points[p * 2] = screenSize.y - py;
                points[p * 2 + 1] = px;
            }
        } else {
            //nothing to do

        }

        // The queue gets the unscaled preview-space corners, not the rotated screen ones, so it is
        // given the preview size to measure them against.
        DetectStateQueue.getInstance().onProcess(normalizedPoint, previewSize.x, previewSize.y);

        mIsProcessing = false;
        return true;
    }
}
