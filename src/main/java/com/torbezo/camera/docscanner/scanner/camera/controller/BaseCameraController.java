/*
 * Base for camera-screen controllers: it keeps the context for subclasses and makes each one
 * define setEnabled.
 */
package com.torbezo.camera.docscanner.scanner.camera.controller;

import android.content.Context;

public abstract class BaseCameraController {

    protected Context mContext;

    public BaseCameraController(Context context) {
        mContext = context;
    }

    public abstract void setEnabled(boolean isEnabled);
}
