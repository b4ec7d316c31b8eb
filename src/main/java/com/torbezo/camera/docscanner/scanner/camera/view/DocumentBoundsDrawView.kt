/*
 * Draws a four-corner document outline over a view and animates it from the shape currently shown
 * to a new one. Callers store corner coordinates with setRegionBounds, then call
 * updateRegionBounds, which fills the start and target arrays and starts a 500 ms decelerating
 * animator. On each frame, BoundsUpdateListener interpolates the eight coordinates into
 * mProgressBounds and rebuilds a closed path. onDraw then fills and strokes that path. Null bounds
 * hide the outline.
 */
package com.torbezo.camera.docscanner.scanner.camera.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import com.torbezo.camera.R

/**
 * Custom View that draws animated document region bounds
 */
open class DocumentBoundsDrawView : View {
    /**
     * Set true after the first non-null update. It gates drawing in onDraw, and it decides whether
     * the next animation starts from the shape on screen or from the target itself.
     */
    private var mbNeedDrawRect = false
    /**
     * Holds the caller's array as given, not a copy. The layout is x0,y0,x1,y1,x2,y2,x3,y3.
     */
    private var mBounds: FloatArray? = null
    private var mOldBounds: FloatArray? = null
    private var mNewBounds: FloatArray? = null
    /**
     * Current interpolated corners. onDraw reads them, and the next animation uses them as its
     * starting shape.
     */
    private var mProgressBounds: FloatArray? = null
    private var mStrokePaint: Paint? = null
    private var mDebugPaint: Paint? = null
    private var mFillPaint: Paint? = null
    private val mPaint = Paint()
    private val mPoints = arrayOfNulls<Point>(4)
    private var mDrawPath: Path? = null
    private var mTimeInterpolator: Interpolator? = null
    private var mBoundsUpdateListener: BoundsUpdateListener? = null
    private var mDrawAnimator: ValueAnimator? = null
    private var mIsDebug = false

