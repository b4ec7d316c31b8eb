/*
 * Drives the capture and flash buttons of the scanner camera screen. Each flash tap moves through
 * a three-step cycle, setting the camera's flash mode and the matching icon together.
 * startAnimatedCapture runs a one-second countdown animation on the capture button. An import
 * flag, set by onStartImport and cleared by onFinishedImport, blocks new countdowns while it is
 * set.
 */
package com.torbezo.camera.docscanner.scanner.camera.controller;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.R;
import com.torbezo.camera.docscanner.scanner.camera.camerakit.ScanCamera;
import com.torbezo.camera.docscanner.scanner.camera.view.timerbutton.TimerFloatingActionButton;
import com.torbezo.camera.docscanner.scanner.camera.view.timerbutton.TimerFloatingAnimationListener;
import com.torbezo.camera.docscanner.scanner.camera.view.timerbutton.TimerFloatingAnimator;
import com.github.clans.fab.FloatingActionButton;

public final class CaptureHelperController extends BaseCameraController {

    private TimerFloatingActionButton mCameraButton;
    private FloatingActionButton mFlashButton;

    private KProgressHUD mHud;

    private ScanCamera mCamera;
    /**
     * Index into both the camera's flash mode array and the icon array; 0 pairs with the flash-off
     * icon.
     */
    private int mFlashMode = 0;

    private boolean mIsImporting = false;

    public CaptureHelperController(Activity activity, ScanCamera camera, TimerFloatingActionButton takeButton, FloatingActionButton flashButton) {
        super(activity);
        this.mCamera = camera;
        this.mCameraButton = takeButton;
        this.mFlashButton = flashButton;

        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index advances before it is applied, so from the start value 0 the first tap
                // selects 1 (auto icon), then 2 (on), then wraps back to 0 (off).
                mFlashMode = (mFlashMode + 1) % 3;

                // The camera's mode list is read at the same index as the icons, so its order has
                // to line up with off, auto, on.
                String[] flashModes = mCamera.getFlashMode();
                int[] resIds = new int[]{R.drawable.ic_camera_flash_off, R.drawable.ic_camera_flash_auto, R.drawable.ic_camera_flash_on};
                mCamera.setFlashLightMode(flashModes[mFlashMode]);
                mFlashButton.setImageResource(resIds[mFlashMode]);
            }
        });
    }

    public boolean startAnimatedCapture() {
        if (mCameraButton == null) {
            return false;
        }
        if (mIsImporting) {
            return false;
        }
        // Cancels any running countdown first, so the old animator stops before the field is
        // replaced.
        if (mCameraButton.mTimerAnimator != null)
            mCameraButton.mTimerAnimator.cancel();
        mCameraButton.invalidate();
        // Animates from 3.0 down to 0.0 over 1000 ms. The update listener receives each value, and
        // the animation listener receives start, end and cancel events.
        mCameraButton.mTimerAnimator = ValueAnimator.ofFloat(3.0f, 0.0f);
        mCameraButton.mTimerAnimator.setInterpolator(mCameraButton.mInterpolator);
        mCameraButton.mTimerAnimator.setDuration(1000);
        mCameraButton.mTimerAnimator.addUpdateListener(new TimerFloatingAnimator(mCameraButton));
        mCameraButton.mTimerAnimator.addListener(new TimerFloatingAnimationListener(mCameraButton));
        if (mCameraButton.mTimerAnimator != null)
            mCameraButton.mTimerAnimator.start();
        return true;
    }

    /**
     * Cancels the running countdown, if there is one.
     */
    public void stopCpature() {
        if (mCameraButton.mTimerAnimator != null)
            mCameraButton.mTimerAnimator.cancel();

    }

    /**
     * Sets the import flag so startAnimatedCapture refuses requests until onFinishedImport.
     */
    public void onStartImport() {
        mIsImporting = true;
    }

    public void onFinishedImport() {
        mIsImporting = false;
    }

    public boolean isImporting() {
        return mIsImporting;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        mCameraButton.setEnabled(isEnabled);
        mFlashButton.setEnabled(isEnabled);
    }
}
