package com.torbezo.camera.docscanner.scanner.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskUtils {

    public DiskUtils() {};

    /**
     * Low means free space is at most 3% of total. For example, with 64,000,000,000 bytes total,
     * 1,920,000,000 or less is low.
     */
    public static boolean hasLowSpace(Context context) {
        long total_space = context.getFilesDir().getTotalSpace();
        long free_space = context.getFilesDir().getFreeSpace();
        return free_space <= (long) (total_space * 0.03);
    }

    /**
     * Copies the rest of in to out, 8 KB at a time. Neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
