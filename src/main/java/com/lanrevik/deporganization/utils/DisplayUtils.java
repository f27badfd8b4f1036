/*
 * Reads the default display's metrics through the application's window manager and exposes its
 * pixel width and height. The density field is read once from the system resources when the class
 * loads.
 */
package com.lanrevik.deporganization.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    private static Boolean cachedValue = null;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A new metrics object is filled on every call, so the sizes match the display at call
        // time, for example after a rotation.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
}
