/*
 * Runs in an AsyncTask's background pass. It finds or creates the folder chain
 * rootName/folderName/DOC, or folderName/DOC when rootName is empty, and then uploads the files
 * into DOC. Each level is looked up under the level above and created there when the lookup
 * returns an empty id. Any exception along the way ends the pass with false.
 */
package com.torbezo.camera.upload.googledrive;

import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.google.api.services.drive.Drive;

import java.util.ArrayList;

public class GoogleDriveUploadDocumentTask extends GoogleDriveUploadBaseTask {
    public GoogleDriveUploadDocumentTask(Drive drive, String rootName, String folderName, ArrayList<DriveFile> files, Handler handler){
        super(drive, rootName, folderName, files, handler);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String root_id = "";
            String folder_id = "";
            String doc_id = "";

            // For example, rootName R and folderName P123 give R, then P123 inside R, then DOC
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

            doc_id = isFolderPresentIn(folder_id, "DOC");
            if (doc_id.isEmpty()) {
                doc_id = createFolder(folder_id, "DOC");
            }

            uploadFiles(doc_id);

            return true;
        }catch (Exception ex){
            return false;
        }
    }
}
