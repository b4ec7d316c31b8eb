/*
 * Reports the premium flag stored under "pref_is_premium" in the "scannerPref" preferences, or
 * false when the key has never been written.
 */
package com.torbezo.camera.docscanner.scanner.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchaseUtils {

    public final static boolean isPurchased(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "scannerPref", Context.MODE_PRIVATE);

        boolean bPurchased = sharedPref.getBoolean("pref_is_premium", false);
        return bPurchased;
    }

}
