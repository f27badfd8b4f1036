/*
 * Wraps Log.d behind one static on/off switch that starts on; every overload ends up in log(tag,
 * msg).
 */
package com.lanrevik.baselibrary.util;

import android.util.Log;

/**
 * 日志工具类，setDebug(false)后不再输出
 *
 */
public class Logger {

    private static final String TAG = "Logger";
    /**
     * Static, so a single setDebug call silences every caller in the process.
     */
    private static boolean debug = true;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf makes a null msg print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * @param type 日志的类别，写在消息前面
     */
    public static void log(String tag, String msg, String type) {
        // For example tag "Net", msg "ok" and type "GET" log "GET: ok" under tag "Net".
        log(tag, type + ": " + msg);
    }
}
