/*
 * Picks an uploader by the account's type and starts a picture or document upload with it. Each
 * call builds a fresh uploader from its arguments, so no upload state is kept between calls. The
 * handler is passed straight through and is where the upload's outcome arrives.
 */
package com.torbezo.camera.upload;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.upload.dropbox.DropboxUploader;
import com.torbezo.camera.upload.googledrive.GoogleDriveUploader;
import com.torbezo.camera.upload.onedrive.OneDriveUploader;
import com.torbezo.camera.upload.samba.SambaUploader;

import java.util.ArrayList;

public class UploadManager {
    private static UploadManager instance = new UploadManager();

    private UploadManager() {

    }
    public static UploadManager getInstance() {
        if (instance == null)
            instance = new UploadManager();
        return instance;
    }

    private UploaderInterface getUploader(Account account,
                                          String rootName,
                                          String patientID,
                                          ArrayList<DriveFile> files,
                                          Handler handler
    ) {
        // Any type other than samba, Dropbox or Google Drive falls to OneDrive, including unknown
        // values.
        switch (account.accounttype) {
            case Account.ACCOUNT_TYPE_SAMBA:
                return new SambaUploader(account, rootName, patientID, files, handler);
            case Account.ACCOUNT_TYPE_DROPBOX:
                return new DropboxUploader(account, rootName, patientID, files, handler);
            case Account.ACCOUNT_TYPE_GOOGLE_DRIVE:
                return new GoogleDriveUploader(account, rootName, patientID, files, handler);
            default: // OneDrive
                return new OneDriveUploader(account, rootName, patientID, files, handler);
        }
    }

    public void uploadPictures(Account account,
                               String rootName,
                               String patientID,
                               ArrayList<DriveFile> files,
                               Handler handler) {
        // The uploader only stores the arguments; the work starts with uploadPictures, which for
        // Dropbox runs as a background task and returns at once.
        UploaderInterface uploader = getUploader(account, rootName, patientID, files, handler);
        uploader.uploadPictures();
    }

    public void uploadDocuments(Account account,
                               String rootName,
                               String patientID,
                               ArrayList<DriveFile> files,
                               Handler handler) {
        // With Dropbox, the files land in the DOC subfolder rather than PIC.
        UploaderInterface uploader = getUploader(account, rootName, patientID, files, handler);
        uploader.uploadDocuments();
    }
}
