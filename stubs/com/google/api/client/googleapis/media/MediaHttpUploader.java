// Stand-in for google-api-client's MediaHttpUploader: the stand-in Drive copies the file in one go and then reports MEDIA_COMPLETE.
package com.google.api.client.googleapis.media;

import java.io.IOException;

public class MediaHttpUploader {
    public enum UploadState {
        MEDIA_IN_PROGRESS, MEDIA_COMPLETE
    }

    private MediaHttpUploaderProgressListener mListener;
    private UploadState mState;

    public MediaHttpUploader setProgressListener(MediaHttpUploaderProgressListener listener) {
        mListener = listener;
        return this;
    }

    public UploadState getUploadState() {
        return mState;
    }

    // Called by the stand-in Drive once the content is stored.
    public void complete() throws IOException {
        mState = UploadState.MEDIA_COMPLETE;
        if (mListener != null) {
            mListener.progressChanged(this);
        }
    }
}
