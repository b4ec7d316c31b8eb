/*
 * Shows a selection state by drawing the normal drawable over the whole view and revealing the
 * selected drawable inside a circle centred on the view. The circle's radius animates whenever the
 * selected flag changes. setSelected starts the animation, the update listener writes each
 * animated radius back into the view and invalidates it, and draw clips to that circle. Selecting
 * grows the radius from a third of the larger side to the full larger side over 300 ms;
 * deselecting shrinks it from the full side to a third over 150 ms, after which the end or cancel
 * listener snaps it to zero. A request made before the view has a size is remembered and replayed
 * from onSizeChanged.
 */
package com.torbezo.camera.docscanner.scanner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.torbezo.camera.R;

public final class FilterSelectorView extends View {

  /**
   * Set when startAnimation runs before measurement; onSizeChanged clears it and starts the
   * deferred animation.
   */
  private boolean mIsAnimationPending;

  /**
   * Current clip circle radius read by draw; it starts at zero, so the selected drawable stays
   * hidden until an animation sets it.
   */
  private float mRadius;
  private Path mPath;
  private PointF mPoint;
  private Interpolator mInterpolator;
  private Drawable mDrawableSelected;
  private Drawable mDrawableNormal;
  private ValueAnimator mValueAnimator;

  public FilterSelectorView(Context context) {
    super(context);
    setupView(context, null);
  }

  public FilterSelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView(context, attrs);
  }

  public FilterSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupView(context, attrs);
  }

  private void setupView(Context context, AttributeSet attrs) {
    mInterpolator = new DecelerateInterpolator();
    mPoint = new PointF();
    mPath = new Path();

    // Without attributes, as with the context-only constructor, both drawables stay null and
    // onMeasure and draw skip them.
    if (attrs != null) {
      TypedArray array = context.getTheme()
          .obtainStyledAttributes(attrs, R.styleable.FilterSelectorView, 0, 0);
      // Styleable index 1 supplies the normal drawable and index 0 the selected one.
      mDrawableNormal = array.getDrawable(1);
      mDrawableSelected = array.getDrawable(0);
      array.recycle();
    }
  }

  @Override
  public void setSelected(boolean selected) {
    boolean oldSelected = this.isSelected();
    super.setSelected(selected);

    // Only a real change animates, so setting the current state again does not restart the circle.
    if (selected != oldSelected) {
      startAnimation();
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (mDrawableNormal != null) {
      mDrawableNormal.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    if (mDrawableSelected != null) {
      mDrawableSelected.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    // The circle centre is the middle of the measured area, for example (60, 45) for a 120 by 90
    // view.
    mPoint.set(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    if (this.mIsAnimationPending) {
      this.mIsAnimationPending = false;
      this.startAnimation();
    }
  }

  public final void startAnimation() {
    // With no size yet every radius would be zero, so the animation is deferred until
    // onSizeChanged.
    if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
      mIsAnimationPending = true;
      return;
    }

    cancelAnimation();

    // mRadius is assigned after cancelling because the cancelled animator's cancel listener writes
    // its own resting radius into mRadius.
    mRadius = getStartAnimationRadius();
    float endAnimationRadius = getEndAnimationRadius();

    ValueAnimator animator = ObjectAnimator.ofFloat(mRadius, endAnimationRadius);
    animator.setDuration(getDuration());
    animator.setInterpolator(mInterpolator);
    animator.addUpdateListener(new FilterSelectorViewAnimatorUpdateListener(this));
    // The listener gets the resting radius: for a 120 by 90 view it is 120 when selected and 0
    // when not, replacing the last animated value of 40 after a deselect.
    animator.addListener(new FilterSelectorViewAnimatorListenerAdapter(this, getEndRadius()));
    animator.start();
    mValueAnimator = animator;
  }

  private float getStartAnimationRadius() {
    float max = Math.max(getMeasuredWidth(), getMeasuredHeight()) * 1f;
    if (this.isSelected()) {
      return max / 3f;
    }
    return max;
  }

  private float getEndAnimationRadius() {
    float max = Math.max(getMeasuredWidth(), getMeasuredHeight()) * 1f;
    if (!this.isSelected()) {
      return max / 3f;
    }
    return max;
  }

  private float getEndRadius() {
    if (this.isSelected()) {
      return Math.max(getMeasuredWidth(), getMeasuredHeight()) * 1f;
    }
    return 0f;
  }

  private long getDuration() {
    if (this.isSelected()) {
      return 300L;
    }
    return 150L;
  }

  /**
   * Cancelling triggers the old listener's cancel handler first; removing the listeners afterwards
   * keeps that animator from sending it further callbacks.
   */
  private void cancelAnimation() {
    if (mValueAnimator != null) {
      if (mValueAnimator != null) {
        mValueAnimator.cancel();
        mValueAnimator.removeAllListeners();
      }
      mValueAnimator = null;
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);

    if (mDrawableNormal != null) {
      mDrawableNormal.draw(canvas);
    }

    // The path is rebuilt on every draw from the current radius and centre.
    mPath.reset();
    mPath.addCircle(mPoint.x, mPoint.y, mRadius, Path.Direction.CW);

    // Saving and restoring limits the circular clip to the selected drawable, so anything drawn
    // later is not clipped.
    int checkpoint = canvas.save();
    canvas.clipPath(mPath);
    if (mDrawableSelected != null) {
      mDrawableSelected.draw(canvas);
    }
    canvas.restoreToCount(checkpoint);
  }

  public final class FilterSelectorViewAnimatorUpdateListener
      implements ValueAnimator.AnimatorUpdateListener {

    private FilterSelectorView mFilterSelectorView;

    public FilterSelectorViewAnimatorUpdateListener(FilterSelectorView mFilterSelectorView) {
      this.mFilterSelectorView = mFilterSelectorView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      Object animatedValue = valueAnimator.getAnimatedValue();
      // Frames without a value leave the radius unchanged and trigger no redraw.
      if (animatedValue == null) {
        return;
      }

      mFilterSelectorView.mRadius = (float) animatedValue;
      mFilterSelectorView.invalidate();
    }
  }

  public final class FilterSelectorViewAnimatorListenerAdapter extends AnimatorListenerAdapter {

    private FilterSelectorView mFilterSelectorView;
    private float mRadius;

    public FilterSelectorViewAnimatorListenerAdapter(FilterSelectorView mFilterSelectorView,
        float radius) {
      this.mFilterSelectorView = mFilterSelectorView;
      this.mRadius = radius;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
      mFilterSelectorView.mRadius = mRadius;
      mFilterSelectorView.invalidate();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
      // A cancelled animation also snaps to the resting radius, so the view ends in its final
      // state.
      mFilterSelectorView.mRadius = mRadius;
      mFilterSelectorView.invalidate();
    }
  }
}
