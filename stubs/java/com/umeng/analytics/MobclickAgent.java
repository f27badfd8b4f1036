// Stand-in for the Umeng analytics MobclickAgent, written from the app's calls (see
// UMConfigure for why the served jar can't run here). It keeps the page visits in memory
// instead of reporting them.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static Context resumed;

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
