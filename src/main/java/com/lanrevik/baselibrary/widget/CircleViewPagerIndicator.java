/*
 * Draws a row of dots for a ViewPager's pages, with one highlighted dot that slides between them
 * as the pager scrolls. setViewPager reads the page count and registers a listener that turns the
 * scroll position into a pixel offset and redraws. draw places the dots around the middle of the
 * screen width read at construction. The pager's callbacks are forwarded to an optional
 * PageListener.
 */
package com.lanrevik.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lanrevik.baselibrary.R;
import com.lanrevik.baselibrary.util.ScreenUtils;

/**
 * desc : view page indecator 圆形
 */
public class CircleViewPagerIndicator extends View {

    //页面移动监听
    private PageListener pageListener;
    //半径
    private int radius;
    //view pager count
    private int count;
    //间隔
    private int margin;
    //选择状态的颜色
    private int selectColor;
    //正常颜色
    private int color;
    //屏幕宽度
    private int width;

    // 普通paint
    private Paint normalPaint;
    // 滑动（选中）paint
    private Paint selectedPaint;
    //偏移量
    private int pageOffset;

    {
        // Pixel defaults set before the constructor body runs, so they act as the fallbacks when
        // an attribute is missing.
        radius = 10;
        count = 3;
        margin = 100;
        selectColor = Color.RED;
        color = Color.GRAY;
    }

    public CircleViewPagerIndicator(Context context) {
       this(context,null);
    }

    public CircleViewPagerIndicator(Context context,  @Nullable AttributeSet attrs) {
       this(context,attrs,0);
    }


    public CircleViewPagerIndicator( Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleViewPagerIndicator,defStyleAttr,0);

        radius = typedArray.getDimensionPixelOffset(R.styleable.CircleViewPagerIndicator_cvpi_radius,radius);
        margin = typedArray.getDimensionPixelOffset(R.styleable.CircleViewPagerIndicator_cvpi_margin,margin);
        selectColor = typedArray.getColor(R.styleable.CircleViewPagerIndicator_cvpi_select_color,selectColor);
        color = typedArray.getColor(R.styleable.CircleViewPagerIndicator_cvpi_color,color);
        typedArray.recycle();



        // draw centers the dots against this screen width, not against the view's measured width.
        width = ScreenUtils.getScreenWidth(context);
        initPaints();
    }

    private void initPaints(){
        selectedPaint = createPaint(selectColor);
        normalPaint = createPaint(color);
    }

    private Paint createPaint(int color){
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is exactly one diameter, matching dots drawn with their centers at y =
            // radius.
            setMeasuredDimension(width, radius * 2);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background goes first, so the dots are painted over it.
        super.draw(canvas);

        //求取绘制的起始坐标位置，将点居中显示，用屏幕宽度的一半，减去所以点的间隔之和，再减去选中状态时额外多增加的点
        float startX = width/2.0f - (count/2.0f * radius + count/2.0f * margin) - (0.5f * margin);

        //画普通状态下的圆点
        for (int i = 0; i < count; i++) {
            // With the defaults, a 1080 px screen and 3 pages, startX = 540 - (15 + 150) - 50 =
            // 325, so the dots land at x = 425, 525 and 625, one margin apart.
            canvas.drawCircle(margin * (i+1) + startX, radius, radius, normalPaint);
        }
        //画滑动选择状态的圆点
        canvas.drawCircle(startX + margin + pageOffset, radius, radius, selectedPaint);
    }

    public void setViewPager(ViewPager mViewPager){
        // The count is read once here, so later changes to the adapter's item count are not
        // reflected.
        count = mViewPager.getAdapter().getCount();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset grows by one margin per page: position 1 with positionOffset 0.5
                // gives 150, which puts the selected dot at 325 + 100 + 150 = 575 with the
                // defaults, halfway between the second and third dots.
                pageOffset = (int) (margin * (position + positionOffset));
                // Redraws on every scroll callback so the highlight follows the scroll.
                invalidate();
                if (null != pageListener) {
                    pageListener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (null != pageListener) {
                    pageListener.onPageSelected2(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (null != pageListener) {
                    pageListener.onPageScrollStateChanged2(state);
                }
            }
        });
    }

    /**
     * Each callback reads this field when it fires, so the listener can be set before or after
     * setViewPager.
     */
    public void setOnPageChangeListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * 当页面变化时的回调
     */
    public interface PageListener {
        void onPageSelected2(int position);

        void onPageScrolled2(int position, float positionOffset,
                             int positionOffsetPixels);

        void onPageScrollStateChanged2(int state);
    }


}
