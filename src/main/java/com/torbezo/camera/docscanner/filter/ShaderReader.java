package com.torbezo.camera.docscanner.filter;

import android.content.Context;

/**
 * Process-wide holder of the context that filters read their shader sources through. The filters
 * here work on bitmaps, so nothing is read through it yet.
 */
public class ShaderReader {

    private static final ShaderReader reader = new ShaderReader();

    private Context mContext;

    public static ShaderReader shareReader() {
        return reader;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}
