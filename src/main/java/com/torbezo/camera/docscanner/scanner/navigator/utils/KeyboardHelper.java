package com.torbezo.camera.docscanner.scanner.navigator.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    /**
     * Uses the view's window token. Does nothing if the input service is unavailable.
     */
    public static final void hide(final View view) {
        Context context = view.getContext();
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static final void show(final View view) {
        // Focus is requested first so the shown keyboard targets this view. SHOW_FORCED keeps it
        // open, and a keyboard already shown stays shown.
        view.requestFocus();
        Context context = view.getContext();
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm == null) {
            return;
        }

        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
