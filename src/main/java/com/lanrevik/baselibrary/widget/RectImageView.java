/*
 * Image view that forces a square size equal to the larger of its normally measured width and
 * height.
 */
package com.lanrevik.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RectImageView extends AppCompatImageView {

    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // For example, a measured 200 x 120 becomes 200 x 200: the smaller side is enlarged and
        // the larger side is never reduced.
        int max = measuredWidth > measuredHeight ? measuredWidth : measuredHeight;
        setMeasuredDimension(max, max);
    }
}
