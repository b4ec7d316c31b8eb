/*
 * Resolves the OneDrive folder chain rootName/folderName/PIC, or folderName/PIC when rootName is
 * empty, by path lookups from the drive root. A missing level is created inside the one above, and
 * the files are then uploaded into PIC from the background pass.
 */
package com.torbezo.camera.upload.onedrive;

import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.microsoft.graph.models.DriveItem;

import java.io.File;
import java.util.ArrayList;

public class OneDriveUploadPictureTask extends OneDriveUploadBaseTask {
    public OneDriveUploadPictureTask(ArrayList<DriveFile> files, String rootName, String folderName, Handler finishHandler) {
        super(files, rootName, folderName, finishHandler);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String pic_id = "";

            DriveItem item = null;
            if (!mRootName.isEmpty()) {
                // For example, root R and folder P123 look up /R, /R/P123 and /R/P123/PIC in turn;
                // a null result creates that level under the id found or made just before it.
                item = getFolder(File.separator + mRootName);
                String root_id = (item == null) ? createFolderInRoot(mRootName) : item.id;
                String folder_id = "";
                item = getFolder(File.separator + mRootName + File.separator + mFolderName);
                folder_id = (item == null) ? createFolder(root_id, mFolderName) : item.id;
                item = getFolder(File.separator + mRootName + File.separator + mFolderName + File.separator + "PIC");
                pic_id = (item == null) ? createFolder(folder_id, "PIC") : item.id;
            }else{
                item = getFolder(File.separator + mFolderName);
                String folder_id = (item == null) ? createFolderInRoot(mFolderName) : item.id;
                item = getFolder(File.separator + mFolderName + File.separator + "PIC");
                pic_id = (item == null) ? createFolder(folder_id, "PIC") : item.id;
            }

            // True means the folder chain resolved and every file was uploaded.
            return uploadFiles(pic_id, mFiles);
        }catch (Exception ex){
            return false;
        }
    }

}
