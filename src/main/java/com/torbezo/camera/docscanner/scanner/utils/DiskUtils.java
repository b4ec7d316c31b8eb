package com.torbezo.camera.docscanner.scanner.utils;

import android.content.Context;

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

}
