/*
 * Pairs a file's upload name with its local path; the two constants name the subfolders that
 * pictures and documents go into.
 */
package com.torbezo.camera.upload;

public class DriveFile {
    public static final String PICTURE_FOLDER_NAME = "PIC";
    public static final String DOCUMENT_FOLDER_NAME = "DOC";

    public String mFileName;
    public String mFilePath;

    public DriveFile(String fileName, String filePath) {
        this.mFileName = fileName;
        this.mFilePath = filePath;
    }
}
