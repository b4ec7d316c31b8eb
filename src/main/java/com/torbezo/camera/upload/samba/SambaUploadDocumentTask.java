/*
 * Sends documents to an SMB share off the UI thread. doInBackground connects with the account,
 * builds the folder and its DOC subfolder, then uploads the files. It returns false at the first
 * failed step before any file is sent, and onPostExecute then posts the outcome to the handler.
 */
package com.torbezo.camera.upload.samba;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.server.sambaaccesssmb.SMBConnection;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;

import java.util.ArrayList;

/**
 * Task class for uploading documents
 */
public class SambaUploadDocumentTask extends SambaBaseTask {
    public SambaUploadDocumentTask(Account account, ArrayList<DriveFile> files, String folder, Handler handler) {
        super(account, files, folder, handler);
    }

    protected Boolean doInBackground(Void... params) {
        // initiate connection
        boolean result = SMBConnection.getInstance().initiateConnectionWithUpload(mAccount);
        if (!result) {
            return false;
        }

        result = createFolder();
        if (!result) {
            return false;
        }

        return uploadFiles();
    }

    protected boolean createFolder() {
        // With folder "P01" the path becomes "P01", and then "P01/DOC" below.
        mUploadPath += mFolderName;
        boolean result = SMBConnection.getInstance().createFolder(mUploadPath);
        if (result) {
            mUploadPath += "/DOC";
            return SMBConnection.getInstance().createFolder(mUploadPath);
        }

        return false;
    }

    protected boolean uploadFiles(){
        String serverUrl = String.format("smb://%s/%s/", mAccount.server, mUploadPath);
        boolean uploaded = true;
        for (DriveFile file : mFiles) {
            // The non-short-circuit &= tries every file even after one fails. Any failure makes
            // the result false, and an empty list gives true.
            uploaded &= uploadFile(serverUrl, file);
        }
        return uploaded;
    }

    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        // Message 1 means the connection, the folders and every file upload worked.
        if (success == Boolean.TRUE) {
            mFinishHandler.sendEmptyMessage(FileUploader.SUCCESS_FILE_UPLOAD);
        } else {
            mFinishHandler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
        }
    }
}
