/*
 * Starts Drive uploads for one patient. Each method takes the Drive client from the shared access
 * manager's helper and runs an upload task with it, passing the patient id as the folder name
 * under rootName.
 */
package com.torbezo.camera.upload.googledrive;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.server.googledrive.GoogleDriveAccessManager;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.torbezo.camera.upload.UploaderInterface;

import java.util.ArrayList;

public class GoogleDriveUploader extends FileUploader implements UploaderInterface {
    public GoogleDriveUploader(Account account, String rootName, String patientID, ArrayList<DriveFile> files, Handler handler) {
        super(account, rootName, patientID, files, handler);
    }

    public void uploadPictures(){
        GoogleDriveAccessManager manager = GoogleDriveAccessManager.getSharedManager();
        GoogleDriveServiceHelper helper = manager.getDriveServiceHelper();
        GoogleDriveUploadPictureTask task = new GoogleDriveUploadPictureTask(helper.getDriveService(), mRootName, mPatientID, mFiles, mHandler);
        // execute returns at once; the folder work and the upload run in the task's background
        // pass.
        task.execute();
    }

    public void uploadDocuments(){
        GoogleDriveAccessManager manager = GoogleDriveAccessManager.getSharedManager();
        GoogleDriveServiceHelper helper = manager.getDriveServiceHelper();
        // Same flow as uploadPictures, but the task puts the files in DOC instead of PIC.
        GoogleDriveUploadDocumentTask task = new GoogleDriveUploadDocumentTask(helper.getDriveService(), mRootName, mPatientID, mFiles, mHandler);
        task.execute();
    }

}
