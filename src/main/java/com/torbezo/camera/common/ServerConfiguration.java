/*
 * Stores two strings, a root folder name and a Dropbox access token, in the private
 * shared-preferences file PREF_SERVER, with a static getter and setter for each.
 */
package com.torbezo.camera.common;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerConfiguration {
    private static final String PREF_SERVER = "PREF_SERVER";
    private static final String KEY_ROOT = "KEY_ROOT";
    private static final String KEY_DROPBOX_TOKEN = "KEY_DROPBOX_TOKEN";

    public static String getRootName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_SERVER,
                Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no root name has been saved.
        return prefs.getString(KEY_ROOT, "");
    }

    public static void setRootName(Context context, String rootFolder) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SERVER,
                Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ROOT, rootFolder);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later get sees the new value right away.
        editor.apply();
    }

    public static String getDropboxToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_SERVER,
                Context.MODE_PRIVATE);
        // Returns an empty string when no token is stored, so callers test for emptiness, not
        // null.
        return prefs.getString(KEY_DROPBOX_TOKEN, "");
    }

    public static void setDropboxToken(Context context, String accessToken) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SERVER,
                Context.MODE_PRIVATE).edit();
        editor.putString(KEY_DROPBOX_TOKEN, accessToken);
        editor.apply();
    }

}
