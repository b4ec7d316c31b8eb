/*
 * Builds absolute paths for stored files under the app's private files directory, and deletes
 * those files, through one shared instance. setupRootPath must run before any path is built,
 * because it sets that root; it also sets THUMBNAIL_SIZE from the screen width. Photos, CFile
 * entries and Document entries all resolve by filename into the same flat directory.
 */
package com.torbezo.camera.files.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.entity.Document;

import java.io.File;

public class CFileManager {

    /**
     * Created when the class loads, so the null check in sharedManager is only a fallback.
     */
    private static CFileManager manager = new CFileManager();

    /**
     * Null until setupRootPath runs, and paths built before then start with "null/".
     */
    private String mRootPath;

    /**
     * Stays 300 until setupRootPath replaces it with a third of the screen width.
     */
    public int THUMBNAIL_SIZE = 300;

    public static CFileManager sharedManager() {
        if (manager == null) manager = new CFileManager();
        return manager;
    }

    private CFileManager() {}

    public void setupRootPath(Context context) {
        mRootPath = context.getFilesDir().getAbsolutePath();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        // A 1080-pixel-wide display gives 360; integer division drops any remainder, so a width of
        // 1000 gives 333.
        THUMBNAIL_SIZE  = metrics.widthPixels / 3;
    }

    public String getPhotoPath(String photoName) {
        return mRootPath + "/" + photoName;
    }

    public String getFilePath(CFile file) {
        return mRootPath + "/" + file.filename;
    }

    public String getDocumentPath(Document document) {
        return mRootPath + "/" + document.filename;
    }

    public void deleteFile(CFile file) {
        String path = getFilePath(file);
        File f = new File(path);
        // The result of delete is not checked, so a missing file passes without notice.
        f.delete();
    }

    public void deleteDocument(Document document) {
        String path = getDocumentPath(document);
        File f = new File(path);
        f.delete();
    }
}
