/*
 * Makes the floating action button pulse while visible. Each time it becomes visible, it restarts
 * an endless animation that shrinks both scales from 1 to 0.6 and back. Any other visibility stops
 * the pulse and resets the scale to 1.
 */
package com.torbezo.camera.docscanner.scanner.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;

public class PulseFloatingActionButton extends FloatingActionButton {

  private ObjectAnimator mObjectAnimator;

  public PulseFloatingActionButton(Context context) {
    super(context);
  }

  public PulseFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PulseFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    if (visibility == View.VISIBLE) {
      if (mObjectAnimator != null) {
        mObjectAnimator.cancel();
      }

      // Resetting the scale first makes the single-value animation start from full size rather
      // than from a partly shrunk state.
      setScaleX(1);
      setScaleY(1);

      PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f);
      PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f);
      mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleXHolder, scaleYHolder);
      if (mObjectAnimator != null) {
        mObjectAnimator.setDuration(700);
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Infinite repeats in reverse mode go from 1 to 0.6 over 700 ms and then back to 1, so one
        // full pulse takes 1400 ms.
        mObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mObjectAnimator.start();
      }
    } else {
      if (mObjectAnimator != null) {
        mObjectAnimator.cancel();
      }
      setScaleX(1f);
      setScaleY(1f);
    }
  }
}
