/*
 * Shows the camera preview on a SurfaceView, with a DocumentBoundsDrawView overlay stacked on it
 * and both filling this view. After setupCamera, each preview frame from ScanCamera goes to a
 * ProcessThread running on its own thread with a DetectEngine. That thread reports through
 * mDrawHandler, which refreshes the overlay and, in auto-capture mode, passes msg.what to the
 * registered MessageSenderInterface. Surface callbacks start and stop the preview, and pinch
 * scaling changes camera zoom. setupCamera must be called first: the preview paths do nothing
 * until a camera is set, and the zoom handler reads the camera directly.
 */
package com.torbezo.camera.docscanner.scanner.camera.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.torbezo.camera.docscanner.scanner.camera.camerakit.ScanCamera;
import com.torbezo.camera.docscanner.scanner.camera.core.DetectEngine;
import com.torbezo.camera.docscanner.scanner.camera.task.ProcessThread;

import java.io.IOException;
import java.util.List;

/**
 * 判断文档位置，计算轮廓。
 *
 */
public class DocumentBoundsDetectionCameraView extends ViewGroup implements SurfaceHolder.Callback {
    private static final String TAG = "DocumentBoundsDetectionCameraView";

    private SurfaceView mSurfaceView;
    private DocumentBoundsDrawView mDrawView;
    private SurfaceHolder mHolder;
    private ScanCamera mCamera;

    private DetectEngine mDetectEngine;
    private ProcessThread mEngineRunnable;
    private MessageSenderInterface mMessageSender;

    /**
     * Used until onMeasure runs; onMeasure stores the longer side as the width.
     */
    private int mScreenWidth = 200;
    private int mScreenHeight = 200;

    private Context mContext;

    /**
     * When false, detection results still redraw the overlay but are not forwarded to the message
     * sender.
     */
    private boolean mIsAutoCaptureMode = true;



    private ScanCamera.CameraPreviewListener mPreviewListener;
    private ScaleGestureDetector mScaleGestureDetector;


    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so results
     * posted from the processing thread are handled there.
     */
    private Handler mDrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDrawView.updateRegionBounds();

            // The redraw happens before this check, so bounds stay visible even when auto-capture
            // is off.
            if (!mIsAutoCaptureMode) return;

