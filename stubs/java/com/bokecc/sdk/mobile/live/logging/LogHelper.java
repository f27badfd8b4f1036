/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.logging;

import android.content.Context;

public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean enable, String logTag) {
    }
}
