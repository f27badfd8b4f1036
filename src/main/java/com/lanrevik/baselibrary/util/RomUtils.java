/*
 * Detects MIUI through a system property read by reflection and Flyme through Build.DISPLAY,
 * mainly to decide whether the status bar can use dark icons. Each check reads the property again,
 * since nothing is cached.
 */
package com.lanrevik.baselibrary.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * 判断手机系统（MIUI、Flyme）
 *
 */
public class RomUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * 6.0以下只有MIUI和Flyme能修改状态栏图标颜色
     */
    public static boolean isDarkStatusBarUnsupported() {
        // Dark status bar icons are available from API 23 (M) on; below that only these two ROMs
        // can show them, so this is true only on an older device that is neither.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !isMiui() && !isFlyme();
    }

    public static boolean isMiui() {
        // Any non-empty version name counts as MIUI, whatever the version.
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    public static boolean isMiuiV6() {
        return "V6".equals(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    public static boolean isMiuiV7() {
        return "V7".equals(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    public static boolean isMiuiV8() {
        return "V8".equals(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    public static boolean isMiuiV9() {
        return "V9".equals(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    private static boolean isFlyme() {
        // Lower-casing first makes the match case-insensitive, so "FLYME" in the display string
        // also passes.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * 读取系统属性，读不到时返回空字符串
     */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. get(key,
            // "") returns the default for an unset key, and any reflection failure also yields "",
            // which makes every MIUI check false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
