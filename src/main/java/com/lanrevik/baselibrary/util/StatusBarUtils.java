/*
 * Colors the status bar by placing a view of status-bar height in the decor view under a
 * translucent status flag, pads content below it, and switches status bar icons between dark and
 * light. setDarkMode tries, in order, MIUI's extra window flag, a Meizu LayoutParams field, then
 * the standard light-status-bar flag on 6.0+. It stores which path worked in the static
 * darkModeType, and later setDarkMode and resetDarkMode calls reuse that path for every activity
 * in the process without probing again.
 */
package com.lanrevik.baselibrary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修改状态栏颜色
 * 支持6.0以上版本的状态栏字体变色
 * 支持4.4以上版本MIUI和Flyme的状态栏字体变色
 */
public class StatusBarUtils {
    /**
     * 0 means nothing recorded, 1 the MIUI flag, 2 the Meizu field, 3 system UI flags; only
     * setDarkMode assigns it and nothing here sets it back to 0.
     */
    private static int darkModeType;// 手机状态栏类型

    /** 设置透明的状态栏 **/

    public static void setTranslucent(Activity activity) {
        // A transparent overlay lets the translucent status bar show through.
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** 更新透明的状态栏颜色 */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_TRANSLUCENT_STATUS lets window content extend under the status bar, where the
            // added view then covers it.
            ViewGroup parent = (ViewGroup) window.getDecorView();
            //通过id 从 parent中获取 出来 之前我们添加的视图
            View fakeStatusBarView = parent.findViewById(android.R.id.title);
            // The android.R.id.title id marks the overlay: the first call adds it, later calls
            // find it and only recolor, so repeated calls don't stack views.
            if (fakeStatusBarView == null) {// 第一次设置
                View statusBarView = new View(activity);
                //借用 android.R.id.title 作为假状态栏的 id
                statusBarView.setId(android.R.id.title);
                // If ScreenUtils returns 0 the overlay has no height and the color never shows.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(activity));
                statusBarView.setLayoutParams(layoutParams);

                statusBarView.setBackgroundColor(statusColor);
                // Added as the decor view's last child, so it is drawn after the existing content.
                parent.addView(statusBarView);
            } else {// 更新颜色
                parent.findViewById(android.R.id.title)
                        .setBackgroundColor(statusColor);
            }
        }
    }

    /** 给 ContentView 增加 StatusBar 的高度的 Padding */
    public static void applyStatusBarPadding(Activity activity, ViewGroup contentView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = activity.getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 获取状态栏高度
            int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // Example: a 150 px high view with a 60 px status bar becomes 210 px with 60 px more
            // top padding, keeping 150 px for content; each call adds the amount again.
            params.height += statusBarHeight;  // 增加 ContentView 的高度，防止被压缩
            contentView.setLayoutParams(params);
            // 再重新设置Padding
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + statusBarHeight, contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
    }

    //============================状态栏  Icons变黑 ===============================================

    /**
     * 设置状态栏图标为深色，并记录使用的方式
     *
     * @param activity 需要设置的界面
     * @return boolean 成功执行返回true
     */
    public static boolean setDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Devices that RomUtils reports as unsupported get false with no changes made.
        if (RomUtils.isDarkStatusBarUnsupported()) { //不支持修改状态栏图标颜色
            return false;
        }

        // 修改过，那么不用修改了，直接应用相应的方法
        if (darkModeType != 0) {
            // The recorded path's result is returned directly, with no fallback to other paths.
            return applyDarkMode(activity, darkModeType);
        }

        //4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The MIUI flag is tried only when isKnownRom holds; false from setMiuiDarkMode means
            // its reflection failed.
            if((isKnownRom() && setMiuiDarkMode(activity.getWindow(), true))){
                darkModeType=1;
                return true;
            }
            //修改 魅族 的背景
            else if(setMeizuDarkMode(activity.getWindow(), true)){
                // The Meizu path succeeds only when both reflected fields exist; even a failed
                // attempt has already applied setDarkIconsFlags.
                darkModeType=2;
                return true;
            }
            //修改 6.0 的背景
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Reached on 6.0+ when both vendor paths failed; setDarkIconsFlags always returns
                // true.
                setDarkIconsFlags(activity.getWindow(), true);
                darkModeType=3;
                return true;
            }
        }

        // Reached before KitKat, or on KitKat through 5.x when neither vendor path works.
        return false;
    }

    /**
     * Any unrecorded type value returns false.
     */
    private static boolean applyDarkMode(Activity activity, int darkModeType) {
        if (darkModeType == 1) { //MUIU
            return setMiuiDarkMode(activity.getWindow(), true);
        } else if (darkModeType == 2) { //MEIZU
            return setMeizuDarkMode(activity.getWindow(), true);
        } else if (darkModeType == 3) { // 6.0 以上
            return setDarkIconsFlags(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * 按之前记录的方式，把状态栏图标恢复为浅色
     */
    public static boolean resetDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Nothing recorded means icons were never darkened here, which counts as success;
        // darkModeType is kept after a reset.
        if (darkModeType == 0) { //说明没有修改
            return true;
        } else if (darkModeType == 1) { //MUIU
            return setMiuiDarkMode(activity.getWindow(), false);
        } else if (darkModeType == 2) { //MEIZU
            return setMeizuDarkMode(activity.getWindow(), false);
        } else if (darkModeType == 3) {
            return setDarkIconsFlags(activity.getWindow(), false);
        }

        return true;
    }

    /**
     * // 6.0版本以上
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int computeUiFlags(Window window, int defaultFlags) {
        // setSystemUiVisibility replaces the whole value, so active fullscreen, hide-navigation
        // and immersive bits are read back from the decor view and ORed into defaultFlags to keep
        // them.
        int flags = defaultFlags;
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = StatusBarUtils.withFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return flags;
    }

    /**
     * 窗口当前已开启 addFlag 时，把它加到 flags 中
     */
    public static int withFlagIfSet(Window w, int flags, int addFlag) {
        // Every bit of addFlag must already be set; for example, if FULLSCREEN is on, FULLSCREEN
        // is ORed into flags, otherwise flags returns unchanged.
        if ((w.getDecorView().getSystemUiVisibility() & addFlag) == addFlag) {
            return (flags | addFlag);
        }
        return flags;
    }

    /**
     * 6.0以上通过 SystemUiVisibility 设置状态栏图标为深色或浅色
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setDarkIconsFlags(Window window, boolean darkFlags) {
        //全局style也可设置 android:windowLightStatusBar
        window.getDecorView().setSystemUiVisibility(StatusBarUtils.computeUiFlags(window, darkFlags ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        //为了兼容小米部分6.0手机 也调用一下这个方法
        if (RomUtils.isMiui()) {
            // Light mode passes LAYOUT_STABLE instead of LIGHT_STATUS_BAR, which drops the
            // light-status-bar bit; on MIUI the vendor flag is switched the same way so both
            // agree.
            setMiuiDarkMode(window, darkFlags);
        }
        return true;
    }

    /**
     * MIUI 设置状态栏图标颜色
     *
     * @param window     需要设置的窗口
     * @param darkText 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkMode(Window window, boolean darkText) {
        if (window == null) return false;
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // On other ROMs this class is missing, the exception is swallowed and false is
            // returned.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // A static field, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: the flag as value sets the bit, 0 with the
            // same mask clears only that bit.
            if (darkText) {
                extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagMethod.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * True when any of the RomUtils MIUI V6 to V9 checks passes.
     */
    private static boolean isKnownRom() {
        return RomUtils.isMiuiV6() || RomUtils.isMiuiV7() || RomUtils.isMiuiV8() || RomUtils.isMiuiV9();
    }

    /**
     * 魅族 Flyme 设置状态栏图标颜色
     *
     * @param window   需要设置的窗口
     * @param darkText 改变状态栏字体颜色为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuDarkMode(Window window, boolean darkText) {
        // 6.0版本以上可以用标准支持 背景变为深色的背景
        StatusBarUtils.setDarkIconsFlags(window, darkText);

        boolean isOk = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static constant read with null, while meizuFlags is read from this
                // window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Example: value 0b1000 with bit 0b0010 becomes 0b1010 when set, and 0b1010 goes
                // back to 0b1000 when cleared.
                if (darkText) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Hands the edited attributes back to the window so the change takes effect.
                window.setAttributes(lp);
                isOk = true;
            } catch (Exception e) {

            }
        }
        // False when the window is null or either field is missing.
        return isOk;
    }


}
