/*
 * Shows HTML with img tags in a TextView. Html.fromHtml asks the image getter for each image
 * source, and the getter hands back an empty LevelListDrawable at once for Glide to fill later.
 * Once the bitmap is in, the text is set again so the layout makes room for it. with must be
 * called before into, since the getter reads context and textView. The TextView given to with
 * limits the image width; the one given to into receives the text.
 */
package com.lanrevik.middlelibrary.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 把带<img>标签的html显示到TextView中，图片由Glide加载，加载完成后刷新文字
 *
 */
public class ImageRequestBuilder {

    private final String html;
    private Context context;
    private TextView textView;

    private ImageRequestBuilder(String html) {
        this.html = html;
    }

    public static ImageRequestBuilder load(String html) {
        return new ImageRequestBuilder(html);
    }

    /**
     * @param textView 图片按它的宽度缩小
     */
    public ImageRequestBuilder with(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        return this;
    }

    public void into(final TextView view) {
        // A null html renders as empty text.
        view.setText(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Wider images shrink to the content width and keep their ratio: 1000 x
                        // 500 in a 300 wide area becomes 300 x 150. Before the TextView is laid
                        // out maxWidth is not positive, so the natural size stays.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        // 重新设置文字，让TextView按图片大小重新排版
                        view.setText(view.getText());
                    }
                });
                return drawable;
            }
        }, null));
    }
}
