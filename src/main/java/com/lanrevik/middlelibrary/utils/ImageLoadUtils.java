package com.lanrevik.middlelibrary.utils;

import android.content.Context;
import android.widget.TextView;

import com.lanrevik.middlelibrary.widget.image.ImageRequestBuilder;

/**
 * 图片加载的工具类
 *
 */
public class ImageLoadUtils {

    /**
     * 加载图片
     *
     * @param context 上下文context
     * @param url     图片的url地址
     * @param view    需要加载图片的view
     */
    public static void loadImage(Context context, String url, TextView view) {
        // The same TextView is passed to both with and into, so the image lands on that view.
        ImageRequestBuilder
                .load(url)
                .with(context, view)
                .into(view);
    }
}
