package com.lanrevik.baselibrary.util;

import android.os.Build;

public class VersionUtils {
    /**
     * @param targetApiLevel 目标版本号
     * @return 当前版本 是否大于等于 目标版本  （大于的话说 : 当前设备版本足够高，可以使用高系统版本中特有的API）
     */
    public static boolean isSdkAtLeast(int targetApiLevel) {
        // True when the device level is equal or higher, e.g. 24 >= 23 gives true.
        return Build.VERSION.SDK_INT >= targetApiLevel;
    }

    /**
     * @return 当前版本 >=5.0
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
