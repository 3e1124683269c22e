// Stands in for GeTui's PushManager: no push server is reachable, so it only records its start and logs to the debug logger.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private IUserLoggerInterface logger;
    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
        log("initialize " + context.getPackageName());
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("debug logger set, initialized=" + initialized);
    }

    private void log(String line) {
        if (logger != null) logger.log(line);
    }
}
