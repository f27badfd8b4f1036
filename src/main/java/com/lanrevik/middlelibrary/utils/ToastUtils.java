package com.lanrevik.middlelibrary.utils;

import android.app.Application;

import com.b.a.e_2;

/**
 * Toast相关工具类
 *
 */
public class ToastUtils {

    /**
     * Only static wrappers. The int overload takes a string resource id, the CharSequence overload
     * the text itself.
     */
    public static void init(Application application) {
        e_2.a(application);
    }

    /**
     * Toast显示
     *
     * @param message 显示字符串消息的资源ID
     */
    public static void showToast(int message) {
        e_2.a(message);
    }

    /**
     * Toast显示
     *
     * @param charSequence 要显示的字符串消息
     */
    public static void showToast(CharSequence charSequence) {
        e_2.a(charSequence);
    }
}
