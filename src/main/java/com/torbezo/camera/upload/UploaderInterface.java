/*
 * Contract for starting picture or document uploads for one prepared upload.
 */
package com.torbezo.camera.upload;

public interface UploaderInterface {
    void uploadPictures();
    void uploadDocuments();
}
