// Stand-in for the licence server client's download task (not served by any registry): there is
// no licence server, so every download fails (msg.what 0 to the handler).
package com.jalrora;

import android.os.Handler;

public class DownloadTask {
    private final Handler mHandler;

    public DownloadTask(Handler handler) {
        mHandler = handler;
    }

    public void execute(DirectoryElement element) {
        mHandler.sendEmptyMessage(0);
    }
}
