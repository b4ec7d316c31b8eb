/*
 * Shows a fit-centered image with a draggable four-corner crop quadrilateral and keeps the corners
 * in two coordinate spaces: image space in mCropBounds and view space in mCropRect.
 * computeImageBounds derives the image-to-view matrix and its inverse from the measured size, the
 * drawable and mImageWidth, so setPageBounds and measuring must come after the drawable and
 * mImageWidth are set. A touch picks a corner and drags it inside the drawn image. Each move is
 * checked for minimum spacing and convexity, and a release while invalid animates that corner back
 * to its last valid spot through the two inner listener classes. onDraw fills the quad by
 * validity, draws the corner markers and, during a drag, a 2x magnifier built in an offscreen
 * bitmap.
 */
package com.torbezo.camera.docscanner.scanner.editor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbezo.camera.R;

public final class CropEditorView extends AppCompatImageView {
    /**
     * Corner positions in view pixels as x0,y0,x1,y1,x2,y2,x3,y3; a first value of -1 marks them
     * as not yet set.
     */
    public float[] mCropRect;
    private Matrix mZoomMatrix;
    private Rect mRectZoomDest;
    private Matrix mInverseZoomMatrix;
    private Rect mRectZoomSource;
    private PointF mCurrentTouchPoint;
    private ValueAnimator mValueAnimator;
    /**
     * Width of the image coordinate space used by mCropBounds; only this width sets the
     * image-to-view scale, mImageHeight is only passed on to the listener.
     */
    public int mImageWidth = 320;
    public int mImageHeight;
    /**
     * Index 0..3 of the corner being dragged, or -1; an up event does not reset it.
     */
    private int mActivePointIndex = -1;
    /**
     * The same four corners in image coordinates; this array is what getPageBounds returns and
     * what the listener receives.
     */
    private float[] mCropBounds;
    private boolean mIsChangingBound;
    private Paint mCropLinePaint;
    private Path mCropPath;
    private CropBoundsChangeListener mListener;
    private boolean mbIgnoreTouchEvents;
    private boolean mbStopBoundsChanged;
    /**
     * Result of the last spacing and convexity check; it chooses the fill paint and whether a
     * release snaps back.
     */
    private boolean mIsBoundValid = true;
    /**
     * Candidate corners during a drag, seeded from mCropRect on each down event.
     */
    private float[] mTempCropRect;
    private AccelerateInterpolator mInterpolator;
    /**
     * View position of the dragged corner taken at the move where the quad turned invalid, used as
     * the snap-back target.
     */
    private PointF mCorrectPoint = new PointF();
    /**
     * Corner to snap back on release; it is only written when validity flips from true to false.
     */
    private int mErrorPointIndex = -1;
    private Paint mErrorPaint;
    private Paint mSuccessPaint;
    /**
     * Maps image coordinates to view coordinates (scale, then centering offset); mInverseMatrix
     * maps back.
     */
    private Matrix mTransformMatrix;
    private Matrix mInverseMatrix;
    /**
     * Smallest distance allowed between any two corners, 10% of the larger drawn image side.
     */
    private float mMinPointDistance;
    /**
     * Area in view pixels where the image is drawn; drag positions are clamped to it.
     */
    private RectF mImageRect;
    private Drawable mCornerDrawable = null;
    private float mZoomAreaRadius;
    private Paint mZoomAreaPaint;
    private Paint mZoomAreaBackgroundPaint;
    private Paint mZoomAreaBorderPaint;
    /**
     * Offscreen square the magnifier is drawn into through mCanvas, allocated once and reused
     * every frame.
     */
    private Bitmap mZoomBitmap;
    private Canvas mCanvas;
    private int mZoomAreaSize;
    private Path mZoomAreaClipPath;
    private float mZoomAreaMargin;
    private float mZoomFactor;
    /**
     * Drawn image size in view pixels after fit scaling, set by computeImageBounds.
     */
    private int mDrawImageWidth;
    private int mDrawImageHeight;

    public CropEditorView(final Context context) {
        super(context);
        setupView(context, null);
    }

