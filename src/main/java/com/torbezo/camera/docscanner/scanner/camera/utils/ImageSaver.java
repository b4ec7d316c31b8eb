/*
 * Writes a whole byte array to a file path when run as a Runnable; the buffer and path are fixed
 * at construction.
 */
package com.torbezo.camera.docscanner.scanner.camera.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver implements Runnable {

    /**
     * The image data
     */
    private final byte[] mBuffer;
    /**
     * The file we save the image into.
     */
    private final  String mFilePath;

    public ImageSaver(byte[] mBuffer, String mFilePath) {
        this.mBuffer = mBuffer;
        this.mFilePath = mFilePath;
    }

    @Override
    public void run() {


        FileOutputStream output = null;
        try {
            // Opening without append truncates any existing file, so the buffer replaces its
            // contents.
            output =  new FileOutputStream(mFilePath);
            output.write(mBuffer);
        }  catch (IOException e) {
            // Failures are printed and not rethrown, so whoever runs this gets no signal of them.
            e.printStackTrace();
        } finally {
            // The stream is still null if opening failed, so only an opened stream is closed.
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
