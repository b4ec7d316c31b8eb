/*
 * Floating action button that paints its own rings. While mIsDetectDocument is false it shows a
 * white outer ring and a smaller gray inner ring; while it is true it shows a countdown whose arc
 * and number come from the current value of mTimerAnimator. TimerFloatingAnimationListener sets
 * and clears that flag, and TimerFloatingAnimator invalidates the button on each frame so onDraw
 * re-reads the value. When the animation ends, the listener calls onDidCaptureTime, which posts to
 * the handler given through setTimerHandler.
 */
package com.torbezo.camera.docscanner.scanner.camera.view.timerbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.torbezo.camera.R;
import com.github.clans.fab.FloatingActionButton;

public class TimerFloatingActionButton extends FloatingActionButton {

    private Paint mStrokePaint;
    private Paint mCirclePaint;
    private Paint mTextPaint;

    /**
     * Read on every countdown frame in onDraw; its animated value must be a Float, since onDraw
     * casts it, and the whole part counts elapsed units.
     */
    public ValueAnimator mTimerAnimator;

    private Handler mAutoCaptureHandler;

    private float mTextOffsetY;
    private float mStrokeButtonWidth;
    private int mCircleGap;
    private int mTimerButtonSize;
    private int mTopOfTimer;
    private int mLeftOfTimer;

    private RectF mTimerRect;

    /**
     * Chooses between the countdown drawing and the idle drawing in onDraw.
     */
    public boolean mIsDetectDocument = false;
    public LinearInterpolator mInterpolator;

    public TimerFloatingActionButton(Context context) {
        super(context);
        setupView(context, null);
    }

    public TimerFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public TimerFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs);
    }

    /**
     * Builds the paints for all constructors; the white circle paint copies the gray stroke paint
     * first, so it too is an anti-aliased stroke of the same width, not a fill.
     */
    void setupView(Context context, AttributeSet attrs) {
        mStrokePaint = new Paint();
        mCirclePaint = new Paint();
        mTextPaint = new Paint();

        mTimerRect = new RectF();

        mStrokeButtonWidth = this.getResources().
                getDimension(R.dimen.bounds_detector_button_timer_stroke_width);
        mTimerButtonSize = this.getResources().
                getDimensionPixelSize(R.dimen.bounds_detector_button_timer_size);

        mInterpolator = new LinearInterpolator();

        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(getResources().
                getColor(R.color.gray_c));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeButtonWidth);

        mCirclePaint.set(mStrokePaint);
        mCirclePaint.setColor(getResources().
                getColor(R.color.white));

        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().
                getColor(R.color.white));
        mTextPaint.setTextSize(this.getResources().
                getDimension(R.dimen.bounds_detector_button_timer_text_size));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // ascent is negative, so half of descent plus ascent, subtracted from the centre y in
        // onDraw, centres the digits vertically.
        mTextOffsetY = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
    }

    protected int getCircleSize() {
        return this.getResources().getDimensionPixelSize(R.dimen.timer_fab_size_normal);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = mStrokeButtonWidth;

        // Centres a square of mTimerButtonSize in the view; a 200 by 200 view with a 160 timer
        // size gives left and top of 20, a gap of 20 and an arc rectangle from 20 plus stroke to
        // 180 minus stroke on both axes.
        mLeftOfTimer = (w - mTimerButtonSize) / 2;
        mTopOfTimer = (h - mTimerButtonSize) / 2;

        mCircleGap = Math.min(mLeftOfTimer, mTopOfTimer);

        mTimerRect.set(mLeftOfTimer + stroke,
                mTopOfTimer + stroke,
                w - stroke - mLeftOfTimer,
                h - stroke - mTopOfTimer);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    public final void setTimerHandler(Handler handler) {
        mAutoCaptureHandler = handler;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears what the superclass drew, so only the rings below show.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (mIsDetectDocument) {
            canvas.drawCircle(canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f,
                    canvas.getWidth() / 2f - mStrokeButtonWidth,
                    mStrokePaint);

            float progress = 0;
            if (mTimerAnimator != null) {
                Object object = mTimerAnimator.getAnimatedValue();
                // Without an animated value the countdown frame stops after the outer ring.
                if (object == null) return;
                progress = (float) object;
            }

            // progress 1.25 gives second 1 and interval 0.75, the share of the current unit still
            // remaining.
            int second = (int) progress;
            float interval = (1F - (progress % 1));
            canvas.drawCircle(canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f,
                    canvas.getWidth() / 2f - mStrokeButtonWidth * 2,
                    mStrokePaint);

            // Even units draw an arc from the top (270 degrees) sweeping clockwise over the
            // remaining share, so it shrinks from a full circle to nothing.
            if (second % 2 == 0) {
                canvas.drawArc(mTimerRect,
                        270,
                        360 * interval,
                        false,
                        mCirclePaint);
            } else {
                // Odd units draw the elapsed share ending at the top, so the arc grows back; with
                // interval 0.75 it starts at 180 and sweeps 90 degrees.
                canvas.drawArc(mTimerRect,
                        (270 + 360 * interval) % 360,
                        360 * (1 - interval),
                        false,
                        mCirclePaint);
            }

            // Shows the current unit counted from one, so progress 1.25 shows 2.
            canvas.drawText(String.valueOf(second + 1),
                    canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f - mTextOffsetY,
                    mTextPaint);
        } else {
            canvas.drawCircle(canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f,
                    canvas.getWidth() / 2f - mStrokeButtonWidth,
                    mCirclePaint);

            canvas.drawCircle(canvas.getWidth() / 2f,
                    canvas.getHeight() / 2f,
                    canvas.getWidth() / 2f - mStrokeButtonWidth * 1.5f - mCircleGap,
                    mStrokePaint);
        }
    }

    /**
     * Called by TimerFloatingAnimationListener when the countdown ends; sends an empty message
     * with what 0, and does nothing if no handler was set.
     */
    public void onDidCaptureTime() {
        if (mAutoCaptureHandler != null) {
            mAutoCaptureHandler.sendEmptyMessage(0);
        }
    }
}
