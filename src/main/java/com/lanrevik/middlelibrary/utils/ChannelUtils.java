/*
 * Static helpers for request and device information: the channel from manifest meta-data, version
 * code and name from this package's PackageInfo, device model and OS release from Build, and a
 * direct dial intent. Lookup failures are logged and mapped to fallbacks ("" or 0) rather than
 * thrown.
 */
package com.lanrevik.middlelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * 渠道、版本和设备信息
 *
 */
public class ChannelUtils {

    /**
     * 渠道名，取自manifest的meta-data UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle or key gives an empty string; any non-null value is turned into
            // text with toString.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return info.metaData.get("UMENG_CHANNEL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 请求头中的版本号，和服务器返回的版本号（versionCode）比较
     */
    public static String getAppVersion(Context context) {
        // For example, versionCode 23 is sent as "23".
        return String.valueOf(getVersionCode(context));
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 直接拨打电话，调用前需已获得CALL_PHONE权限
     */
    public static void callPhone(Context context, String phone) {
        // The number is appended to "tel:" as given. With no NEW_TASK flag, the context should be
        // an Activity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
