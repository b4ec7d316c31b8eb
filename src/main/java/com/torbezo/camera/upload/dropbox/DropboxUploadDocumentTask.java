/*
 * Uploads the given files to Dropbox under the root, then the patient folder, then DOC, creating
 * each missing level first. The result is TRUE only when every folder step and every upload
 * succeeds; any exception gives FALSE.
 */
package com.torbezo.camera.upload.dropbox;

import android.os.Handler;

import com.torbezo.camera.upload.DriveFile;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.v2.DbxClientV2;

import java.io.File;
import java.util.ArrayList;

public class DropboxUploadDocumentTask extends DropboxUploadBaseTask {
    public DropboxUploadDocumentTask(DbxClientV2 dbxClient, String rootName, String folderName, ArrayList<DriveFile> files, Handler handler) {
        super(dbxClient, rootName, folderName, files, handler);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // With root "Clinic" and folder "P01", mUploadPath becomes "Clinic/", then
            // "Clinic/P01/", then "Clinic/P01/DOC", and files go to "/Clinic/P01/DOC/" plus their
            // names.
            if (!mRootName.isEmpty()) {
                if (!findFolder("", mRootName))
                    mDbxClient.files().createFolderV2(File.separator + mRootName);

                mUploadPath += mRootName + File.separator;

                if (!findFolder(File.separator + mUploadPath, mFolderName))
                    mDbxClient.files().createFolderV2(File.separator + mUploadPath + mFolderName);

                mUploadPath += mFolderName + File.separator;
            } else {
                // mUploadPath is still empty here, so this lists the Dropbox root, which the API
                // names "" rather than "/".
                if (!findFolder(mUploadPath, mFolderName))
                    mDbxClient.files().createFolderV2(File.separator + mUploadPath + mFolderName);

                mUploadPath += mFolderName + File.separator;
            }

            // Check document folder
            if (!findFolder(File.separator + mUploadPath, DriveFile.DOCUMENT_FOLDER_NAME))
                mDbxClient.files().createFolderV2(File.separator + mUploadPath + DriveFile.DOCUMENT_FOLDER_NAME);

            mUploadPath += DriveFile.DOCUMENT_FOLDER_NAME;

            uploadFiles(File.separator + mUploadPath + File.separator);

            return Boolean.TRUE;
        } catch (InvalidAccessTokenException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        return Boolean.FALSE;
    }
}
