// Stand-in for the Umeng analytics MobclickAgent, written from the app's calls (see
// UMConfigure for why the served jar can't run here). It reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
