/*
 * Shared scanner constants: background colour, backoff multipliers, the draft folder name,
 * preference file and key names, a texture size limit and three distinct activity request codes.
 */
package com.torbezo.camera.docscanner.scanner.constant;

import android.graphics.Color;

public class ScannerConstants {
    public static final int BACKGROUND_COLOR = Color.BLACK;
    public static final float DEFAULT_IMAGE_BACKOFF_MULT = 2f;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    public static final String DRAFT_FOLDER_NAME = "draft";

    public static final String SCANNER_PREF_NAME = "scannerPref";
    public static final String PREF_DEFAULT_FILTER = "pref_default_filter";
    public static final String PREF_AUTO_CAPTURE = "pref_auto_capture";
    public static final String PREF_IS_PREMIUM = "pref_is_premium";

    /**
     * Not final, so it can be changed at runtime and every reader then sees the new value.
     */
    public static int MAX_TEXTURE_SIZE = 2048;

    public static final int PAGE_PICKER_RESPONSE_CODE = 997;
    public static final int IMAGE_PICKER_REQUEST_CODE = 998;
    public static final int SIGN_REQUEST_CODE = 999;
}
