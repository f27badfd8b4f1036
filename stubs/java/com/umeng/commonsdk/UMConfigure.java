// Stand-in for the Umeng common SDK's UMConfigure, written from the app's calls. The served
// jar (common 9.4.4) carries bytecode without stack maps that fails verification once
// Robolectric instruments it, so analytics start-up does nothing here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
