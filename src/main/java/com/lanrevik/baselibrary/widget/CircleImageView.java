/*
 * ImageView that clips its drawing to a circle, or to a rounded rectangle once a radius in dp is
 * set. setRoundRadius stores the radius and invalidates. onDraw rebuilds the clip path on every
 * draw from the current size, then clips before the normal image drawing.
 */
package com.lanrevik.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形ImageView，设置了圆角半径(dp)后显示为圆角矩形
 *
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused across draws so onDraw allocates nothing; it is reset each time.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * In dp; zero or negative selects the circle.
     */
    private int roundRadius;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (roundRadius > 0) {
            // Converts dp to pixels, e.g. 8 dp at density 3 gives a 24 px corner.
            float radius = roundRadius * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        } else {
            // The circle fits the shorter side: a 200x100 view gets radius 50 centred at (100,
            // 50), so the parts to the left and right are clipped away.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // save and restore keep the clip from reaching whatever is drawn on this canvas after the
        // image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
