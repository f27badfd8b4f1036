/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.logging;

import android.content.Context;
import android.util.Log;

public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();
    private boolean enabled;
    private String tag = "DWLive";

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean enable, String logTag) {
        this.enabled = enable;
        if (logTag != null) {
            this.tag = logTag;
        }
    }

    void log(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
