/*
 * Thin Glide wrappers that load a URL into an ImageView, with the request tied to the given
 * context. They differ only in options: plain, cache-bypassing, center-cropped or circle-cropped.
 */
package com.lanrevik.middlelibrary.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 *
 */
public class ImageLoader {

    /**
     * @return 传入的view
     */
    public static ImageView load(Context context, String url, ImageView view) {
        // Returns the same view so the call can be used inline.
        Glide.with(context).load(url).into(view);
        return view;
    }

    /**
     * 同一路径的图片内容可能已变，不使用缓存
     */
    public static void reload(Context context, String url, ImageView view) {
        // Skips both the memory and disk caches, so every call fetches the image again and nothing
        // is stored for later.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // Center-crops to fill the view, trimming the edges that overflow.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        // Crops to a circle, as for avatars.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
