/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Barrage (danmaku) layer: while started, each added text is shown as a TextView that crosses
 * the layer from right to left on one of a few lines and is then removed. Texts added while
 * stopped are dropped.
 */
public class BarrageLayout extends RelativeLayout {
    private static final long DURATION = 8000;
    private static final int LINES = 4;
    private boolean running;
    private int nextLine;

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears what is on screen and starts again from the first line (after a size change). */
    public void init() {
        removeAllViews();
        nextLine = 0;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        removeAllViews();
    }

    public void addBarrage(String text) {
        if (!running || TextUtils.isEmpty(text)) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(14);
        item.setSingleLine(true);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = nextLine * (int) (item.getTextSize() * 1.6f);
        nextLine = (nextLine + 1) % LINES;
        addView(item, params);

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setDuration(DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        item.startAnimation(animation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(item);
            }
        }, DURATION);
    }
}
