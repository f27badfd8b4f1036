/*
 * Shows short toasts using the Application stored by init, so init must run before any showToast
 * call.
 */
package com.lanrevik.middlelibrary.utils;

import android.app.Application;
import android.widget.Toast;

/**
 * Toast相关工具类
 *
 */
public class ToastUtils {

    private static Application application;

    public static void init(Application application) {
        ToastUtils.application = application;
    }

    /**
     * Toast显示
     *
     * @param message 显示字符串消息的资源ID
     */
    public static void showToast(int message) {
        // The int overload treats the value as a string resource id; an unknown id throws
        // Resources.NotFoundException.
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast显示
     *
     * @param charSequence 要显示的字符串消息
     */
    public static void showToast(CharSequence charSequence) {
        Toast.makeText(application, charSequence, Toast.LENGTH_SHORT).show();
    }
}
