/*
 * Copies plain text to the system clipboard, optionally then launching the app with package
 * com.tencent.mm so the text can be pasted there. The copy always happens first, even when that
 * app is not installed.
 */
package com.lanrevik.middlelibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * 剪贴板工具类
 *
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "text"; only the content varies.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 复制后打开微信，未安装微信时提示
     */
    public static void copyAndOpenWechat(Context context, String text) {
        copyText(context, text);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means the package is absent, so only the toast is shown.
        if (intent == null) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        // NEW_TASK allows starting from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
