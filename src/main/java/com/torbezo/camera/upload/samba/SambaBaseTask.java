/*
 * Base for background jobs that open an SMB connection, make a target folder and copy local files
 * into it, then report to a Handler when done. Subclasses supply createFolder and may override
 * uploadFiles, calling the shared uploadFile for each file.
 */
package com.torbezo.camera.upload.samba;

import android.os.AsyncTask;
import android.os.Handler;

import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.server.sambaaccesssmb.SMBConnection;
import com.torbezo.camera.upload.DriveFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class SambaBaseTask extends AsyncTask<Void, Void, Boolean> {
    protected Account           mAccount;
    protected ArrayList<DriveFile>  mFiles;
    protected String            mFolderName;
    /**
     * Starts empty and subclass createFolder appends to it, so a second call on the same task
     * would add the names again.
     */
    protected String            mUploadPath = "";
    protected Handler           mFinishHandler;

    public SambaBaseTask(Account account, ArrayList<DriveFile> files, String folder, Handler handler) {
        mAccount = account;
        mFiles = files;
        mFolderName = folder;
        mFinishHandler = handler;
    }

    protected abstract boolean createFolder();
    /**
     * The default sends nothing and reports success.
     */
    protected boolean uploadFiles() { return true; }

    /**
     * False when this file could not be sent.
     */
    protected boolean uploadFile(String serverUrl, DriveFile file) {
        File f = new File(file.mFilePath);
        try {
            SMBConnection.getInstance().uploadFile(serverUrl, f, file.mFileName);
            return true;
        } catch (IOException e) {
            // a failed upload is skipped so the remaining files are still sent
            return false;
        }
    }
}
