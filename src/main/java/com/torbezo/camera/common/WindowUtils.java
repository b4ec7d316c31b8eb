package com.torbezo.camera.common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root by the system-bar insets. The insets are returned unconsumed, so child views
 * still receive them.
 */
public class WindowUtils {

    /**
     * For full screens: pads all four sides.
     */
    public static void fitWindow(View view) {
        fit(view, true, true, true);
    }

    /**
     * For the bottom-navigation host: left and right only. The bottom navigation pads itself for
     * the bottom bar, and the tab fragments (fitWindowTop) take the top.
     */
    public static void fitWindowSides(View view) {
        fit(view, true, false, false);
    }

    /**
     * For the tab fragments inside the fitWindowSides host: top only.
     */
    public static void fitWindowTop(View view) {
        fit(view, false, true, false);
    }

    /**
     * sides pads left and right; the others pad the side they name.
     */
    private static void fit(View view, boolean sides, boolean top, boolean bottom) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sides ? bars.left : 0, top ? bars.top : 0, sides ? bars.right : 0, bottom ? bars.bottom : 0);
            return insets;
        });
    }
}