    public CropEditorView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setupView(context, attributeSet);
    }

    public CropEditorView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupView(context, attributeSet);
    }

    /**
     * Loads dimensions, allocates the paints, arrays, matrices and magnifier bitmap, then applies
     * the optional styled attributes.
     */
    private void setupView(final Context context, final AttributeSet attributeSet) {
        this.mCornerDrawable = context.getDrawable(R.drawable.ic_frame_corner);
        this.mActivePointIndex = -1;
        this.mIsBoundValid = true;
        this.mCorrectPoint = new PointF();
        this.mErrorPointIndex = -1;
        this.mInterpolator = new AccelerateInterpolator();

        // Document zoom
        this.mZoomFactor = 2.0f;
        this.mZoomAreaSize = context.getResources().getDimensionPixelSize(R.dimen.document_edit_zoom_area_size);
        this.mZoomAreaRadius = this.mZoomAreaSize / 2.0f;
        this.mZoomAreaMargin = context.getResources().getDimension(R.dimen.document_edit_zoom_area_margin);
        this.mZoomAreaBackgroundPaint = new Paint();
        this.mZoomAreaBorderPaint = new Paint();
        this.mZoomBitmap = Bitmap.createBitmap(this.mZoomAreaSize, this.mZoomAreaSize, Bitmap.Config.ARGB_8888);
        this.mCanvas = new Canvas(this.mZoomBitmap);
        this.mZoomAreaClipPath = new Path();
        this.mRectZoomSource = new Rect();
        this.mRectZoomDest = new Rect();
        this.mZoomAreaPaint = new Paint();

        this.mCropLinePaint = new Paint();
        this.mSuccessPaint = new Paint();
        this.mErrorPaint = new Paint();

        this.mCropBounds = new float[8];
        this.mCropRect = new float[8];
        this.mTempCropRect = new float[8];
        // Fills all three corner arrays with -1 so findPoint, computeImageBounds and onDraw treat
        // the corners as unset.
        for (int i = 0; i < 8; i++) {
            this.mCropBounds[i] = -1.0f;
            this.mCropRect[i] = -1.0f;
            this.mTempCropRect[i] = -1.0f;
        }
        this.mCropPath = new Path();
        this.mImageRect = new RectF();

        this.mTransformMatrix = new Matrix();
        this.mInverseMatrix = new Matrix();
        this.mZoomMatrix = new Matrix();
        this.mInverseZoomMatrix = new Matrix();

        this.mZoomAreaBackgroundPaint.setAntiAlias(true);
        this.mZoomAreaBackgroundPaint.setColor(Color.GRAY);

        this.mZoomAreaBorderPaint.setAntiAlias(true);
        this.mZoomAreaBorderPaint.setStyle(Paint.Style.STROKE);
        this.mZoomAreaBorderPaint.setColor(getResources().getColor(R.color.white));
        this.mZoomAreaBorderPaint.setStrokeWidth(context
                .getResources()
                .getDimension(R.dimen.bounds_detector_button_timer_stroke_width));

        this.mZoomAreaPaint.setFilterBitmap(true);
        this.mCropLinePaint.setAntiAlias(true);
        this.mCropLinePaint.setStyle(Paint.Style.STROKE);
        this.mSuccessPaint.setAntiAlias(true);
        this.mErrorPaint.setAntiAlias(true);

        // Without an attribute set the line, fill and error paints keep Paint's default color and
        // stroke width.
        if (attributeSet != null) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    new int[] {
                            R.attr.borderColor,
                            R.attr.borderWidth,
                            R.attr.fillColor,
							R.attr.invalidFillColor
                    },
                    0,
                    0
            );
            try {
                this.mCropLinePaint.setColor(obtainStyledAttributes.getColor(0, Color.rgb(50, 50, 255)));
                this.mCropLinePaint.setStrokeWidth(obtainStyledAttributes.getDimension(1, 16.0f));
                this.mSuccessPaint.setColor(obtainStyledAttributes.getColor(2, Color.argb(30, 41, 182, 246)));
				this.mErrorPaint.setColor(obtainStyledAttributes.getColor(3, Color.argb(30, 255, 124, 124)));
            } finally {
                obtainStyledAttributes.recycle();
            }
        }

        // Circle inset by the border width, matching the gray disk and the border ring drawn in
        // onDraw.
        this.mZoomAreaClipPath.addCircle(
                this.mZoomAreaRadius, this.mZoomAreaRadius, this.mZoomAreaRadius - this.mZoomAreaBorderPaint.getStrokeWidth(),
                Path.Direction.CW
        );
    }

    /**
     * Returns the live array, not a copy, so later drags change what the caller holds.
     */
    public final float[] getPageBounds() {
        return this.mCropBounds;
    }

    public final CropBoundsChangeListener getOnUserStopBoundsChangeListener() {
        return this.mListener;
    }

    public final void setOnUserStopBoundsChangeListener(final CropBoundsChangeListener cropBoundsChangeListener) {
        this.mListener = cropBoundsChangeListener;
    }

    /**
     * True once any move event arrives; only setPageBounds and setBoundsChanged clear it.
     */
    public final boolean getBoundsChanged() {
        return this.mIsChangingBound;
    }

    public final void setBoundsChanged(final boolean mIsChangingBound) {
        this.mIsChangingBound = mIsChangingBound;
    }

    /**
     * Passing true notifies the listener with the current image-space bounds; false only clears
     * the flag.
     */
    private void setUserStopBoundsChange(final boolean mbStopBoundsChanged) {
        this.mbStopBoundsChanged = mbStopBoundsChanged;
        if (this.mbStopBoundsChanged && this.mListener != null) {
            this.mListener.onCropBoundsChanged(this.mCropBounds, this.mImageWidth, this.mImageHeight);
        }
    }

    public final boolean getIgnoreTouchEvents() {
        return this.mbIgnoreTouchEvents;
    }

    public final void setIgnoreTouchEvents(final boolean mbIgnoreTouchEvents) {
        this.mbIgnoreTouchEvents = mbIgnoreTouchEvents;
    }

    /**
     * Expects eight image-space values; a longer array makes arraycopy throw. The view corners are
     * rebuilt from them, and the listener is not called.
     */
    public final void setPageBounds(final float[] array) {
        System.arraycopy(array, 0, this.mCropBounds, 0, array.length);
        computeImageBounds();
        setCropPath();
        invalidate();
        this.mIsChangingBound = false;
        setUserStopBoundsChange(false);
    }

    /**
     * Re-derives the matrices and view corners after each measure, since the fit scale depends on
     * the view size.
     */
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeImageBounds();
        setCropPath();
    }

    /**
     * Finds the fit scale and centering offset of the drawable, then rebuilds the transform, its
     * inverse, mCropRect and the minimum corner distance; does nothing without a drawable.
     */
    private void computeImageBounds() {
        if (getDrawable() == null) {
            return;
        }
        final float availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final float availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        final float widthScale = availableWidth / getDrawable().getIntrinsicWidth();
        final Drawable drawable = getDrawable();
        // Example: a 1080x1920 view with a 1000x2000 drawable gives scales 1.08 and 0.96, so
        // fitScale is 0.96, the drawn size is 960x1920 and offsetX is 60.
        final float fitScale = Math.min(widthScale, availableHeight / drawable.getIntrinsicHeight());
        this.mDrawImageWidth = (int) (drawable.getIntrinsicWidth() * fitScale);
        this.mDrawImageHeight = (int) (drawable.getIntrinsicHeight() * fitScale);
        final int offsetX = (getMeasuredWidth() - this.mDrawImageWidth) / 2;
        final int offsetY = (getMeasuredHeight() - this.mDrawImageHeight) / 2;
        this.mImageRect.set(offsetX, offsetY, getMeasuredWidth() - offsetX, getMeasuredHeight() - offsetY);
        // Example: with mImageWidth 320 and a drawn width of 640, imageScale is 0.5 and viewScale
        // 2, so image point (100, 50) maps to (200 + offsetX, 100 + offsetY).
        final float imageScale = (float) this.mImageWidth / this.mDrawImageWidth;
        this.mTransformMatrix.reset();
        final float viewScale = 1.0f / imageScale;
        mTransformMatrix.postScale(viewScale, viewScale);
        this.mTransformMatrix.postTranslate(offsetX, offsetY);
        // Rebuilds view coordinates from image coordinates, so view-only corner positions are
        // overwritten on every measure; -1 "not set" markers are copied as they are.
        System.arraycopy(this.mCropBounds, 0, this.mCropRect, 0, this.mCropBounds.length);
        // Mapping is skipped while unset so the -1 markers stay recognizable.
        if (this.mCropBounds[0] != -1.0f) {
            this.mTransformMatrix.mapPoints(this.mCropRect);
        }
        this.mTransformMatrix.invert(this.mInverseMatrix);
        // Example: a drawn size of 960x1920 gives a minimum corner distance of 192 view pixels.
        this.mMinPointDistance = Math.max(this.mDrawImageWidth, this.mDrawImageHeight) * 0.1f;
    }

    /**
     * Down picks a corner, move drags it and updates both coordinate arrays, up notifies the
     * listener and may start the snap-back animation.
     */
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (this.mbIgnoreTouchEvents) {
            return false;
        }
        // Raw getAction(): cancel is handled as an up, and the pointer-index actions of a second
        // finger go to the default branch.
        switch (motionEvent.getAction()) {
            default: {
                return super.onTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_MOVE: {
                this.mIsChangingBound = true;
                // Clamping keeps the dragged corner and the magnifier center inside the drawn
                // image.
                final float touchX = Math.min(Math.max(motionEvent.getX(), this.mImageRect.left), this.mImageRect.right);
                final float touchY = Math.min(Math.max(motionEvent.getY(), this.mImageRect.top), this.mImageRect.bottom);
                if (this.mCurrentTouchPoint != null) {
                    this.mCurrentTouchPoint.set(touchX, touchY);
                }
                if (this.mActivePointIndex != -1) {
                    this.mTempCropRect[this.mActivePointIndex * 2] = touchX;
                    this.mTempCropRect[this.mActivePointIndex * 2 + 1] = touchY;
                    final boolean isValid = checkMinDistance(this.mTempCropRect) && checkConvex(this.mTempCropRect);
                    // Only the change from valid to invalid records a target; mCropRect still
                    // holds the corner position from the previous valid move at this point.
                    if (!isValid && this.mIsBoundValid) {
                        this.mCorrectPoint.set(this.mCropRect[this.mActivePointIndex * 2], this.mCropRect[this.mActivePointIndex * 2 + 1]);
                        this.mErrorPointIndex = this.mActivePointIndex;
                    }
                    this.mIsBoundValid = isValid;
                    // Invalid positions are still shown and written to mCropBounds, so the quad
                    // follows the finger and the error fill appears.
                    System.arraycopy(this.mTempCropRect, 0, this.mCropRect, 0, this.mTempCropRect.length);
                    System.arraycopy(this.mCropRect, 0, this.mCropBounds, 0, this.mCropRect.length);
                    this.mInverseMatrix.mapPoints(this.mCropBounds);
                    setCropPath();
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                // Cancelling runs the end listener, which places an animating corner at its target
                // before the new drag starts.
                if (this.mValueAnimator != null) {
                    this.mValueAnimator.cancel();
                }
                this.mCurrentTouchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                this.mActivePointIndex = findPoint(motionEvent.getX(), motionEvent.getY());
                // Starts the candidate from the current corners so a move only changes the dragged
                // one.
                System.arraycopy(this.mCropRect, 0, this.mTempCropRect, 0, this.mCropRect.length);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The listener gets the bounds as they stand at release, before any snap-back.
                if (this.mActivePointIndex != -1) {
                    setUserStopBoundsChange(true);
                }
                // Clearing the touch point hides the magnifier on the next draw.
                this.mCurrentTouchPoint = null;
                // The last check passed, so there is nothing to snap back.
                if (this.mIsBoundValid || this.mErrorPointIndex == -1) {
                    invalidate();
                    return true;
                }
                // Animates the recorded corner from where it was released to mCorrectPoint over
                // 200 ms.
                final int xIndex = this.mErrorPointIndex * 2;
                final int yIndex = xIndex + 1;
                final float fromX = this.mCropRect[xIndex];
                final float fromY = this.mCropRect[yIndex];
                final float x = this.mCorrectPoint.x;
                final float y = this.mCorrectPoint.y;
                (this.mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)).setDuration(200L);
                this.mValueAnimator.setInterpolator(this.mInterpolator);
                this.mValueAnimator.addUpdateListener(new CropLineAnimatorUpdateListener(this, fromX, x, fromY, y, xIndex, yIndex));
                this.mValueAnimator.addListener(new CropLineAnimatorListenerAdapter(this, xIndex, yIndex, x, y));
                this.mValueAnimator.start();
                invalidate();
                return true;
            }
        }
    }

    /**
     * For each three consecutive corners a, b, c (wrapping around), the cross product (b - a) x (c
     * - b) must not be negative; zero, meaning collinear, passes.
     */
    public static boolean checkConvex(final float[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            int n = (i + 1) * 2 % array.length;
            final double x = array[n];
            final double y = array[n + 1];
            // Example: corners (0,0), (10,0), (10,10), (0,10) give 10*10 - 0*0 = 100 for the first
            // turn and pass; the same corners in reverse order give negative values and fail.
            if ((x - array[i * 2 % array.length]) * (array[(i + 2) * 2 % array.length + 1] - y) - (y - array[i * 2 % array.length + 1]) * (array[(i + 2) * 2 % array.length] - x) < 0.0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares every pair of corners once; a pair exactly mMinPointDistance apart still passes.
     */
    private final boolean checkMinDistance(final float[] array) {
        for (int i = 0; i < array.length / 2 - 1; ++i) {
            for (int j = i + 1; j < array.length / 2; ++j) {
                if (Math.hypot((double) array[j * 2 % array.length] - array[i * 2 % array.length],
                        (double) array[j * 2 % array.length + 1] - array[i * 2 % array.length + 1]) < this.mMinPointDistance) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the closed quad outline from mCropRect in view pixels; onDraw uses it, and the
     * magnifier uses it briefly after a transform.
     */
    private final void setCropPath() {
        if (getDrawable() == null) {
            this.mCropPath.reset();
            return;
        }
        mCropPath.reset();
        mCropPath.moveTo(this.mCropRect[0], this.mCropRect[1]);
        mCropPath.lineTo(this.mCropRect[2], this.mCropRect[3]);
        mCropPath.lineTo(this.mCropRect[4], this.mCropRect[5]);
        mCropPath.lineTo(this.mCropRect[6], this.mCropRect[7]);
        mCropPath.close();
    }

    /**
     * Returns the first corner whose center lies in a square of the corner drawable's half width
     * around the touch, or -1 when corners are unset or no drawable is loaded.
     */
    private int findPoint(final float x, final float y) {
        if (this.mCropRect[0] == -1.0f || this.mCornerDrawable == null) {
            return -1;
        }
        final int halfCornerWidth = this.mCornerDrawable.getIntrinsicWidth() / 2;
        for (int i = 0; i < this.mCropRect.length / 2; ++i) {
            // Half the drawable width is used for both axes; x is inclusive, y is strict. Example:
            // a 48 px wide drawable gives 24 px either side.
            if (Math.abs(this.mCropRect[i * 2] - x) <= halfCornerWidth && Math.abs(this.mCropRect[i * 2 + 1] - y) < halfCornerWidth) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Draws the fill and outline, centers a corner marker on each corner, then composes and places
     * the magnifier while a corner is being dragged.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A valid quad takes the success fill.
        Paint paint = mIsBoundValid ? mSuccessPaint : mErrorPaint;
        // The fill goes first so the outline stroke lies on top of it.
        canvas.drawPath(mCropPath, paint);
        canvas.drawPath(mCropPath, mCropLinePaint);

        final Drawable drawable = this.getDrawable();
        if (drawable != null && this.mCropRect[0] != -1.0f && this.mCornerDrawable != null) {
            for (int i = 0; i < this.mCropRect.length / 2; ++i) {
				final int xIndex = i * 2;
				final int yIndex = xIndex + 1;
				// Integer division of the intrinsic sizes centers each marker on its corner to
				// within one pixel.
				this.mCornerDrawable.setBounds(
						(int) (this.mCropRect[xIndex] - this.mCornerDrawable.getIntrinsicWidth() / 2),
						(int) (this.mCropRect[yIndex] - this.mCornerDrawable.getIntrinsicHeight() / 2),
						(int) (this.mCropRect[xIndex] + this.mCornerDrawable.getIntrinsicWidth() / 2),
						(int) (this.mCropRect[yIndex] + this.mCornerDrawable.getIntrinsicHeight() / 2)
				);
				this.mCornerDrawable.draw(canvas);
			}
        }
        // The magnifier needs a dragged corner, a live touch point and a drawable.
        if (this.mActivePointIndex != -1 && this.mCurrentTouchPoint != null && getDrawable() != null) {
            // Clears the previous frame, since the bitmap is reused.
            this.mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mCanvas.drawCircle(this.mZoomAreaRadius, this.mZoomAreaRadius, this.mZoomAreaRadius - this.mZoomAreaBorderPaint.getStrokeWidth(), this.mZoomAreaBackgroundPaint);
            final Drawable drawable2 = this.getDrawable();
            if (drawable2 != null) {
                BitmapDrawable bitmapDrawable = null;
                // Uses the drawable itself or the first bitmap layer of a TransitionDrawable; for
                // other drawable types only the gray disk and border are shown.
                if (drawable2 instanceof BitmapDrawable) {
                    bitmapDrawable = (BitmapDrawable)drawable2;
                } else if (drawable2 instanceof TransitionDrawable) {
                    final TransitionDrawable transitionDrawable = (TransitionDrawable)drawable2;
                    for (int numberOfLayers = transitionDrawable.getNumberOfLayers(), j = 0; j < numberOfLayers; ++j) {
                        final Drawable layer = transitionDrawable.getDrawable(j);
                        if (layer instanceof BitmapDrawable) {
                            bitmapDrawable = (BitmapDrawable)layer;
                            break;
                        }
                    }
                }
                if (bitmapDrawable != null) {
                    final int borderWidth = (int) this.mZoomAreaBorderPaint.getStrokeWidth();
                    // Drawn view pixels per bitmap pixel, used to turn view distances into bitmap
                    // source pixels.
                    final float scale = this.mDrawImageWidth / (float) bitmapDrawable.getIntrinsicWidth();
                    // Half side of the source square in bitmap pixels. The square is centered on
                    // the touch point, which is first shifted by the same centering offset
                    // computeImageBounds uses and converted to bitmap pixels by scale.
                    final int halfSourceSize = (int) (this.mZoomAreaRadius / scale / this.mZoomFactor);
                    final int sourceLeft = (int) ((this.mCurrentTouchPoint.x - (canvas.getWidth() - this.mDrawImageWidth) / 2) / scale - halfSourceSize);
                    final int sourceTop = (int) ((this.mCurrentTouchPoint.y - (canvas.getHeight() - this.mDrawImageHeight) / 2) / scale - halfSourceSize);
                    // Example: radius 100, scale 0.5 and zoom 2 give halfSourceSize 100, so a 200
                    // px bitmap square (100 view pixels) fills the roughly 200 px destination,
                    // doubling it.
                    this.mRectZoomSource.set(sourceLeft, sourceTop, sourceLeft + halfSourceSize * 2, sourceTop + halfSourceSize * 2);
                    this.mRectZoomDest.set(borderWidth, borderWidth, this.mZoomBitmap.getWidth() - borderWidth, this.mZoomBitmap.getHeight() - borderWidth);
                    final int save = this.mCanvas.save();
                    this.mCanvas.clipPath(this.mZoomAreaClipPath);
                    this.mCanvas.drawBitmap(bitmapDrawable.getBitmap(), this.mRectZoomSource, this.mRectZoomDest, null);
                    // Example: a touch at (500, 800) with radius 100 and zoom 2 gives zoomLeft 450
                    // and zoomTop 750, so the touch maps to (100, 100), the magnifier center.
                    final float zoomLeft = this.mCurrentTouchPoint.x - this.mZoomAreaRadius / this.mZoomFactor;
                    final float zoomTop = this.mCurrentTouchPoint.y - this.mZoomAreaRadius / this.mZoomFactor;
                    this.mZoomMatrix.reset();
                    this.mZoomMatrix.postTranslate(-zoomLeft, -zoomTop);
                    this.mZoomMatrix.postScale(mZoomFactor, mZoomFactor);
                    this.mZoomMatrix.invert(this.mInverseZoomMatrix);
                    this.mCropPath.transform(this.mZoomMatrix);
                    this.mCanvas.drawPath(this.mCropPath, this.mCropLinePaint);
                    // Maps the path back to view pixels, because the same path object is drawn in
                    // the main canvas on later frames.
                    this.mCropPath.transform(this.mInverseZoomMatrix);
                    // Removes the circular clip so the border ring is drawn at full width.
                    this.mCanvas.restoreToCount(save);
                }
            }
            this.mCanvas.drawCircle(this.mZoomAreaRadius, this.mZoomAreaRadius, this.mZoomAreaRadius - this.mZoomAreaBorderPaint.getStrokeWidth(), this.mZoomAreaBorderPaint);
            // Near the top-left the magnifier moves to the top-right so it does not sit under the
            // finger; otherwise it is placed top-left.
            if (this.mCurrentTouchPoint.x <= this.mZoomAreaSize * 2 && this.mCurrentTouchPoint.y <= this.mZoomAreaSize * 2) {
                canvas.drawBitmap(this.mZoomBitmap, canvas.getWidth() - this.mZoomAreaSize - this.mZoomAreaMargin, this.mZoomAreaMargin, this.mZoomAreaPaint);
            }
            else {
                canvas.drawBitmap(this.mZoomBitmap, this.mZoomAreaMargin, this.mZoomAreaMargin, this.mZoomAreaPaint);
            }
        }
    }

    /**
     * Same spacing and convexity test used during drags, reachable from the inner listener
     * classes.
     */
    public static final boolean isCorrectBounds(final CropEditorView cropEditorView, final float[] array) {
        return cropEditorView.checkMinDistance(array) && checkConvex(array);
    }

    /**
     * Rebuilds the image-space corners from the view corners through the inverse transform.
     */
    public static final void updateCropBounds(final CropEditorView cropEditorView) {
        System.arraycopy(cropEditorView.mCropRect, 0, cropEditorView.mCropBounds, 0, cropEditorView.mCropRect.length);
        cropEditorView.mInverseMatrix.mapPoints(cropEditorView.mCropBounds);
    }

    /**
     * Receives the view's own image-space corner array (not a copy), plus the image width and
     * height.
     */
    public interface CropBoundsChangeListener
    {
        void onCropBoundsChanged(final float[] p0, final float p1, final float p2);
    }

    /**
     * Moves one corner between two view positions as the animation runs and keeps the validity
     * flag, the image-space corners and the path in step.
     */
    public final class CropLineAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private CropEditorView mCropView;
        private float mFromX;
        private float mToX;
        private float mFromY;
        private float mToY;
        private int mXIndex;
        private int mYIndex;

        public CropLineAnimatorUpdateListener(
                final CropEditorView mCropView,
                final float mFromX,
                final float mToX,
                final float mFromY,
                final float mToY,
                final int mXIndex,
                final int mYIndex) {
            this.mCropView = mCropView;
            this.mFromX = mFromX;
            this.mToX = mToX;
            this.mFromY = mFromY;
            this.mToY = mToY;
            this.mXIndex = mXIndex;
            this.mYIndex = mYIndex;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
			if (valueAnimator == null) {
				return;
			}
            final Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue == null) {
				return;
			}
			// Example: fromX 300, toX 200 and an animated value of 0.25 give x = 275; the
			// accelerate interpolator has already shaped the value.
			final float floatValue = (Float) animatedValue;
			final float y = this.mFromY + (this.mToY - this.mFromY) * floatValue;
            this.mCropView.mCropRect[this.mXIndex] = this.mFromX + (this.mToX - this.mFromX) * floatValue;
            this.mCropView.mCropRect[this.mYIndex] = y;
            // Validity is re-checked each frame so the fill can switch back to the success paint
            // partway through.
            this.mCropView.mIsBoundValid = isCorrectBounds(this.mCropView, this.mCropView.mCropRect);
			updateCropBounds(this.mCropView);
            this.mCropView.setCropPath();
            this.mCropView.invalidate();
        }
    }

    /**
     * Finishes the snap-back, whether the animation ends normally or is cancelled by a new touch.
     */
    public final class CropLineAnimatorListenerAdapter extends AnimatorListenerAdapter {
        private CropEditorView mCropView;
        private final int mXIndex;
        private final int mYIndex;
        private final float mX;
        private final float mY;

        public CropLineAnimatorListenerAdapter(final CropEditorView mCropView, final int mXIndex, final int mYIndex, final float mX, final float mY) {
            this.mCropView = mCropView;
            this.mXIndex = mXIndex;
            this.mYIndex = mYIndex;
            this.mX = mX;
            this.mY = mY;
        }

        @Override
        public final void onAnimationEnd(final Animator animator) {
            // Drops the update and end listeners so this animator cannot change the corners again.
            animator.removeAllListeners();
            // Sets the exact target rather than relying on the last animated frame.
            this.mCropView.mCropRect[this.mXIndex] = this.mX;
            this.mCropView.mCropRect[this.mYIndex] = this.mY;
            this.mCropView.mIsBoundValid = isCorrectBounds(this.mCropView, this.mCropView.mCropRect);
            updateCropBounds(this.mCropView);
            this.mCropView.setCropPath();
            this.mCropView.invalidate();
        }
    }
}
