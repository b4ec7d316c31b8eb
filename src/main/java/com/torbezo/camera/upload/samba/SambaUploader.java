/*
 * Chooses SMB as the upload backend. Each call builds a fresh task that uses the patient ID as the
 * folder name and starts it asynchronously, and the outcome later arrives as a handler message.
 */
package com.torbezo.camera.upload.samba;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.torbezo.camera.upload.UploaderInterface;

import java.util.ArrayList;

public class SambaUploader extends FileUploader implements UploaderInterface {
    public SambaUploader(Account account, String rootFolder, String patientID, ArrayList<DriveFile> files, Handler handler) {
        super(account, rootFolder, patientID, files, handler);
    }

    /**
     * A new task is built each time because an AsyncTask runs only once.
     */
    @Override
    public void uploadPictures() {
        (new SambaUploadPictureTask(mAccount, mFiles, mPatientID, mHandler)).execute();
    }

    @Override
    public void uploadDocuments() {
        (new SambaUploadDocumentTask(mAccount, mFiles, mPatientID, mHandler)).execute();
    }
}
