package com.torbezo.camera.upload.googledrive;

import android.os.AsyncTask;
import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for the Google Drive upload tasks: folder look-ups and creations by id, the upload, and
 * 1 (success) or 0 (failure) to the handler.
 */
public abstract class GoogleDriveUploadBaseTask extends AsyncTask<Void, Void, Boolean> {
    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    protected Drive mDrive;
    protected String mRootName;
    protected String mFolderName;
    protected ArrayList<DriveFile> mFiles;
    protected Handler mHandler;

    public GoogleDriveUploadBaseTask(Drive drive, String rootName, String folderName, ArrayList<DriveFile> files, Handler handler) {
        mDrive = drive;
        mRootName = rootName;
        mFolderName = folderName;
        mFiles = files;
        mHandler = handler;
    }

    /**
     * Id of the folder with this name in the drive root, or "" when there is none.
     */
    protected String isFolderPresent(String name) throws IOException {
        return isFolderPresentIn("root", name);
    }

    /**
     * Id of the folder with this name inside parentId, or "" when there is none.
     */
    protected String isFolderPresentIn(String parentId, String name) throws IOException {
        List<File> files = mDrive.files().list()
                .setQ("mimeType = '" + FOLDER_MIME_TYPE + "' and trashed = false and name = '" + name + "' and '" + parentId + "' in parents")
                .execute().getFiles();
        return files.isEmpty() ? "" : files.get(0).getId();
    }

    protected String createInRoot(String name) throws IOException {
        return createFolder("root", name);
    }

    /**
     * Creates the folder name inside parentId and returns its id.
     */
    protected String createFolder(String parentId, String name) throws IOException {
        File folder = new File()
                .setParents(Collections.singletonList(parentId))
                .setMimeType(FOLDER_MIME_TYPE)
                .setName(name);
        return mDrive.files().create(folder).setFields("id").execute().getId();
    }

    protected void uploadFiles(String folderId) throws IOException {
        for (DriveFile file : mFiles) {
            File metadata = new File()
                    .setParents(Collections.singletonList(folderId))
                    .setMimeType("image/jpeg")
                    .setName(file.mFileName);
            FileContent content = new FileContent("image/jpeg", new java.io.File(file.mFilePath));
            mDrive.files().create(metadata, content).setFields("id").execute();
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success == Boolean.TRUE) {
            mHandler.sendEmptyMessage(FileUploader.SUCCESS_FILE_UPLOAD);
        } else {
            mHandler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
        }
    }
}
