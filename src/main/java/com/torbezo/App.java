package com.torbezo;

import android.app.Application;

/**
 * The application object. Code without a Context of its own (the FTP server and its CSV import)
 * reaches the application through getInstance().
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
