/*
 * Draws a pill-shaped tab with an outline and text in one colour, which a filled pill with text in
 * a second colour can partly cover, split at a vertical line set by progress. Colours and border
 * width come from XML attributes with defaults, and onMeasure caches the text and its bounds for
 * the measure helpers and drawing. onDraw splits the width at width * progress and, by direction,
 * draws each side under its own clip inside save and restore. Callers such as IndicatorLayout set
 * the direction first, then the progress, which triggers the redraw.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanrevik.middlelibrary.R;

/**
 * 标签式TextView
 */

public class IndicatorTextView extends AppCompatTextView {

    /**
     * Which side the covering fill grows from: LEFT covers [0, middle], RIGHT covers [width -
     * middle, width].
     */
    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT
    }

    private Direction direction = Direction.DIRECTION_LEFT;

    private int originalBgColor;
    private int overBgColor;

    private int originalTextColor;
    private int overTextColor;

    private Paint originalBgPaint;
    private Paint overBgPaint;

    private Paint originalTextPaint;
    private Paint overTextPaint;

    /**
     * Stroke width for all four paints, replaced from the attributes before any paint is built.
     */
    private int borderWidth = 1;

    private String text;
    private Rect textBounds;
    /**
     * Fraction covered, used here from 0 to 1.
     */
    private float progress;


    public IndicatorTextView(Context context) {
        this(context, null);
    }

    public IndicatorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTextView);
        originalBgColor = typedArray.getColor(R.styleable.IndicatorTextView_originalBackgroundColor, Color.GRAY);
        originalTextColor = typedArray.getColor(R.styleable.IndicatorTextView_originalTextColor, Color.GRAY);

        overBgColor = typedArray.getColor(R.styleable.IndicatorTextView_overBackgroundColor, Color.BLUE);
        overTextColor = typedArray.getColor(R.styleable.IndicatorTextView_overTextColor, Color.WHITE);

        // Defaults to 1dp converted to pixels.
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.IndicatorTextView_borderWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        typedArray.recycle();
        // Built after borderWidth is read, since createPaint copies it into the stroke width; the
        // uncovered pill is only an outline, while the covering pill is filled.
        originalBgPaint = createPaint(originalBgColor, Paint.Style.STROKE);
        overBgPaint = createPaint(overBgColor, Paint.Style.FILL_AND_STROKE);

        originalTextPaint = createPaint(originalTextColor, Paint.Style.FILL);
        overTextPaint = createPaint(overTextColor, Paint.Style.FILL);
    }

    private Paint createPaint(@ColorInt int color, Paint.Style style) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setStrokeWidth(borderWidth);
        p.setColor(color);
        p.setStyle(style);
        return p;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text and bounds are refreshed on every measure and read later by drawing, so drawing
        // depends on a measure having run first.
        text = getText().toString();
        originalTextPaint.setTextSize(getTextSize());
        overTextPaint.setTextSize(getTextSize());
        textBounds = new Rect();
        originalTextPaint.getTextBounds(text, 0, text.length(), textBounds);

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int result = widthSize;
        // AT_MOST wraps the text plus padding, EXACTLY keeps the given size, and UNSPECIFIED gives
        // 0.
        if (widthMode == MeasureSpec.AT_MOST) {
            // wrap the text bounds plus horizontal padding
            result = textBounds.width() + getPaddingLeft() + getPaddingRight();
        } else if (widthMode != MeasureSpec.EXACTLY) {
            result = 0;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int result = heightSize;
        if (heightMode == MeasureSpec.AT_MOST) {
            // wrap the text bounds plus vertical padding
            result = textBounds.height() + getPaddingTop() + getPaddingBottom();
        } else if (heightMode != MeasureSpec.EXACTLY) {
            result = 0;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth();
        text = getText().toString();
        // Empty text draws nothing, not even the outline; super.onDraw is never called, so this
        // drawing replaces the TextView's own.
        if (!TextUtils.isEmpty(text)) {
            // Split position in pixels: width 200 with progress 0.25 gives 50.
            int middle = (int) (availableWidth * progress);
            // LEFT with middle 50: outline and plain text on [50, 200], fill on [0, 50].
            if (direction == Direction.DIRECTION_LEFT) {
                drawOriginalRightPart(canvas, middle);
                drawOverLeftPart(canvas, middle);
            }
            // RIGHT with middle 50: outline on [0, 150], fill on [150, 200]; progress 1 fills the
            // whole tab.
            if (direction == Direction.DIRECTION_RIGHT) {
                drawOriginalLeftPart(canvas, middle);
                drawOverRightPart(canvas, middle);
            }
        }
    }

    private void drawOverRightPart(Canvas canvas, int middle) {
        // Save and restore undo this part's clip, because clipRect only narrows and the next part
        // needs a different region.
        canvas.save();

        //draw over right part border
        drawClippedBorder(canvas, overBgPaint, getWidth() - middle, getWidth());

        //draw over right part text
        drawClippedText(canvas, overTextPaint, getWidth() - middle, getWidth());

        canvas.restore();

    }

    private void drawOriginalLeftPart(Canvas canvas, int middle) {
        canvas.save();

        //draw original left part border
        drawClippedBorder(canvas, originalBgPaint, 0, getWidth() - middle);

        //draw original left part text
        drawClippedText(canvas, originalTextPaint, 0, getWidth() - middle);

        canvas.restore();
    }

    private void drawOverLeftPart(Canvas canvas, int middle) {
        canvas.save();

        //draw over left part border
        drawClippedBorder(canvas, overBgPaint, 0, middle);

        //draw over left part text
        drawClippedText(canvas, overTextPaint, 0, middle);

        canvas.restore();
    }

    private void drawOriginalRightPart(Canvas canvas, int middle) {
        canvas.save();

        //draw original right part border
        drawClippedBorder(canvas, originalBgPaint, middle, getWidth());

        //draw original right part text
        drawClippedText(canvas, originalTextPaint, middle, getWidth());

        canvas.restore();
    }

    /**
     * 修改textBounds.width()/2 影响文字中心位置
     */
    private void drawClippedText(Canvas canvas, Paint paint, int left, int right) {
        canvas.clipRect(left, 0, right, getHeight());
        // Centres horizontally using the bounds cached in onMeasure.
        canvas.drawText(text, getWidth() / 2 - textBounds.width() / 2, getTextBaseline(), paint);
    }

    private void drawClippedBorder(Canvas canvas, Paint paint, int left, int right) {
        canvas.clipRect(left, 0, right, getHeight());
        // Inset by half the stroke so the border stays inside the view; a radius as large as the
        // width rounds the ends fully.
        canvas.drawRoundRect(new RectF(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2,
                getHeight() - borderWidth / 2), getWidth(), getWidth(), paint);
    }

    private int getTextBaseline() {
        Paint.FontMetricsInt fontMetricsInt = originalTextPaint.getFontMetricsInt();
        int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        int textBaseY = textHeight / 2 - fontMetricsInt.bottom;
        // Example: height 60, top -30, bottom 8 give textHeight 38, textBaseY 19 - 8 = 11 and a
        // baseline of 49 - 11 = 38.
        return (getHeight() + textHeight) / 2 - textBaseY;
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        // Redraws at once; setDirection does not, so setting the direction first and the progress
        // second shows both.
        invalidate();
    }


    public float getCurrentProgress() {
        return progress;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setOriginalBgColor(int originalBgColor) {
        this.originalBgColor = originalBgColor;
        // The colour setters update the paint but do not invalidate, so the change appears on the
        // next redraw.
        originalBgPaint.setColor(this.originalBgColor);
    }

    public void setOriginalTextColor(int originalTextColor) {
        this.originalTextColor = originalTextColor;
        originalTextPaint.setColor(this.originalTextColor);
    }

    public void setOverBgColor(int overBgColor) {
        this.overBgColor = overBgColor;
        overBgPaint.setColor(this.overBgColor);
    }

    public void setOverTextColor(int overTextColor) {
        this.overTextColor = overTextColor;
        overTextPaint.setColor(this.overTextColor);
    }

}
