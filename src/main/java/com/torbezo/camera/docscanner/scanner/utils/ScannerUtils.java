/*
 * Decides whether a new scan may start. canCapture checks only storage space through
 * DiskUtils.hasLowSpace: it returns SCAN_STATE_DISK_ERROR when free space is at most 3% of the
 * total, and SCAN_STATE_OK otherwise.
 */
package com.torbezo.camera.docscanner.scanner.utils;

import android.content.Context;

public class ScannerUtils {

    public static final int SCAN_STATE_OK   = 0;
    public static final int SCAN_STATE_DISK_ERROR   = 1;

    private static final int            MAX_FREE_SCAN_COUNT = 10;
    private static boolean              mIsShowDialog = false;

    public static final int canCapture(Context context, int bonusScanCount) {
        if (DiskUtils.hasLowSpace(context)) {
            return SCAN_STATE_DISK_ERROR;
        }

        return SCAN_STATE_OK;
    }

    public static final boolean showMessage(Context context, int code) {
        return false;
    }

}
