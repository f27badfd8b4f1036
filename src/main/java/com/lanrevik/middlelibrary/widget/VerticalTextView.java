/*
 * Lays text out in vertical columns read top to bottom, with the columns running from right to
 * left. onMeasure walks the characters and breaks a column when the next one would pass the
 * available height. It stores the column count, the last character index of each column and each
 * column's width, and onDraw reads those fields to place every character. CJK characters are drawn
 * upright and all others are turned 90 degrees, which swaps their width and height in both passes.
 * With vertical mode off, both passes leave the work to the superclass.
 */
package com.lanrevik.middlelibrary.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

public class VerticalTextView extends AppCompatTextView {
    private boolean verticalMode = true;

    /**
     * Number of columns from the last vertical measure; zero for empty text, which makes onDraw
     * draw nothing.
     */
    private int lineCount;

    /**
     * Index of the last character in each column, parallel to lineWidths, which holds the widest
     * character width seen in that column.
     */
    private int[] lineEnds;
    private float[] lineWidths;

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    @Override
    @SuppressLint("DrawAllocation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (verticalMode) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            float lineLength = 0;
            lineLength += getPaddingLeft() + getPaddingRight();
            float lineHeight = 0;
            lineHeight += getPaddingTop() + getPaddingBottom();

            final char[] characters = getText().toString().toCharArray();

            final Paint paint = getPaint();
            final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

            // Lowest y a character may reach; with no height limit it is effectively unbounded, so
            // the text stays in one column.
            final int maxHeight = (heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : heightSize) - getPaddingBottom();
            float y = getPaddingTop();
            float maxY = y;

            lineCount = 0;
            lineWidths = new float[characters.length + 1];
            lineEnds = new int[characters.length + 1];

            int currentLineIndex = 0;

            for (int i = 0; i < characters.length; i++) {
                final float widthDelta, heightDelta;
                if (!isCjkCharacter(characters[i])) {
                    // A rotated glyph takes the font's line height across the column and its
                    // advance width down it.
                    widthDelta = fontMetricsInt.descent - fontMetricsInt.ascent;
                    heightDelta = paint.measureText(characters, i, 1);
                } else {
                    widthDelta = paint.measureText(characters, i, 1);
                    heightDelta = fontMetricsInt.descent - fontMetricsInt.ascent;
                }

                final float nextY = y + heightDelta;

                // Example: with top padding 0, a limit of 100 and characters 40 tall, y goes to 40
                // and then 80. The third would reach 120, so index 1 ends column 0 and the third
                // character starts column 1 at y 40. The first character never breaks, even when
                // taller than the limit.
                final boolean willLineBreak = nextY > maxHeight && i > 0;
                if (willLineBreak) {
                    maxY = Math.max(maxY, y);
                    lineEnds[currentLineIndex] = i - 1;
                    lineLength += lineWidths[currentLineIndex];
                    currentLineIndex++;

                    // A new column starts below the top padding, as onDraw draws it.
                    y = getPaddingTop() + heightDelta;
                } else if (maxY < nextY) {
                    y = nextY;
                    maxY = y;
                } else {
                    y = nextY;
                }

                lineWidths[currentLineIndex] = Math.max(lineWidths[currentLineIndex], widthDelta);

                // Adds the last column's width and fixes the content height once the final
                // character is placed; empty text skips this and keeps only the padding.
                if (i == characters.length - 1) {
                    lineLength += lineWidths[currentLineIndex];
                    lineHeight = maxY + getPaddingBottom();
                }
            }

            if (characters.length > 0) {
                lineCount = currentLineIndex + 1;
                lineEnds[currentLineIndex] = characters.length - 1;
            }

            if (lineCount > 1) {
                for (int i = 0; i < lineCount - 1; i++) {
                    // Adds each gap between columns as that column's width times (multiplier - 1)
                    // plus the extra; for width 40, multiplier 1.5 and extra 0, that adds 20.
                    lineLength += lineWidths[i] * (getLineSpacingMultiplier() - 1) + getLineSpacingExtra();
                }
            }

            if (heightMode == MeasureSpec.EXACTLY) {
                lineHeight = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                lineHeight = Math.min(lineHeight, heightSize);
            }

            if (widthMode == MeasureSpec.EXACTLY) {
                lineLength = widthSize;
            } else if (widthMode == MeasureSpec.AT_MOST) {
                lineLength = Math.min(lineLength, widthSize);
            }

            setMeasuredDimension((int) lineLength, (int) lineHeight);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onDraw(Canvas canvas) {
        if (!verticalMode) {
            super.onDraw(canvas);
        } else {
            if (lineCount == 0) {
                return;
            }

            final TextPaint textPaint = getPaint();
            textPaint.setColor(getCurrentTextColor());
            textPaint.drawableState = getDrawableState();

            final Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            final char[] characters = getText().toString().toCharArray();

            canvas.save();

            float x = getWidth() - getPaddingRight() - lineWidths[0];
            float y = getPaddingTop();

            for (int i = 0, currentLineIndex = 0; i < characters.length; i++) {
                // Non-CJK characters are drawn rotated by 90 degrees
                final boolean needRotate = !isCjkCharacter(characters[i]);

                final int saveCount = canvas.save();

                if (needRotate) {
                    // Rotating about the pen point keeps the glyph starting at (x, y) while
                    // turning it clockwise.
                    canvas.rotate(90, x, y);
                }

                float baseLine;

                if (needRotate) {
                    // Places the rotated glyph across the column using half of the width left over
                    // after the font's top-to-bottom height, less the descent.
                    baseLine = y - (lineWidths[currentLineIndex] - (fontMetricsInt.bottom - fontMetricsInt.top)) / 2 - fontMetricsInt.descent;
                } else {
                    // Ascent is negative, so this puts the glyph's top at y.
                    baseLine = y - fontMetricsInt.ascent;
                }

                canvas.drawText(characters, i, 1, x, baseLine, textPaint);

                canvas.restoreToCount(saveCount);

                if (i + 1 < characters.length) {
                    // After a column's last index, x moves left by the next column's width times
                    // the spacing multiplier plus the extra, and y returns to the top padding.
                    if (i + 1 > lineEnds[currentLineIndex] && currentLineIndex + 1 < lineWidths.length) {
                        x = x - (lineWidths[currentLineIndex + 1] * getLineSpacingMultiplier() + getLineSpacingExtra());
                        y = getPaddingTop();

                        currentLineIndex++;
                    } else {
                        // Steps down by the same amounts onMeasure used: the advance width for a
                        // rotated character, the font height for an upright one.
                        y += needRotate ? textPaint.measureText(characters, i, 1) : (fontMetricsInt.descent - fontMetricsInt.ascent);
                    }
                }
            }

            canvas.restore();
        }
    }

    /**
     * Tests one UTF-16 char against the listed Unicode blocks; characters outside them, such as
     * Latin letters and ASCII digits, count as non-CJK and are rotated.
     */
    private static boolean isCjkCharacter(char c) {
        final Character.UnicodeBlock block = Character.UnicodeBlock.of(c);

        if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                || block == Character.UnicodeBlock.HANGUL_JAMO
                || block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                || block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) {
            return true;
        } else {
            return false;
        }
    }

    public void setVerticalMode(boolean verticalMode) {
        this.verticalMode = verticalMode;
        // Forces a new measure, which refills the column data when vertical mode is on.
        requestLayout();
    }
}