            if (mMessageSender != null) mMessageSender.sendCameraMessage(msg.what);
        }
    };

    public DocumentBoundsDetectionCameraView(Context context) {
        super(context);
        setupView(context, null);
        // Only this constructor reads the preference right away; the attribute-set constructors
        // keep the default true until updateAutoCaptureMode is called.
        updateAutoCaptureMode();
    }

    public DocumentBoundsDetectionCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public DocumentBoundsDetectionCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs);
    }

    private void setupView(Context context, AttributeSet attrs) {
        mContext = context;

        mSurfaceView = new SurfaceView(context);
        mDrawView = new DocumentBoundsDrawView(context, attrs);
        addView(mSurfaceView);
        // Added after the surface, so the overlay draws on top of the preview.
        addView(mDrawView);
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mPreviewListener = new ScanCamera.CameraPreviewListener() {
            @Override
            public void onCameraPreviewFrame(byte[] data, ScanCamera thisCamera) {
                // Frames that arrive before setupCamera creates the processing thread are dropped.
                if (mEngineRunnable != null) {
                    mEngineRunnable.setData(data);
                }
            }
        };

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Camera.Parameters params = mCamera.getParams();
                if (params.isZoomSupported()) {
                    int maxZoom = params.getMaxZoom();
                    // Zoom moves from the current zoom by the change in scale over the whole
                    // range: with maxZoom 30 at zoom 10, a factor of 1.1 gives 13 and 0.9 gives 7;
                    // the result stays within 1..maxZoom.
                    int newZoom = params.getZoom() + (int) (maxZoom * (detector.getScaleFactor() - 1));
                    Log.d("camera zoom", "zoom = " + detector.getScaleFactor());
                    if (newZoom == params.getZoom()) {
                        // Unhandled, so the detector keeps adding up the pinch until it makes a step.
                        return false;
                    }
                    params.setZoom(Math.max(1, Math.min(newZoom, maxZoom)));
                    mCamera.getCamera().setParameters(params);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    // 传递了预览帧的回调，传递预览数据到后台
    // 绘图类回调方法
    public void setupCamera(ScanCamera camera) {
        this.mCamera = camera;

        if (mCamera.getCamera() != null) {
            this.requestLayout();
        }

        mCamera.setScreenResolution(new Point(mScreenWidth, mScreenHeight));
        mCamera.setCameraPreviewListener(mPreviewListener);

        // 获得引擎的代理
        if (mDetectEngine == null) {
            // Created only once, so a later call with another camera keeps the engine bound to the
            // first camera.
            mDetectEngine = new DetectEngine(camera);
        }

        // 新开一个线程，算法处理，实现文档边缘检测
        if (mEngineRunnable == null) {
            // Only one processing thread starts per view. After onDestroy stops it the reference
            // remains, so a later setupCamera does not start another.
            mEngineRunnable = new ProcessThread(mDetectEngine, mDrawView, mDrawHandler);
            // 开一个线程处理图像数据
            new Thread(mEngineRunnable).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Width and height are reordered so the longer side comes first: a 1080x1920 view gives
        // the camera 1920x1080.
        int previewWidth = Math.max(width, height);
        int previewHeight = Math.min(width, height);
        mScreenWidth = previewWidth;
        mScreenHeight = previewHeight;

        if (mCamera != null) mCamera.setScreenResolution(new Point(mScreenWidth, mScreenHeight));
    }

    // 布局划分
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child gets the same bounds so the overlay lines up with the preview; nothing is
        // laid out again when the size is unchanged.
        if (changed && getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(l, t, r, b);
            }
        }
    }


    /**
     * Nothing else in this view stops the processing thread, so the owner has to call this when
     * finished.
     */
    public void onDestroy() {
        if (mEngineRunnable != null) {
            mEngineRunnable.stop();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        setupPreview();
    }

    public void setupPreview() {
        try {
            if (mCamera != null) {
                // reconnect regains a camera that was unlocked and throws IOException if it
                // cannot; that failure is only logged.
                mCamera.getCamera().reconnect();
                mCamera.getCamera().setPreviewDisplay(mHolder);
            }
        } catch (IOException exception) {
            Log.d(TAG, exception.toString());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder hol) {
        //停止预览
        if (mCamera != null) {
            Camera camera = mCamera.getCamera();
            if (camera != null) {
                // This only stops the preview; the camera is not released here.
                camera.stopPreview();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder hol, int fmt, int w, int h) {
        //开始新的预览
        mHolder = hol;
        // The holder was just stored, so a later startPreview targets the current surface.
        startPreviewInternal(hol);
    }

    public void startPreview() {
        startPreviewInternal(mHolder);
    }

    private void startPreviewInternal(SurfaceHolder hol) {
        // With no camera set, surface changes that come before setupCamera do nothing.
        if (mCamera == null) return;
        Camera camera = mCamera.getCamera();
        try {
            Camera.Parameters parameters = mCamera.getCameraParameters();
            Point bestSize = mCamera.getCameraResolution();
            parameters.setPreviewSize(bestSize.x, bestSize.y);

            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only when the camera lists it; otherwise the current
            // focus mode stays.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            // All parameters are applied before startPreview, because the preview size should not
            // change while previewing.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(hol);
            camera.startPreview();

        } catch (IOException e) {
            e.printStackTrace();
        }

        requestLayout();
    }


    public void updateAutoCaptureMode() {
        SharedPreferences prefs = mContext.getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
        // Defaults to true when the preference has never been written.
        mIsAutoCaptureMode = prefs.getBoolean("pref_auto_capture", true);
    }

    /**
     * Receives the msg.what of each detection message while auto-capture is on.
     */
    public interface MessageSenderInterface {
        void sendCameraMessage(int what);
    }

    public void setMessageSender(MessageSenderInterface messageSender) {
        this.mMessageSender = messageSender;
    }
}
