/*
 * Base for OneDrive upload tasks. A subclass's doInBackground resolves folders with getFolder,
 * createFolderInRoot and createFolder, then calls uploadFiles. onPostExecute turns the Boolean
 * result into a success or failure message on mFinishHandler. Each helper fetches the Graph client
 * from the shared access manager on every call and gives up when the client is null.
 */
package com.torbezo.camera.upload.onedrive;

import android.os.AsyncTask;
import android.os.Handler;

import com.torbezo.camera.server.onedrive.OneDriveAccessManager;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.microsoft.graph.models.DriveItem;
import com.microsoft.graph.models.Folder;
import com.microsoft.graph.requests.GraphServiceClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public abstract class OneDriveUploadBaseTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * mRootName may be empty, and the subclasses then put mFolderName directly under the drive
     * root.
     */
    protected ArrayList<DriveFile> mFiles;
    protected Handler mFinishHandler;
    protected String mRootName;
    protected String mFolderName;

    public OneDriveUploadBaseTask(ArrayList<DriveFile> files, String rootName, String folderName, Handler finishHandler){
        mFiles = files;
        mRootName = rootName;
        mFolderName = folderName;
        mFinishHandler = finishHandler;
    }

    /**
     * Looks up an item by a path relative to the drive root, such as /R/P123/PIC. A missing client
     * or any exception from the request gives null, and callers treat null as absent.
     */
    protected DriveItem getFolder(String path)
    {
        OneDriveAccessManager manager = OneDriveAccessManager.getSharedManager();
        GraphServiceClient client = manager.getGraphClient();
        if (client == null){
            return null;
        }

        try {
            return client.me().drive().root().itemWithPath(path).buildRequest().get();
        }catch (Exception ex){

        }

        return null;
    }

    /**
     * Creates a folder directly under the drive root and returns its id, or the empty string when
     * there is no client.
     */
    protected String createFolderInRoot(String folder){
        OneDriveAccessManager manager = OneDriveAccessManager.getSharedManager();
        GraphServiceClient client = manager.getGraphClient();
        if (client == null){
            return "";
        }

        DriveItem driveItem = new DriveItem();
        driveItem.name = folder;
        driveItem.folder = new Folder();

        DriveItem folder_file = client.me().drive().root().children().buildRequest().post(driveItem);
        return folder_file.id;
    }

    /**
     * Same as createFolderInRoot, but the folder goes under the item with id folderId.
     */
    protected String createFolder(String folderId, String folder){
        OneDriveAccessManager manager = OneDriveAccessManager.getSharedManager();
        GraphServiceClient client = manager.getGraphClient();
        if (client == null){
            return "";
        }

        DriveItem driveItem = new DriveItem();
        driveItem.name = folder;
        driveItem.folder = new Folder();

        DriveItem folder_file = client.me().drive().items(folderId).children().buildRequest().post(driveItem);
        return folder_file.id;
    }

    /**
     * Uploads each file under its own name into the given folder, with a 100 ms pause between
     * files. A file that fails is skipped and the rest are still sent. Returns false when any file
     * failed, or when there is no client and nothing is sent.
     */
    protected boolean uploadFiles(String folder, ArrayList<DriveFile> files) {
        OneDriveAccessManager manager = OneDriveAccessManager.getSharedManager();
        GraphServiceClient client = manager.getGraphClient();
        if (client == null){
            return false;
        }

        boolean uploaded = true;
        for (int i = 0; i < files.size(); i++) {
            DriveFile file = files.get(i);
            try {
                byte[] raw_bytes = getBytesFromFile(file.mFilePath);
                client.me().drive().items(folder).itemWithPath(file.mFileName).content().buildRequest().put(raw_bytes);
                Thread.sleep(100);
            } catch (Exception e) {
                uploaded = false;
            }
        }
        return uploaded;
    }

    private byte[] getBytesFromFile(String path) throws IOException {
        File file = new File(path);
        int length = (int) file.length();
        byte[] data = new byte[length];
        try (FileInputStream in = new FileInputStream(file)) {
            // A read shorter than the file throws, so uploadFiles marks that file failed and moves
            // on to the next.
            if (in.read(data) != length) {
                throw new IOException("Could not completely read the file " + path);
            }
        }
        return data;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // Runs on the main thread after doInBackground. The identity test works because a true
        // returned from doInBackground is boxed to the Boolean.TRUE instance, and a null result
        // takes the failure branch.
        if (success == Boolean.TRUE){
            mFinishHandler.sendEmptyMessage(FileUploader.SUCCESS_FILE_UPLOAD);
        }else{
            mFinishHandler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
        }
    }
}
