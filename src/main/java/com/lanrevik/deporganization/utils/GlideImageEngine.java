package com.lanrevik.deporganization.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse image engine that loads URIs through Glide.
 */
public class GlideImageEngine implements ImageEngine {
    @Override
    public void a(Context context, int i, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.b(context)
                .f()
                .a(uri)
                .a(new RequestOptions().override(i, i).a(placeholder).f())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.b(context)
                .f()
                .a(uri)
                .a(new RequestOptions()
                        .override(resize, resize)
                        .a(placeholder)
                        .f())
                .a(imageView);
    }

    @Override
    public void a(Context context, int w, int h, ImageView imageView, Uri uri) {
        Glide.b(context)
                .a(uri)
                .a(new RequestOptions().override(w, h).priority(Priority.HIGH).h())
                .a(imageView);
    }

    @Override
    public void b(Context context, int w, int h, ImageView imageView, Uri uri) {
        Glide.b(context)
                .g()
                .a(uri)
                .a(new RequestOptions().override(w, h).priority(Priority.HIGH).h())
                .a(imageView);
    }
}
