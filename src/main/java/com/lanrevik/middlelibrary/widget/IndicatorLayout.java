/*
 * Hosts a row of IndicatorTextView tabs for a ViewPager, keeps each tab's fill in step with
 * swipes, scrolls the row sideways when more tabs exist than fit, and turns taps into page
 * changes. bindViewPager collects the IndicatorTextView children present at that moment, so the
 * tabs must be added before binding. Its page listener calls scrollForOffset, then passes fill
 * direction and progress to the two tabs being crossed.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指示器ViewPager容器控件
 */

public class IndicatorLayout extends LinearLayout {

    private ViewPager viewPager;
    private List<IndicatorTextView> tabViews;
    private Context context;
    /**
     * Tabs that fit across the screen; it sets the tab width used in scrollForOffset.
     */
    private int visibleCount = 4;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Every constructor chains to this one, so the list always exists.
        this.tabViews = new ArrayList<>();
    }


    public void setupWithViewPager(ViewPager viewPager) {
        int currentItem = 0;
        // Starts on the first tab.
        bindViewPager(viewPager, currentItem);
    }

    public void bindViewPager(final ViewPager viewPager, final int currentItem) {
        //bind viewpager
        this.viewPager = viewPager;

        //add tab view
        tabViews.clear();
        // Only direct children of type IndicatorTextView count, and their order becomes the page
        // index.
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view instanceof IndicatorTextView) {
                tabViews.add((IndicatorTextView) view);
            }
        }

        // With no tabs or no pager nothing is wired, though viewPager has already been stored.
        if (this.tabViews.size() == 0) {
            return;
        }

        if (this.viewPager == null) {
            return;
        }

        //add on page change listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scrolls the row first, then updates the fills.
                IndicatorLayout.this.scrollForOffset(position, positionOffset);
                if (positionOffset > 0) {
                    // The outgoing tab fills from its right edge with 1 - offset and the incoming
                    // one from its left edge with offset, so the fill seems to slide across: at
                    // offset 0.3 the left tab keeps 70% and the right shows 30%.
                    IndicatorTextView left = tabViews.get(position);
                    left.setDirection(IndicatorTextView.Direction.DIRECTION_RIGHT);
                    left.setCurrentProgress(1 - positionOffset);
                    IndicatorTextView right = tabViews.get(position + 1);
                    right.setDirection(IndicatorTextView.Direction.DIRECTION_LEFT);
                    right.setCurrentProgress(positionOffset);
                } else {
                    // Settled on a page: it is filled fully.
                    tabViews.get(position).setCurrentProgress(1);
                }
                // Clears every tab outside the pair being swiped, or every other tab once settled.
                // A fast fling across several pages therefore leaves no half-filled tab behind.
                for (int i = 0; i < IndicatorLayout.this.tabViews.size(); i++) {
                    if (i != position && (i != position + 1 || positionOffset == 0) && tabViews.get(i).getCurrentProgress() != 0) {
                        tabViews.get(i).setCurrentProgress(0);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //init first tab
        IndicatorTextView first = tabViews.get(currentItem);
        // currentItem must index an existing tab; that tab is drawn full before any scroll
        // callback arrives.
        first.setDirection(IndicatorTextView.Direction.DIRECTION_RIGHT);
        first.setCurrentProgress(1);

        //set onclick listener
        for (int i = 0; i < tabViews.size(); i++) {
            final int finalI = i;
            tabViews.get(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.log(" i = " + finalI);
                    // Moving the pager fires the scroll callbacks, which redraw the fills; the
                    // click itself changes no tab.
                    IndicatorLayout.this.viewPager.setCurrentItem(finalI);

                }
            });
        }
    }


    public void scrollForOffset(int position, float offset) {
        // Tab width assumes the screen is split evenly: 1080 / 4 = 270.
        int tabWidth = ScreenUtils.getScreenWidth(context) / visibleCount;
        // Scrolls only during a swipe, once the page index reaches visibleCount - 2, and only when
        // children outnumber the visible slots; settling leaves the scroll where the last swipe
        // put it.
        if (offset > 0 && position >= visibleCount - 2 && getChildCount() > visibleCount) {
            if (visibleCount != 1) {
                // Keeps the active tab second from the right: 4 visible, position 3, offset 0.5
                // gives (3 - 2) * 270 + 135 = 405.
                this.scrollTo((position - (visibleCount - 2)) * tabWidth + (int) (tabWidth * offset), 0);
            } else {// 为count为1时 的特殊处理
                // With one tab visible, visibleCount - 2 is -1, so the general formula would shift
                // by an extra tab; this branch scrolls by position alone.
                this.scrollTo(position * tabWidth + (int) (tabWidth * offset), 0);
            }
        }
    }

    /**
     * 设置可见的tab页数量
     *
     * @param count
     */
    public void setTabVisibleCount(int count) {
        // Read on the next scroll; it divides the screen width, so it must be positive.
        visibleCount = count;
    }
}
