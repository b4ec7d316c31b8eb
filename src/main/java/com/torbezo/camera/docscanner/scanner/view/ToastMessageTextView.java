/*
 * Shows a short message by fading this text view in and out over 100 ms. setTextAndShow and
 * hideAnimation each cancel any running fade and start a new one from the current alpha. The show
 * listener makes the view visible when the fade starts, and the hide listener makes it GONE when
 * the fade ends. mAlpha records the target of the fade in flight, or -1 when none runs, and is
 * used to ignore repeated show or hide requests.
 */
package com.torbezo.camera.docscanner.scanner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 提示消息的视图
 */
public class ToastMessageTextView extends AppCompatTextView {

  private ObjectAnimator mAnimator;
  private AccelerateInterpolator mInterpolator;
  /**
   * Target alpha of the running fade: 1 for show, 0 for hide, and -1 when idle; the end listeners
   * reset it to -1.
   */
  private float mAlpha;

  public ToastMessageTextView(Context context) {
    super(context);
    setupView();
  }

  public ToastMessageTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView();
  }

  public ToastMessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupView();
  }

  private void setupView() {
    mInterpolator = new AccelerateInterpolator();
    mAlpha = -1.0f;
  }

  public final void setTextAndShow(int resId) {
    // The text is always replaced, even when the fade-in is then skipped.
    this.setText(resId);

    // A visible view that is already opaque, or already fading in, needs no new animation.
    if(this.getVisibility() == View.VISIBLE) {
      if(this.getAlpha() == 1.0f) {
        return;
      }

      if(mAlpha == 1.0f) {
        return;
      }
    }

    mAlpha = 1.0f;

    if(mAnimator != null) {
      mAnimator.cancel();
    }

    // Starting from the current alpha lets an interrupted hide fade back in from where it stopped,
    // for example from 0.4 to 1.
    mAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, this.getAlpha(), mAlpha);
    if(mAnimator != null) {
      mAnimator.setInterpolator(mInterpolator);
      mAnimator.setDuration(100);
      mAnimator.addListener(new ShowAnimatorListenerAdapter(this));
      mAnimator.start();
    }
  }

  public final void hideAnimation() {
    // There is nothing to hide if the view is not visible or a fade-out is already running.
    if(this.getVisibility() != View.VISIBLE || mAlpha == 0.0f) {
      return;
    }

    mAlpha = 0.0f;

    if(mAnimator != null) {
      mAnimator.cancel();
    }

    mAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, this.getAlpha(), mAlpha);
    if(mAnimator != null) {
      mAnimator.setInterpolator(mInterpolator);
      mAnimator.setDuration(100);
      mAnimator.addListener(new HideAnimatorListenerAdapter(this));
      mAnimator.start();
    }
  }

  public final class ShowAnimatorListenerAdapter extends AnimatorListenerAdapter {

    private ToastMessageTextView mTextView;

    public ShowAnimatorListenerAdapter(ToastMessageTextView mTextView) {
      this.mTextView = mTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
      mTextView.setAlpha(1f);
      mTextView.mAlpha = -1.0f;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
      // Dropping the listeners keeps the cancelled fade from reaching this listener's end handler
      // and its alpha and mAlpha changes.
      if(animation != null) {
        animation.removeAllListeners();
      }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
      mTextView.setVisibility(VISIBLE);
    }
  }

  public final class HideAnimatorListenerAdapter extends AnimatorListenerAdapter {

    private ToastMessageTextView mTextView;

    public HideAnimatorListenerAdapter(ToastMessageTextView mTextView) {
      this.mTextView = mTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
      mTextView.setAlpha(0f);
      // GONE takes the view out of layout once it is fully transparent.
      mTextView.setVisibility(GONE);
      mTextView.mAlpha = -1.0f;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
      if(animation != null) {
        animation.removeAllListeners();
      }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
      mTextView.setVisibility(VISIBLE);
    }
  }
}
