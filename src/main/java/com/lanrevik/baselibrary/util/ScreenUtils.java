/*
 * Reads screen size through the WindowManager's default display, and the status bar height through
 * a resource id taken by reflection. Each call queries afresh. density holds the system resources'
 * density, captured when the class loads.
 */
package com.lanrevik.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 静态工具类来获取窗口和屏幕尺寸大小
 */
public class ScreenUtils {


    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    private static Boolean cachedValue = null;

    /**
     * 窗口数据大小
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Goes through the application context and fills a new DisplayMetrics, so callers get
        // their own copy.
        wm.getDefaultDisplay().getMetrics(dm);// 获得手机分辨率
        return dm;
    }

    /**
     * 获取 屏幕 宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        return getScreenMetrics(context).widthPixels;
    }

    /**
     * 获取 屏幕 高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        return getScreenMetrics(context).heightPixels;

    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int resourceId = 0, statusBarHeight = 0;
        try {
            // The internal R$dimen class's status_bar_height field holds a resource id; it is read
            // through an instance, converted via its string form, then resolved to pixels with the
            // caller's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;

    }
}
