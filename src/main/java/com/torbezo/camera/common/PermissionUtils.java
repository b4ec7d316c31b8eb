/*
 * Checks each permission in a list that holds only CAMERA. At the first one not granted, it asks
 * the system for the camera permission with request code 200 and returns false; otherwise it
 * returns true.
 */
package com.torbezo.camera.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {

    public static boolean hasCameraPermission(Activity activity) {
        ArrayList<String> permissions = new ArrayList<>(3);
        permissions.add(Manifest.permission.CAMERA);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Use requestPermissions() to initiate runtime permission.
                activity.requestPermissions(new String[]
                        {Manifest.permission.CAMERA}, 200);
                // False only means a request has started; the user's answer arrives later,
                // asynchronously, in the activity's permission-result callback with code 200.
                return false;
            }
        }
        return true;
    }
}
