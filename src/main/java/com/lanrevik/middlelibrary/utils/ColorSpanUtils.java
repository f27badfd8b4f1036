/*
 * Returns a SpannableStringBuilder copy of the text with one foreground colour span over [begin,
 * end).
 */
package com.lanrevik.middlelibrary.utils;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本中 改变部分文字颜色
 *
 */
public class ColorSpanUtils {
    public static SpannableStringBuilder buildColorSpan(String text, int begin, int end, @ColorInt int color) {
        SpannableStringBuilder spannableStringBuilder  = new SpannableStringBuilder(text);
        ForegroundColorSpan  foregroundColorSpan = new ForegroundColorSpan(color);
        // begin is inclusive and end exclusive: for "Total: 42", begin 7 and end 9 colour "42".
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge stays uncoloured. Indices
        // outside the text or with end before begin throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(foregroundColorSpan, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spannableStringBuilder;
    }
}
