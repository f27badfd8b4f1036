/*
 * Draws a small upward-pointing triangle along the bottom edge that slides under the current page
 * of a ViewPager. Sizing runs first: onMeasure fixes indicatorHeight, then onSizeChanged derives
 * the triangle width and resting x from pageCount and builds both paths. setViewPager reads the
 * page count and registers a scroll listener that feeds updateOffset, which stores offsetX and
 * redraws. onDraw shifts the canvas by indicatorX plus offsetX, then draws the filled shape and
 * its two-sided outline.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lanrevik.middlelibrary.R;

/**
 * Description:
 * 特定场景下的ViewPager小标识View
 */

public class ChapterViewPagerIndicator extends View {


    /**
     * Slot count used until setViewPager reads the adapter; onSizeChanged divides by it, so the
     * value held at sizing time decides the triangle width.
     */
    private int pageCount = 3;



    public ChapterViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ChapterViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChapterViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(context.getResources().getColor(R.color.bgc));
        fillPaint.setStyle(Paint.Style.FILL);
        // Rounds the corners of the filled shape by 3px; the outline paint has no path effect and
        // keeps sharp joins.
        fillPaint.setPathEffect(new CornerPathEffect(3));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(context.getResources().getColor(R.color.theme));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
    }


    private int indicatorWidth;


    private int indicatorHeight;


    private Path strokePath;

    private Path fillPath;

    private Paint fillPaint = new Paint();

    private Paint strokePaint;

    private int indicatorX;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The width is divided by the slot count in integers first, then an eighth is taken: width
        // 720 with 3 pages gives 240, then 30.
        indicatorWidth = (int) (w / pageCount  * 0.125f);

        // Uses indicatorHeight, which onMeasure has already set before the first size change.
        createPaths();

        // Centres the triangle in the first slot: 720 / 3 / 2 - 15 = 105.
        indicatorX = getWidth() / pageCount/2 - indicatorWidth / 2 ;
    }


    @Override
    protected void onDraw(Canvas canvas) {
         canvas.save();
         // The origin moves one pixel below the bottom edge; the paths climb into negative y, so
         // the base sits just outside the view and the apex points up.
         canvas.translate(indicatorX + offsetX , getHeight()+1);
         canvas.drawPath(fillPath,fillPaint);
         // The outline is drawn after the fill so it stays on top.
         canvas.drawPath(strokePath,strokePaint);
        canvas.restore();
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            indicatorHeight = heightSize ;
        } else {
            // Without an exact height the view is 15px tall.
            indicatorHeight = 15;
        }
        setMeasuredDimension(getMeasuredWidth(), indicatorHeight);
    }






    private void createPaths() {
        fillPath = new Path();
        fillPath.moveTo(0, 0);
        fillPath.lineTo(indicatorWidth, 0);
        fillPath.lineTo(indicatorWidth/2,-indicatorHeight);
        fillPath.close();
        strokePath = new Path();
        strokePath.moveTo(0, 0);
        // An open path of only the two slanted sides, so the base gets no stroke.
        strokePath.lineTo(indicatorWidth/2,-indicatorHeight);
        strokePath.lineTo(indicatorWidth, 0);
    }




    private float offsetX;
    public void setViewPager(ViewPager viewPager) {
        // Needs an adapter already set on the pager.
        pageCount = viewPager.getAdapter().getCount();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ChapterViewPagerIndicator.this.updateOffset(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets the pager to its first page so the triangle starts at offset zero.
        viewPager.setCurrentItem(0);
    }


    public void updateOffset(int position , float positionOffset){
        // Slot width times fractional page: 720 wide, 3 pages, position 1 at offset 0.5 gives 240
        // * 1.5 = 360.
        offsetX = getWidth() / pageCount * (position +positionOffset);
        invalidate();
    }

}
