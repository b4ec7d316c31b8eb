/*
 * Wraps a Drive client so that Drive calls run as Play services Tasks on one single-thread
 * executor, so each queued call runs alone, in the order it was queued. Folder lookups resolve to
 * an id or to the empty string, and callers create the folder when they get the empty string.
 * uploadFiles chains a lookup of the patient folder, a lookup or create of its PIC folder, and
 * then upload, and reports through a Handler message. getFolderFileList caches the folder id it
 * finds in the static mFolderId, which all helpers share, and relies on the queue order to read
 * that id.
 */
package com.torbezo.camera.upload.googledrive;

import android.os.Handler;
import android.util.Log;

import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.FileUploader;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleDriveServiceHelper {
    private static final String TAG = "GoogleDriveService";
    /**
     * With one thread, requests from this helper never overlap, and a slow request delays every
     * later one, upload batches included.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    private final String SHEET_MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private final Drive mDriveService;
    /**
     * Cached id of the folder whose spreadsheets getFolderFileList lists. The empty string means
     * not known yet, so the next call looks the folder up by name; a lookup that finds nothing
     * stores the empty string again, so the lookup repeats on every call.
     */
    static String mFolderId = "";
    /**
     * Static and shared by every helper. Each upload batch sets it back to 0 before its first file.
     */
    private static int mGoogleDriveUploadCounter = 0;

    public GoogleDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    public Drive getDriveService() {
        return mDriveService;
    }

    // Escapes a value for use inside a single-quoted Drive query string.
    private static String escapeQuery(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash put
        // before each quote would be doubled as well. For example, O'Brien becomes O\'Brien.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Resolves on the executor thread to the id of the first non-trashed folder with that name, in
     * any parent, or to the empty string when none matches.
     */
    public Task<String> isFolderPresent(final String filename){
        return Tasks.call(mExecutor, () -> {
            // The name is matched on the server side too, so the single page read holds the folders
            // of that name and not the first page of all folders.
            FileList result = mDriveService.files().list()
                    .setQ("mimeType='" + FOLDER_MIME_TYPE + "' and trashed=false and name = '" + escapeQuery(filename) + "'")
                    .execute();
            for (File file : result.getFiles()) {
                // The name is checked again here, so only a name equal to filename character for
                // character is returned, whatever the server counted as a match.
                if (file.getName().equals(filename)) {
                    return file.getId();
                }
            }
            return "";
        });
    }

    /**
     * Like isFolderPresent, but only folders with parentFolder among their parents count, so a PIC
     * folder under another patient is not found.
     */
    public Task<String> isFolderPresentIn(final String parentFolder, final String filename){
        return Tasks.call(mExecutor, () -> {
            FileList result = mDriveService.files().list()
                    .setQ("mimeType = 'application/vnd.google-apps.folder' and trashed = false and name = '" + escapeQuery(filename) + "' and '" + escapeQuery(parentFolder) + "' in parents")
                    .execute();
            for (File fl : result.getFiles()) {
                if (fl.getName().equals(filename)) {
                    return fl.getId();
                }
            }
            return "";
        });
    }

    /**
     * Makes two folders in sequence: patient directly under the Drive root alias "root", then
     * folder inside it. Resolves to the inner folder's id. Existing folders are not checked, so a
     * second call makes a second pair with the same names. If the second create fails, the task
     * fails but the first folder stays.
     */
    public Task<String> createFolder(String patient, String folder){
        return Tasks.call(mExecutor, () -> {
            // Create the metadata as a File object.

            File patient_file = new File()
                    .setParents(Collections.singletonList("root"))
                    .setMimeType(FOLDER_MIME_TYPE)
                    .setName(patient);

            File new_patient_file = mDriveService.files().create(patient_file).execute();
            if (new_patient_file == null) {
                throw new IOException(
                        "Null result when requesting Folder creation.");
            }

            File folder_file = new File()
                    .setParents(Collections.singletonList(new_patient_file.getId()))
                    .setMimeType(FOLDER_MIME_TYPE)
                    .setName(folder);

            File new_folder_file = mDriveService.files().create(folder_file).execute();
            if (new_folder_file == null) {
                throw new IOException(
                        "Null result when requesting Folder creation.");
            }

            return new_folder_file.getId();
        });
    }

    public Task<ArrayList<GoogleDriveFileHolder>> getFolderFileList(String filename){
        ArrayList<GoogleDriveFileHolder> folderFiles = new ArrayList<>();
        // Starts as an already finished task holding the cached id, so the job below can await it
        // the same way whether or not a lookup was needed.
        Task<String> folderLookup = Tasks.forResult(mFolderId);

        if (mFolderId.isEmpty()){
            Log.e(TAG, "getFolderFileList: folder id not present");
            // The filename argument is used only here, for the lookup by name; once an id is
            // cached, later calls ignore it.
            folderLookup = isFolderPresent(filename)
                    .addOnSuccessListener(mFolderId -> {
                        // This listener runs on the main thread, not on the executor, so the
                        // static field is written there; the list job below takes the id from the
                        // task, not from the field.
                        GoogleDriveServiceHelper.mFolderId = mFolderId;
                    })
                    .addOnFailureListener(exception -> {
                        Log.e(TAG, "Couldn't create file.", exception);
                    });
        }

        // The lookup was queued first on the same single thread, so it has finished when this
        // callable runs, and its id is the parent. A failed lookup fails the list.
        Task<String> parentLookup = folderLookup;
        return Tasks.call(mExecutor, () -> {
            FileList result = mDriveService.files().list()
                    .setQ("mimeType = '" + SHEET_MIME_TYPE +"' and trashed=false and '" + escapeQuery(Tasks.await(parentLookup)) + "' in parents")
                    .setSpaces("drive")
                    .execute();

            // Only the id and name of each spreadsheet are copied into a holder; a folder with no
            // spreadsheets gives an empty list.
            for (int i = 0; i < result.getFiles().size(); i++){
                GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
                holder.setId(result.getFiles().get(i).getId());
                holder.setName(result.getFiles().get(i).getName());
                folderFiles.add(holder);
            }
            Log.e(TAG, "getFolderFileList: folderFiles: " + folderFiles);
            return folderFiles;
        });
    }

    /**
     * Uploads into patientID/PIC. If no folder named patientID exists, both folders are created
     * first; if it has no PIC, PIC is created in it. Any failed lookup or create sends message 0.
     */
    public void uploadFiles(ArrayList<DriveFile> files, String patientID, Handler handler) {
        // Every path ends in upload, which queues the batch once more on the executor, so
        // uploadFiles returns before any request is made and reports only through handler.
        isFolderPresent(patientID)
                .addOnSuccessListener(folderId -> {
                    if (folderId.isEmpty()) {
                        createFolder(patientID, "PIC")
                                .addOnSuccessListener(new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String folder) {
                                        Tasks.call(mExecutor, () -> {
                                            upload(files, folder, handler);
                                            return null;
                                        });
                                    }
                                })
                                .addOnFailureListener(exception -> {
                                    handler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
                                });
                    } else {
                        isFolderPresentIn(folderId, "PIC")
                                .addOnSuccessListener(picfolderId -> {
                                    Tasks.call(mExecutor, () -> {
                                        // When PIC is missing, it is created in this same executor
                                        // job and its new id goes straight to upload; a failed
                                        // create fails this job and sends message 0.
                                        upload(files, picfolderId.isEmpty() ? mDriveService.files().create(new File()
                                                .setParents(Collections.singletonList(folderId))
                                                .setMimeType(FOLDER_MIME_TYPE)
                                                .setName("PIC")).execute().getId() : picfolderId, handler);
                                        return null;
                                    }).addOnFailureListener(exception -> {
                                        handler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
                                    });
                                })
                                .addOnFailureListener(exception -> {
                                    handler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
                                });
                    }
                })
                .addOnFailureListener(exception -> {
                    handler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
                });
    }

    /**
     * Queues the whole batch as one more job on the single-thread executor, so this method returns
     * before any file is sent. A file that fails ends the batch with message 0.
     */
    private void upload(ArrayList<DriveFile> files, String folderId, Handler handler) {
        Tasks.call(mExecutor, () -> {
            // Reset when this job starts, not when it is queued, so an earlier batch on this
            // executor has finished counting by then.
            mGoogleDriveUploadCounter = 0;
            // With an empty list, no request is made and the success check never runs, so the
            // handler gets no message at all.
            for (int i = 0; i < files.size(); i++) {
                DriveFile file = files.get(i);

                // Each DriveFile gives the local path to read and the name the file gets in Drive;
                // every file is sent as a JPEG, whatever its content.
                java.io.File localFile = new java.io.File(file.mFilePath);
                File fileMetaData = new File();
                fileMetaData.setName(file.mFileName);
                fileMetaData.setParents(Collections.singletonList(folderId));
                fileMetaData.setMimeType("image/jpeg");

                FileContent fileContent = new FileContent("image/jpeg", localFile);

                Drive.Files.Create create = mDriveService.files().create(fileMetaData, fileContent);
                // Message 1 is sent once the shared counter reaches the batch size. For example,
                // with 3 files, it fires when the third file completes.
                create.getMediaHttpUploader().setProgressListener(new MediaHttpUploaderProgressListener() {
                    @Override
                    public void progressChanged(MediaHttpUploader uploader) throws IOException {
                        switch (uploader.getUploadState()) {
                            case MEDIA_IN_PROGRESS:
                                break;
                            case MEDIA_COMPLETE:
                                mGoogleDriveUploadCounter++;
                                if (mGoogleDriveUploadCounter >= files.size()) {
                                    handler.sendEmptyMessage(FileUploader.SUCCESS_FILE_UPLOAD);
                                }
                                break;
                        }
                    }
                });
                // execute blocks until this file's upload ends, so files go one at a time in list
                // order, and the response carries only the id. An exception here ends the loop,
                // and the files after it are not sent.
                create.setFields("id")
                        .execute();
            }
            return false;
        }).addOnFailureListener(exception -> {
            handler.sendEmptyMessage(FileUploader.FAILED_FILE_UPLOAD);
        });
    }

    public Task<Boolean> downloadFile(final java.io.File fileSaveLocation, final String fileId) {
        return Tasks.call(mExecutor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // try-with-resources closes the stream even when the download throws; the
                // exception then fails the task, and true is returned only after the whole content
                // was written.
                try (FileOutputStream outputStream = new FileOutputStream(fileSaveLocation)) {
                    mDriveService.files().get(fileId).executeMediaAndDownloadTo(outputStream);
                }
                return true;
            }
        });
    }

    public Task<Boolean> deleteFolderFile(final String fileId) {
        return Tasks.call(mExecutor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A null id resolves to false without any request; a failed delete fails the task
                // rather than returning false.
                if (fileId != null) {
                    mDriveService.files().delete(fileId).execute();
                    return true;
                }
                return false;
            }
        });
    }
}
