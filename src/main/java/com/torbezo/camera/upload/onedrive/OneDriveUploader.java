/*
 * Starts OneDrive uploads for one patient by running a picture or document task, with the patient
 * id as the folder name under rootName. Each method returns at once, and the task reports the
 * outcome to mHandler as a success or failure message.
 */
package com.torbezo.camera.upload.onedrive;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.torbezo.camera.upload.UploaderInterface;

import java.util.ArrayList;

public class OneDriveUploader extends FileUploader implements UploaderInterface {
    public OneDriveUploader(Account account, String rootName, String patientID, ArrayList<DriveFile> files, Handler handler) {
        super(account, rootName, patientID, files, handler);
    }

    public void uploadPictures(){
        OneDriveUploadPictureTask task = new OneDriveUploadPictureTask(mFiles, mRootName, mPatientID, mHandler);
        task.execute();
    }

    public void uploadDocuments(){
        OneDriveUploadDocumentTask task = new OneDriveUploadDocumentTask(mFiles, mRootName, mPatientID, mHandler);
        task.execute();
    }
}
