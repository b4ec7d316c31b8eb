/*
 * Base for per-service uploaders, holding the account, root folder name, patient ID, file list and
 * result handler that they upload with.
 */
package com.torbezo.camera.upload;

import android.os.Handler;

import com.torbezo.camera.database.entity.Account;

import java.util.ArrayList;

public class FileUploader {
    /**
     * Message what codes posted to the handler when an upload ends.
     */
    public static final int SUCCESS_FILE_UPLOAD = 1;
    public static final int FAILED_FILE_UPLOAD = 0;

    protected Account mAccount;
    protected String mRootName;
    protected String mPatientID;
    protected ArrayList<DriveFile> mFiles;
    protected Handler mHandler;

    public FileUploader(Account account, String rootName, String patientID, ArrayList<DriveFile> files, Handler handler) {
        mAccount = account;
        mRootName = rootName;
        mPatientID = patientID;
        mFiles = files;
        mHandler = handler;
    }
}
