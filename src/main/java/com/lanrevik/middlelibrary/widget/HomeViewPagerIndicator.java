/*
 * Draws a centred row of grey rounded bars, one per ViewPager page, where the selected page's bar
 * is wide and the others short, with widths shifting smoothly during a swipe. TabItem holds one
 * bar's current width; the constructor seeds three bars and setViewPager rebuilds the list from
 * the adapter count. The page listener rewrites the widths of the two bars involved in a swipe, or
 * resets all of them once settled, and calls invalidate. onDraw then lays the bars out left to
 * right from those stored widths.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lanrevik.baselibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页viewpager指示器
 */

public class HomeViewPagerIndicator extends View {


    /**
     * Short-bar width in pixels, also used as the view height and bar thickness.
     */
    private int normalSize = 10;

    /**
     * Width of the bar for the selected page.
     */
    private int selectedSize = 30;

    private int gap = 10;

    private Paint paint;

    private int color = Color.GRAY;

    private List<TabItem> tabs;

    private int screenWidth;

    /**
     * Mutable width holder; list order matches page order.
     */
    class TabItem {
        private int width;


        public TabItem(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }


    public HomeViewPagerIndicator(Context context) {
        this(context, null);
    }

    public HomeViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenUtils.getScreenWidth(context);
        initTabs();
    }

    private void initTabs() {
        tabs = new ArrayList<>();

        // Three placeholder bars so the view can draw before a pager is bound.
        tabs.add(new TabItem(selectedSize));
        tabs.add(new TabItem(normalSize));
        tabs.add(new TabItem(normalSize));

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed to one bar's thickness whatever the parent's spec says.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), normalSize);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float left, top = 0, right, bottom;

        // Row width assuming one wide bar: 3 bars give 30 + 2 * (10 + 10) = 70.
        float baseWidth = selectedSize + (tabs.size() - 1) * (normalSize + gap);
        // Centres on the screen width rather than the view width, so the row looks centred only
        // when the view spans the screen; a 1080px screen gives 540 - 35 = 505.
        float baseLeft = screenWidth / 2 - baseWidth / 2;

        for (int i = 0; i < tabs.size(); i++) {
            // Left edge is the gaps so far plus the widths of all earlier bars: with widths 30,
            // 10, 10, bar 1 starts at 505 + 10 + 30 = 545 and bar 2 at 505 + 20 + 40 = 565.
            left = baseLeft + gap * i;
            if (i != 0) {
                for (int j = 0; j < i; j++) {
                    left = left + tabs.get(j).getWidth();
                }
            }
            right = left + tabs.get(i).getWidth();
            bottom = top + normalSize;
            RectF rectF = new RectF(left, top, right, bottom);
            // A corner radius far above the 10px bar height rounds the ends fully.
            canvas.drawRoundRect(rectF, 100, 100, paint);
        }
    }


    private int lastOffsetPixels;
    public void setViewPager(ViewPager viewPager) {
        tabs.clear();
        // Needs an adapter already on the pager; only the first bar starts wide.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            tabs.add(new TabItem(i == 0 ? selectedSize : normalSize));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A positive offset means page position + 1 is partly shown, so both indexes below
                // stay in range while tabs matches the adapter count.
                if(positionOffset > 0){
                    // A pixel offset smaller than on the last call picks this branch; both
                    // branches assign the same two widths and differ only in the order of the
                    // calls.
                    if (lastOffsetPixels > positionOffsetPixels) {
                        TabItem nextTab = tabs.get(position + 1);
                        TabItem currentTab = tabs.get(position);
                        // The grow amount is the offset times selectedSize, and both widths are
                        // clamped to [normalSize, selectedSize]. For example, offset 0.5 gives growth =
                        // 15, so next = 25 and current = 15.
                        int growth = (int) (positionOffset * selectedSize);
                        nextTab.setWidth(normalSize + growth >= selectedSize ? selectedSize : normalSize + growth);
                        currentTab.setWidth(selectedSize - growth <= normalSize ? normalSize : selectedSize - growth);
                        HomeViewPagerIndicator.this.invalidate();
                    } else {
                        TabItem currentTab = tabs.get(position);
                        TabItem nextTab = tabs.get(position + 1);
                        int growth = (int) (positionOffset * selectedSize);
                        currentTab.setWidth(selectedSize - growth <= normalSize ? normalSize : selectedSize - growth);
                        nextTab.setWidth(normalSize + growth >= selectedSize ? selectedSize : normalSize + growth);
                        HomeViewPagerIndicator.this.invalidate();
                    }
                    // Only updated while the offset is positive.
                    lastOffsetPixels = positionOffsetPixels;
                } else {
                    // Settled on a page: it alone is selected.
                    for (int i = 0; i < tabs.size(); i++) {
                        // Resetting every bar, not just the neighbours, also clears widths left on
                        // bars that a fast fling skipped past.
                        tabs.get(i).setWidth(i == position ? selectedSize : normalSize);
                    }
                    HomeViewPagerIndicator.this.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the first page to match the first bar being wide.
        viewPager.setCurrentItem(0);
    }
}
