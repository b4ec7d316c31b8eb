// Stand-in for the licence server client's file listing task (not served by any registry): there
// is no licence server, so the listing always fails (msg.what 0 to the handler).
package com.jalrora;

import android.os.Handler;

public class GetFilesTask {
    private final Handler mHandler;

    public GetFilesTask(Handler handler) {
        mHandler = handler;
    }

    public void execute(String path) {
        mHandler.sendEmptyMessage(0);
    }
}
