/*
 * Rescales an activity's display metrics so one design unit maps to a fixed share of the physical
 * screen, based on a 360 by 667 design. init must run first, with the application: it captures the
 * app's display metrics and the status bar height. On its first call it also keeps the original
 * density and scaledDensity and registers a callback that refreshes scaledDensity after font-size
 * changes. adaptWidth then overwrites density, scaledDensity and densityDpi on the activity's own
 * metrics object.
 */
package com.lanrevik.baselibrary.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

public class ScreenAdapter {
    /**
     * UI设计的宽、高
     */
    private static final int WIDTH = 360;
    private static final int HEIGHT = 667;
    private static int statusBarHeight;// 状态栏高度
    private static float density;// 屏幕密度

    private static float scaledDensity;// 字体屏幕密度
    private static DisplayMetrics metrics;

    public static void init(final @NonNull Application application) {
        metrics = application.getResources().getDisplayMetrics();
        statusBarHeight = ScreenUtils.getStatusBarHeight(application);
        // density doubles as a first-call flag, so the callback is registered once and later init
        // calls keep the originally recorded density.
        if (density == 0) {
            density = metrics.density;
            scaledDensity = metrics.scaledDensity;
            // 监听字体大小变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // Rereads scaledDensity from the app's resources so the user's new font scale
                    // feeds later adaptations.
                    if (configuration != null && configuration.fontScale > 0) {
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    public static void adaptWidth(Activity activity) {
        applyAdaptation(activity, ScreenAxis.WIDTH);
    }

    private static void applyAdaptation(
            @Nullable Activity activity, ScreenAxis axis) {
        float targetDensity = 0.0f;
        // Example for height: 1920 px tall with a 63 px status bar gives (1920 - 63) / 667 ≈ 2.78.
        if (axis == ScreenAxis.HEIGHT) {
            /**
             * 注意高度需要减去系统装饰高度,也就是状态栏高度
             */
            targetDensity = (metrics.heightPixels - statusBarHeight) / (float) HEIGHT;
        } else {
            // Example: a 1080 px wide screen gives 1080 / 360 = 3.0 pixels per design unit.
            targetDensity = metrics.widthPixels / (float) WIDTH;
        }
        // Keeps the font scale ratio: system scaledDensity 3.3 over density 3.0 is 1.1, times 3.0
        // gives 3.3.
        float targetScaledDensity = (scaledDensity / density) * targetDensity;
        // DENSITY_DEFAULT is 160, so a density of 3.0 gives 480 dpi.
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public enum ScreenAxis {
        WIDTH,
        HEIGHT
    }
}
