/*
 * Drives the button's countdown state from an animator's lifecycle: start turns the countdown
 * drawing on, a normal end turns it off and triggers a capture, and a cancel turns it off without
 * capturing.
 */
package com.torbezo.camera.docscanner.scanner.camera.view.timerbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TimerFloatingAnimationListener extends AnimatorListenerAdapter {

    private TimerFloatingActionButton mButton;

    public TimerFloatingAnimationListener(TimerFloatingActionButton button) {
        mButton = button;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        mButton.mIsDetectDocument = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        mButton.mIsDetectDocument = false;

        if (mButton.mTimerAnimator != null) {
            mButton.mTimerAnimator.cancel();
        }

        mButton.onDidCaptureTime();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        mButton.mIsDetectDocument = false;

        if (animation != null) {
            // Detaches every listener, this one included, so the cancelled animation reports
            // nothing further to it.
            animation.removeAllListeners();
        }
    }
}
