// Stand-in for the licence server client's connect task (not served by any registry): there is
// no licence server, so every connection is refused (msg.what 0 to the handler).
package com.jalrora;

import android.os.Handler;

public class ConnectTask {
    private final Handler mHandler;

    public ConnectTask(Handler handler) {
        mHandler = handler;
    }

    public void execute(String... params) {
        mHandler.sendEmptyMessage(0);
    }
}
