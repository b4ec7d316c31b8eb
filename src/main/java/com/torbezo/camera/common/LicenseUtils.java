package com.torbezo.camera.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * A utility class for manage the activation key.
 */
public class LicenseUtils {

    private static final String PREF_LICENSE = "PREF_LICENSE";
    private static final String KEY_IS_ACTIVE = "PREF_IS_ACTIVE";
    private static final String KEY_SERIAL_NUMBER = "PREF_SERIAL_NUMBER";

    /**
     * Fixed literal. It changes only when this line is edited.
     */
    public static String getVersion() {
        return "V2025.10.03";
    }

    /**
     * Return the status of whether the app is activated.
     *
     * @param context The context
     * @return {@code true} if the app is activated, {@code false} otherwise.
     */
    public static boolean isActive(Context context) {
        // The activation flag and the serial number share the private "PREF_LICENSE" file.
        SharedPreferences prefs = context.getSharedPreferences(PREF_LICENSE,
                Context.MODE_PRIVATE);
        // Reads false until setActivate has stored a value.
        return prefs.getBoolean(KEY_IS_ACTIVE, false);
    }

    /**
     * Set the status of whether the app is activated.

     * @param context The context
     * @param isActivated Whether the app is activated.
     */
    public static void setActivate(Context context, boolean isActivated) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_LICENSE,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_IS_ACTIVE, isActivated);
        // apply() writes to disk asynchronously. Reads in the same process see the new value at
        // once.
        editor.apply();
    }

    /**
     * Return the serial number.
     *
     * @param context The context
     * @return The serial number
     */
    public static String getSerialNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_LICENSE,
                Context.MODE_PRIVATE);
        // Returns an empty string, not null, when nothing was stored.
        return prefs.getString(KEY_SERIAL_NUMBER, "");
    }

    /**
     * Set the serial number in the preferences.
     *
     * @param context The context
     * @param serialNumber The serial number
     */
    public static void setSerialNumber(Context context, String serialNumber) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_LICENSE,
                Context.MODE_PRIVATE).edit();
        editor.putString(KEY_SERIAL_NUMBER, serialNumber);
        editor.apply();
    }

    /**
     * Return the Android ID in upper case.
     *
     * @param context The context
     * @return The Android ID
     */
    public static String getAndroidID(Context context) {
        String innerId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Upper-casing gives one canonical form of the ID to feed generateSerialNumber.
        return innerId.toUpperCase();
    }

    /**
     * Generate the serial number from the specific ID.
     *
     * @param androidId The android ID of the device
     * @return The generated serial number
     */
    public static String generateSerialNumber(String androidId) {
        // Takes three characters each from the start, the middle and the end. "0123456789ABCDEF"
        // (size 16, middle 7..9) gives "012-789-DEF". Input shorter than 3 characters throws
        // StringIndexOutOfBoundsException.
        int size = androidId.length();
        String part1 = androidId.substring(0, 3);
        String part2 = androidId.substring(size / 2 - 1, size / 2 + 2);
        String part3 = androidId.substring(size - 3, size);
        return String.format("%s-%s-%s", part1, part2, part3);
    }

}
