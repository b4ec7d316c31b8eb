// Stand-in for google-api-client's MediaHttpUploaderProgressListener: told when the stand-in Drive has stored an upload.
package com.google.api.client.googleapis.media;

import java.io.IOException;

public interface MediaHttpUploaderProgressListener {
    void progressChanged(MediaHttpUploader uploader) throws IOException;
}
