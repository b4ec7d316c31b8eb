package com.torbezo.camera.database.utils;

public class StringUtils {
    /**
     * "anna" becomes "Anna". Null and empty strings are returned as they are.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
