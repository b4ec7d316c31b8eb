/*
 * Keeps a rolling history of live detection outcomes and turns it into one steadied state for the
 * camera preview. A single lazily created instance holds a ring of 200 preallocated slots;
 * onProcess and setState write each frame's outcome into the slot after mQueueIndex, and getState
 * takes a majority vote over the latest five slots. A large enough box is only stored as SUCCESS
 * once its points sit close to all of the last five stored entries, otherwise it is stored as
 * DETECTING, so a steady document is needed before success shows. The queue's clear, getState,
 * onProcess and setState all lock on the instance.
 */
package com.torbezo.camera.docscanner.scanner.camera.task;

import java.util.ArrayList;

public class DetectStateQueue {


    private ArrayList<DetectState> mQueue;
    /**
     * Slot written most recently; it starts at 0 and wraps from 199 back to 0.
     */
    private int mQueueIndex;
    private final int MAX_QUEUE_SIZE = 200;
    /**
     * getState and setSuccessProc look at CHECK_SIZE + 1 slots: the current one and the four
     * before it.
     */
    private final int CHECK_SIZE = 4;

    public static final int STATE_EMPTY         = 0;
    public static final int STATE_FAILED        = 1;
    public static final int STATE_SMALL         = 2;
    public static final int STATE_DETECTING     = 3;
    public static final int STATE_SUCCESS       = 4;


    public class DetectState {
        public int mState;
        public float[] mBounds;

        public DetectState() {
            mBounds = new float[8];
            clear();
        }

        public void clear() {
            mState = STATE_EMPTY;
            for (int i = 0; i < mBounds.length; i++) {
                mBounds[i] = 0;
            }
        }

        public void set(int state) {
            mState = state;
        }

        public void set(int state, float[] bounds) {
            mState = state;
            System.arraycopy(bounds, 0, mBounds, 0, bounds.length);
        }

        /**
         * Only slots in DETECTING or SUCCESS can match. The distances of the four point pairs are
         * summed and must stay within 200, e.g. each point shifting 40 px gives 160 and matches,
         * while 60 px each gives 240 and does not.
         */
        public boolean compare(float[] compare) {
            if (mState != STATE_SUCCESS && mState != STATE_DETECTING) {
                return false;
            }

            double distance = 0;
            int size = mBounds.length / 2;
            for (int i = 0; i < size; i++) {
                distance = distance + distance(mBounds[i*2], mBounds[i*2+1], compare[i*2], compare[i*2+1]);
            }

            return !(distance > 200);
        }

        public double distance(float x1, float y1, float x2, float y2) {
            return Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2));
        }
    }

    private static DetectStateQueue mInstance;
    public  static DetectStateQueue getInstance() {
        if (mInstance == null) {
            mInstance = new DetectStateQueue();
        }

        return mInstance;
    }

    private DetectStateQueue() {
        // All slots are allocated once, so the ring never grows and later writes only overwrite
        // existing entries.
        mQueue = new ArrayList<DetectState>(MAX_QUEUE_SIZE);
        mQueueIndex = 0;
        for (int i = 0; i < MAX_QUEUE_SIZE; i++) {
            mQueue.add(new DetectState());
        }
    }

    /**
     * Empties every slot's state and bounds but leaves mQueueIndex where it is.
     */
    public synchronized void clear() {
        for (int i = 0; i < mQueue.size(); i++) {
            mQueue.get(i).clear();
        }
    }


    public synchronized int getState() {
        int failedCount     = 0;
        int successCount    = 0;
        int smallCount      = 0;
        int detectingCount  = 0;

        int curr = mQueueIndex;
        int prev = curr - CHECK_SIZE;

        // Runs from curr down to curr - 4 inclusive; negative indices wrap to the end of the ring,
        // e.g. curr 2 reads slots 2, 1, 0, 199 and 198.
        for (int i = curr; i >= prev; i--) {
            int queueIndex = i >= 0 ? i : (MAX_QUEUE_SIZE + i);
            DetectState item = mQueue.get(queueIndex);

            if (item.mState == STATE_FAILED) {
                failedCount++;
            } else if (item.mState == STATE_SUCCESS) {
                successCount++;
            } else if (item.mState == STATE_SMALL) {
                smallCount++;
            } else if (item.mState == STATE_DETECTING) {
                detectingCount++;
            }
        }

        // A state wins only when its count is strictly above each other count; a tie at the top,
        // such as two SUCCESS and two DETECTING, yields STATE_EMPTY.
        if (failedCount > successCount && failedCount > smallCount && failedCount > detectingCount) {
            return STATE_FAILED;
        } else if (successCount > failedCount && successCount > smallCount && successCount > detectingCount) {
            return STATE_SUCCESS;
        } else if (detectingCount > failedCount && detectingCount > smallCount && detectingCount > successCount) {
            return STATE_DETECTING;
        } else if (smallCount > successCount && smallCount > failedCount && smallCount > detectingCount) {
            return STATE_SMALL;
        }


        return STATE_EMPTY;
    }

    public synchronized void onProcess(float[] bounds, int frameWidth, int frameHeight) {
        float xMin = Float.MAX_VALUE;
        float xMax = Float.MIN_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = Float.MIN_VALUE;

        // Builds the axis-aligned box around the points from their x and y extremes.
        for (int i = 0; i < (bounds.length / 2); i++) {
            xMin = Math.min(xMin, (bounds[i * 2]));
            xMax = Math.max(xMax, (bounds[i * 2]));
            yMin = Math.min(yMin, (bounds[i * 2 + 1]));
            yMax = Math.max(yMax, (bounds[i * 2 + 1]));
        }

        int w = Math.abs((int) (xMax - xMin));
        int h = Math.abs((int) (yMax - yMin));

        // Boxes covering less than a third of the frame area count as too small, e.g. a 1280x720
        // frame needs 307200, so a 500x500 box (250000) is stored as SMALL.
        if ((frameWidth * frameHeight / 3) > w * h) {
            setState(STATE_SMALL);

        } else {
            setSuccessProc(bounds);
        }
    }
    private synchronized void setSuccessProc(float[] bounds) {
        // get stored frame index.
        int curr = mQueueIndex;
        int prev = curr - CHECK_SIZE;
        // Stops at the first stored slot that does not match, so one outlier in the last five
        // frames is enough to store this frame as DETECTING.
        for (int i = curr; i >= prev; i--) {
            int queueIndex = i >= 0 ? i : (MAX_QUEUE_SIZE + i);
            DetectState item = mQueue.get(queueIndex);
            if (!item.compare(bounds)) {
                setState(STATE_DETECTING, bounds);
                return;
            }
        }

        setState(STATE_SUCCESS, bounds);
    }
    private synchronized void setState(int state, float[] bounds) {
        // Advances before writing, so afterwards mQueueIndex points at the newly written slot,
        // which is where getState starts counting.
        mQueueIndex++;
        mQueueIndex = (mQueueIndex) % MAX_QUEUE_SIZE;
        DetectState state_ = mQueue.get(mQueueIndex);
        if (null != state_) {
            state_.set(state, bounds);
        }
    }

    /**
     * Stores a state without touching the slot's bounds, which keep whatever values were last
     * written there.
     */
    public synchronized void setState(int state) {
        mQueueIndex++;
        mQueueIndex = (mQueueIndex) % MAX_QUEUE_SIZE;
        DetectState state_ = mQueue.get(mQueueIndex);
        if (null != state_) {
            state_.set(state);
        }
    }
}
