/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {
    public static void init(Context ctx, boolean isDebug) {
    }
}
