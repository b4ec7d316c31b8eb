/*
 * Dropbox implementation of the uploader interface that starts one background task per call, with
 * a client built from the stored credential. The patient ID becomes the folder name under the
 * root. The stored handler receives SUCCESS_FILE_UPLOAD or FAILED_FILE_UPLOAD when the task ends.
 */
package com.torbezo.camera.upload.dropbox;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.torbezo.camera.upload.UploaderInterface;

import java.util.ArrayList;

public class DropboxUploader extends FileUploader implements UploaderInterface {

    public DropboxUploader(Account account, String rootName, String patientID, ArrayList<DriveFile> files, Handler handler) {
        super(account, rootName, patientID, files, handler);
    }

    @Override
    public void uploadPictures() {
        // execute returns at once, while the client is created here on the calling thread.
        new DropboxUploadPictureTask(
                DropboxClient.getInstance().getClient(),
                mRootName,
                mPatientID,
                mFiles,
                mHandler
        ).execute();
    }

    @Override
    public void uploadDocuments() {
        new DropboxUploadDocumentTask(
                DropboxClient.getInstance().getClient(),
                mRootName,
                mPatientID,
                mFiles,
                mHandler
        ).execute();
    }
}
