/*
 * Keeps a static handle on the running application and sets up the file downloader at start-up.
 */
package com.pelvavex.student.app;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 应用入口。The framework builds the app component from GlobalConfiguration, named in the
 * manifest; getInstance() gives the running application to code with no Context at hand.
 */
public class PelvavexApplication extends BaseApplication {

    private static PelvavexApplication instance;

    public static PelvavexApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so that code running before onCreate, such as content providers, can
        // already call getInstance().
        instance = this;
    }

    @Override
    public void onCreate() {
        // Set again before super.onCreate so that the framework's start-up code sees it.
        instance = this;
        super.onCreate();
        // The download service (app updates, handouts) needs the downloader set up first.
        FileDownloader.setup(this);
    }
}