    /**
     * Init view fields and read styled attributes
     *
     * @param context - context used to resolve the attributes
     */
    open fun setupView(context: Context?, attrs: AttributeSet?) {
        // Eight floats hold four x,y corners. setBounds copies the caller's full array length into
        // these, so input longer than eight would overflow them.
        mBounds = FloatArray(8)
        mOldBounds = FloatArray(8)
        mNewBounds = FloatArray(8)
        mProgressBounds = FloatArray(8)
        mStrokePaint = Paint()
        mStrokePaint!!.setAntiAlias(true)
        mStrokePaint!!.setStyle(Paint.Style.STROKE)
        mFillPaint = Paint()
        mFillPaint!!.setAntiAlias(true)
        mFillPaint!!.setStyle(Paint.Style.FILL)
        mDebugPaint = Paint()
        mDebugPaint!!.setAntiAlias(true)
        mDebugPaint!!.setColor(Color.BLACK)
        mDebugPaint!!.setTextSize(40f)
        mDrawPath = Path()
        mTimeInterpolator = DecelerateInterpolator()
        mBoundsUpdateListener = BoundsUpdateListener(this)
        if (attrs != null) {  // If attributes were provided we will parse it
            // The context is dereferenced only when attributes are given.
            val a = context!!.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DocumentBoundsDetectionCameraView,
                0,
                0
            )
            try {
                // Without attributes, the paints keep Paint defaults: black, and stroke width 0,
                // which draws a hairline.
                mStrokePaint!!.color = a.getColor(R.styleable.DocumentBoundsDetectionCameraView_borderColor, Color.rgb(50, 50, 255))
                mStrokePaint!!.setStrokeWidth(a.getDimension(R.styleable.DocumentBoundsDetectionCameraView_borderWidth, 16f))
                mFillPaint!!.color = a.getColor(R.styleable.DocumentBoundsDetectionCameraView_fillColor, Color.argb(40, 50, 50, 255))
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle()
            }
        }
    }

    constructor(context: Context?) : super(context) {
        setupView(context, null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setupView(context, attrs)
    }

    fun getDebugMode(): Boolean {
        return mIsDebug
    }

    fun setDebugMode(isDebug: Boolean) {
        mIsDebug = isDebug
    }

    /**
     * Set bounds for this view
     *
     * @param bounds float array of region bounds
     */
    fun setRegionBounds(bounds: FloatArray?) {
        mBounds = bounds
    }

    /**
     * Animates the drawn region towards the bounds set with setRegionBounds
     */
    fun updateRegionBounds() {
        // Cancelling stops two animators from writing mProgressBounds at once. The cancelled one
        // leaves mProgressBounds at its last frame, which becomes the new start.
        if (mDrawAnimator != null) {
            mDrawAnimator!!.cancel()
            Log.d(TAG, "animation canceld")
        }
        if (mBounds != null) {
            // The flag is read before it is set. So on the first call old equals new and the shape
            // appears at the target without moving. Later calls glide: a corner shown at x=100
            // with a target of 200 passes through x=150 at progress 0.5.
            setBounds(mBounds, mbNeedDrawRect)
            mbNeedDrawRect = true
            mDrawAnimator = makeAnimator()
            if (mDrawAnimator != null) {
                mDrawAnimator!!.start()
                Log.d(TAG, "animation started")
            }
        } else {
            // Clearing the flag means the next non-null update starts at its target instead of at
            // the stale shape.
            mbNeedDrawRect = false
            invalidate()
        }
    }

    private fun setBounds(bounds: FloatArray?, isDrawing: Boolean) {
        // When nothing is drawn yet, the start is the target itself.
        val src = if (isDrawing) mProgressBounds else bounds
        System.arraycopy(src, 0, mOldBounds, 0, src!!.size)
        System.arraycopy(bounds, 0, mNewBounds, 0, bounds!!.size)
    }

    private fun makeAnimator(): ValueAnimator? {
        // animatedValue runs as a Float from 0 to 1. The DecelerateInterpolator makes early frames
        // cover more distance than later ones.
        val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        animator.addUpdateListener(mBoundsUpdateListener)
        animator.interpolator = mTimeInterpolator
        return animator
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mbNeedDrawRect) {
            canvas.drawPath(mDrawPath!!, mFillPaint!!)
            canvas.drawPath(mDrawPath!!, mStrokePaint!!)
            if (mIsDebug) {
                // Each label is drawn at one corner's x,y pair, taken from the current
                // interpolated coordinates.
                canvas.drawText("1TL", mProgressBounds!![0], mProgressBounds!![1], mDebugPaint!!)
                canvas.drawText("2TR", mProgressBounds!![2], mProgressBounds!![3], mDebugPaint!!)
                canvas.drawText("3BR", mProgressBounds!![4], mProgressBounds!![5], mDebugPaint!!)
                canvas.drawText("4BR", mProgressBounds!![6], mProgressBounds!![7], mDebugPaint!!)
            }
        }
    }

    /**
     * Rebuilds the drawn path on every animation frame
     */
    class BoundsUpdateListener internal constructor(private val mDrawView: DocumentBoundsDrawView) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val animatedValue = valueAnimator.animatedValue
            // Returning early skips this frame instead of failing the cast below.
            if (animatedValue == null) {
                Log.d(TAG, "null cannot be cast to non-null type kotlin.Float")
                return
            }
            val progress: Float = animatedValue as Float
            // Interpolation must run before the path is rebuilt, because the path reads
            // mProgressBounds.
            makeSmoothRect(mDrawView.mOldBounds, mDrawView.mNewBounds, progress, mDrawView.mProgressBounds)
            mDrawView.mDrawPath!!.reset()
            mDrawView.mDrawPath!!.moveTo(mDrawView.mProgressBounds!![0], mDrawView.mProgressBounds!![1])
            mDrawView.mDrawPath!!.lineTo(mDrawView.mProgressBounds!![2], mDrawView.mProgressBounds!![3])
            mDrawView.mDrawPath!!.lineTo(mDrawView.mProgressBounds!![4], mDrawView.mProgressBounds!![5])
            mDrawView.mDrawPath!!.lineTo(mDrawView.mProgressBounds!![6], mDrawView.mProgressBounds!![7])
            // Closing adds the edge from the fourth corner back to the first, so the fill covers
            // the whole quadrilateral.
            mDrawView.mDrawPath!!.close()
            // Invalidating schedules onDraw with the rebuilt path.
            mDrawView.invalidate()
        }
    }

    companion object {
        private const val TAG = "DocumentBoundsDrawView"

        /**
         * Linearly interpolates every coordinate between from and to into result
         */
        @JvmStatic
        fun makeSmoothRect(from: FloatArray?, to: FloatArray?, progress: Float, result: FloatArray?) {
            // The loop runs over the length of from, so to and result must be at least that long.
            // For example, from 10 to 30 at progress 0.25 gives 10 + 20 × 0.25 = 15.
            for (i in from!!.indices) {
                result!![i] = from[i] + (to!![i] - from[i]) * progress
            }
        }
    }
}
