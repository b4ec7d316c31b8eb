/*
 * Resolves the OneDrive folder chain rootName/folderName/DOC, or folderName/DOC when rootName is
 * empty, by path lookups from the drive root. Each missing level is created under the level above,
 * and the files are then uploaded into DOC, all in the background pass.
 */
package com.torbezo.camera.upload.onedrive;

import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.microsoft.graph.models.DriveItem;

import java.io.File;
import java.util.ArrayList;

public class OneDriveUploadDocumentTask extends OneDriveUploadBaseTask{
    public OneDriveUploadDocumentTask(ArrayList<DriveFile> files, String rootName, String folderName, Handler finishHandler) {
        super(files, rootName, folderName, finishHandler);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String doc_id = "";

            DriveItem item = null;
            if (!mRootName.isEmpty()) {
                // For example, root R and folder P123 look up /R, /R/P123 and /R/P123/DOC in turn;
                // when a lookup gives null, that level is created with the parent id found or made
                // just before.
                item = getFolder(File.separator + mRootName);
                String root_id = (item == null) ? createFolderInRoot(mRootName) : item.id;
                String folder_id = "";
                item = getFolder(File.separator + mRootName + File.separator + mFolderName);
                folder_id = (item == null) ? createFolder(root_id, mFolderName) : item.id;
                item = getFolder(File.separator + mRootName + File.separator + mFolderName + File.separator + "DOC");
                doc_id = (item == null) ? createFolder(folder_id, "DOC") : item.id;
            }else{
                item = getFolder(File.separator + mFolderName);
                String folder_id = (item == null) ? createFolderInRoot(mFolderName) : item.id;
                item = getFolder(File.separator + mFolderName + File.separator + "DOC");
                doc_id = (item == null) ? createFolder(folder_id, "DOC") : item.id;
            }

            // A file that fails inside uploadFiles makes the result false.
            return uploadFiles(doc_id, mFiles);
        }catch (Exception ex){
            return false;
        }
    }
}
