package com.torbezo.camera.common;

import com.torbezo.camera.database.utils.DateConverter;

public class FileNameFactory {
    // The full name for each side
    private static final String[] SIDE_NAMES = {
        "FACE CLOSED LIPS",
        "FACE REST POSITION",
        "FACE SMILE",
        "RIGHT PROFILE",
        "LEFT PROFILE",
        "FRONTAL",
        "RIGHT LATERAL",
        "LEFT LATERAL",
        "UPPER",
        "LOWER",
        "UPPER OCCLUSAL",
        "LOWER OCCLUSAL"
    };

    /**
     * Generate the image file name for specific side.
     *
     * @param sideTag The tag for specific side
     * @param date The date represented in long format
     * @param index The index for following sequence
     * @return The name for taking photos
     */
    public static String generateFileName(int sideTag, long date, int index) {
        // sideTag indexes SIDE_NAMES directly, so it must be 0 to 11. Any other value throws
        // ArrayIndexOutOfBoundsException. Tag 2 with index 1 gives "FACE SMILE_<date>_1.png".
        return SIDE_NAMES[sideTag] + "_" + DateConverter.toUnderscoredDate(date)
                + "_" + index + ".png";
    }

    /**
     * Same layout as generateFileName, with the fixed prefix "Document" in place of a side name.
     */
    public static String generateDocumentName(long date, int index) {
        return "Document" + "_" + DateConverter.toUnderscoredDate(date)
                        + "_" + index + ".png";
    }
}
