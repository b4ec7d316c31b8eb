/*
 * In the AsyncTask's background pass, resolves the folder chain rootName/folderName/PIC, or
 * folderName/PIC when rootName is empty, and uploads the files into PIC. Each missing level, shown
 * by an empty id from its lookup, is created inside the level above. The steps match the document
 * task except for the final folder name, and any exception returns false.
 */
package com.torbezo.camera.upload.googledrive;

import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.google.api.services.drive.Drive;

import java.util.ArrayList;

public class GoogleDriveUploadPictureTask extends GoogleDriveUploadBaseTask {
    public GoogleDriveUploadPictureTask(Drive drive, String rootName, String folderName, ArrayList<DriveFile> files, Handler handler) {
        super(drive, rootName, folderName, files, handler);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String root_id = "";
            String folder_id = "";
            String pic_id = "";

            // For example, rootName R and folderName P123 give R, then P123 inside R, then PIC
            // inside P123.
            if (!mRootName.isEmpty()) {
                root_id = isFolderPresent(mRootName);
                if (root_id.isEmpty()) {
                    root_id = createInRoot(mRootName);
                }

                folder_id = isFolderPresentIn(root_id, mFolderName);
                if (folder_id.isEmpty()) {
                    folder_id = createFolder(root_id, mFolderName);
                }
            } else {
                folder_id = isFolderPresent(mFolderName);
                if (folder_id.isEmpty()) {
                    folder_id = createInRoot(mFolderName);
                }
            }

            pic_id = isFolderPresentIn(folder_id, "PIC");
            if (pic_id.isEmpty()) {
                pic_id = createFolder(folder_id, "PIC");
            }

            uploadFiles(pic_id);

            return true;
        }catch (Exception ex){
            return false;
        }
    }
}
