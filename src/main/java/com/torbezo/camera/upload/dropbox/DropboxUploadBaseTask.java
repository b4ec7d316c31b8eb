/*
 * Shared background work for Dropbox uploads. It checks whether a named entry exists in a folder,
 * uploads every listed file into one path, and posts the outcome to a handler on the main thread.
 * Subclasses build the target path in mUploadPath inside doInBackground and return Boolean.TRUE or
 * Boolean.FALSE.
 */
package com.torbezo.camera.upload.dropbox;

import android.os.AsyncTask;
import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class DropboxUploadBaseTask extends AsyncTask<Void, Void, Boolean> {

    protected ArrayList<DriveFile> mFiles;
    protected DbxClientV2 mDbxClient;
    protected Handler mHandler;
    protected String mRootName;
    protected String mFolderName;

    /**
     * Grows as doInBackground appends folder names; an AsyncTask runs only once, so it starts
     * empty for each upload.
     */
    protected String mUploadPath = "";

    public DropboxUploadBaseTask(DbxClientV2 dbxClient, String rootName, String folderName, ArrayList<DriveFile> files, Handler handler) {
        mDbxClient = dbxClient;
        mFiles = files;
        mHandler = handler;
        mRootName = rootName;
        mFolderName = folderName;
    }

    /**
     * True when any entry directly in parentPath, file or folder, has exactly folderName; a
     * parentPath of "" lists the Dropbox root.
     */
    protected boolean findFolder(String parentPath, String folderName) throws DbxException {
        boolean isFind = false;
        ListFolderResult result = mDbxClient.files().listFolder(parentPath);
        List<Metadata> entries = new ArrayList<>(result.getEntries());
        // A large folder is listed in pages; the cursor fetches each page that follows.
        while (result.getHasMore()) {
            result = mDbxClient.files().listFolderContinue(result.getCursor());
            entries.addAll(result.getEntries());
        }
        for (Metadata entry : entries) {
            if (folderName.contentEquals(entry.getName())) {
                isFind = true;
                break;
            }
        }

        return isFind;
    }

    protected void uploadFiles(String uploadPath) throws IOException, DbxException {
        // The first failing file throws out of the loop, and the files before it stay uploaded.
        for (int i = 0; i < mFiles.size(); i++) {
            DriveFile driveFile = mFiles.get(i);

            String localFilePath = driveFile.mFilePath;

            File file = new File(localFilePath);
            try (InputStream inputStream = new FileInputStream(file)) {
                // OVERWRITE replaces a file already at that path, so re-uploading the same name
                // does not fail.
                mDbxClient.files().uploadBuilder(uploadPath + driveFile.mFileName)
                        .withMode(WriteMode.OVERWRITE)
                        .uploadAndFinish(inputStream);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Identity check against Boolean.TRUE, which the subclasses return directly; null or false
        // reports failure.
        if (aBoolean == Boolean.TRUE)
            mHandler.sendEmptyMessage(FileUploader.SUCCESS_FILE_UPLOAD);
        else
            mHandler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
    }
}
