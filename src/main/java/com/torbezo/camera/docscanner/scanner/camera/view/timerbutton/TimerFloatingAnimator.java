/*
 * Update listener that invalidates the button on each animation frame, so its onDraw redraws the
 * countdown from the animator's current value.
 */
package com.torbezo.camera.docscanner.scanner.camera.view.timerbutton;

import android.animation.ValueAnimator;

public final class TimerFloatingAnimator implements ValueAnimator.AnimatorUpdateListener {

    private TimerFloatingActionButton mButton;
    private long mTickTime = 300;
    private int mCount = 3;

    public TimerFloatingAnimator(TimerFloatingActionButton button) {
        mButton = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        mButton.invalidate();
    }
}
