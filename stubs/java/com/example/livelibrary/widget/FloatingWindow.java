/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Shows a view in a small window over the activity (top right, a third of the screen width,
 * 16:9). Throws if the window cannot be added; detachView gives the view back, release closes
 * the window.
 */
public class FloatingWindow {
    private final WindowManager windowManager;
    private final FrameLayout container;
    private View view;

    public FloatingWindow(Context context, View view) {
        this.view = view;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        container = new FrameLayout(context);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, width * 9 / 16,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        try {
            windowManager.addView(container, params);
        } catch (RuntimeException e) {
            container.removeView(view);
            throw e;
        }
    }

    /** Takes the view out of the window so it can be put back into its layout. */
    public void detachView() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    public void release() {
        detachView();
        windowManager.removeView(container);
    }
}
