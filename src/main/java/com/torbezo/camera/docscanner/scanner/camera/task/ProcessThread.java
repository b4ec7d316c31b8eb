/*
 * Runs live document detection on preview frames on its own thread. Frames come in through
 * setData; run polls for a pending frame, passes it to the detection engine at most once every 200
 * ms, and updates the overlay view with the found bounds or clears it. It then sends the shared
 * DetectStateQueue's voted state to the draw handler. stop ends the loop after the current pass.
 */
package com.torbezo.camera.docscanner.scanner.camera.task;

import android.os.Handler;

import com.torbezo.camera.docscanner.scanner.camera.core.DetectEngine;
import com.torbezo.camera.docscanner.scanner.camera.view.DocumentBoundsDrawView;

public class ProcessThread implements Runnable {
    static final String TAG = "ProcessThread";

    /**
     * Marks a frame as pending: setData sets it and run clears it, and while it is set new frames
     * are refused.
     */
    private volatile boolean mIsSetFrame = false;

    private long mLastEngineTime = 0;

    private volatile boolean mIsRunning = true;

    private DetectEngine mDetectEngine;

    private DocumentBoundsDrawView mDrawView;
    private Handler mDrawHandler;

    private byte[] mFrame;

    public ProcessThread(DetectEngine engine, DocumentBoundsDrawView drawView, Handler boundDrawHandler) {
        mDetectEngine = engine;
        mDrawView = drawView;
        mDrawHandler = boundDrawHandler;
    }

    public synchronized void setData(byte[] frame) {
        // Drops incoming frames until run has finished with the pending one, so only one frame is
        // held at a time.
        if (true == mIsSetFrame) {
            return;
        }
        mFrame = frame;
        mIsSetFrame = true;
    }

    public void stop() {
        mIsRunning = false;
    }

    @Override
    public void run() {
        // Allocated once and reused for every frame the engine processes.
        float[] outBounds = new float[8];
        float[] source    = new float[8];

        while(mIsRunning) {
            if (mIsSetFrame == true && mFrame != null) {
                long time = System.currentTimeMillis();
                if ((time - mLastEngineTime) < 200) {
                    //just skip: at most one frame is processed every 200 ms.
                    mIsSetFrame = false;
                    continue;
                }
                mLastEngineTime = time;

                if (mDetectEngine.onProcessFrame(mFrame, outBounds, source)) {
                    mDrawView.setRegionBounds(outBounds);
                } else {
                    mDrawView.setRegionBounds(null);
                }

                // The state constant, 0 to 4, is sent as Message.what, after the draw view has
                // been updated.
                int state = DetectStateQueue.getInstance().getState();
                mDrawHandler.sendEmptyMessage(state);

                mIsSetFrame = false;
            } else {
                //just waiting
                continue;
            }
        }
    }
}
