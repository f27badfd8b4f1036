/*
 * Title bar built through a Builder. The Builder fills a Params object, build wraps it in a
 * NavigationBar, and initViews copies each Params field onto the views of R.layout.navigationbar
 * through base-class helpers. Fields left unset keep their defaults: a white back arrow on the
 * left that finishes the hosting activity, no right icon, and 0 for every color. On KitKat and
 * later the bar is stretched by the status bar height so its content sits below the status bar.
 */
package com.lanrevik.middlelibrary.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrevik.baselibrary.navigationbar.AbstractNavigationBar;
import com.lanrevik.baselibrary.util.ScreenUtils;
import com.lanrevik.middlelibrary.R;

/**
 * D only constrains the constructor argument; the base class is parameterised on Builder.Params
 * regardless.
 */
public class NavigationBar<D extends NavigationBar.Builder.Params> extends AbstractNavigationBar<NavigationBar.Builder.Params> {

    public NavigationBar(D params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navigationbar;
    }

    @Override
    public void initViews() {
        //设置滚屏
        applyMarquee((TextView) findView(R.id.navigation_tv_title));
        //为控件赋值
        setViewText(R.id.navigation_tv_title, getParams().title);
        //为控件赋值
        setViewText(R.id.navigation_tv_left, getParams().leftText);
        //为控件赋值
        setViewText(R.id.navigation_tv_right, getParams().rightText);
        //为控件设置图片
        setViewImage(R.id.navigation_iv_left, getParams().leftIcon);
        //为控件设置图片
        setViewImage(R.id.navigation_iv_right, getParams().rightIcon);
        // The title and side text color fields go through setViewBackgroundColor, the same helper
        // used for the bar background. They stay 0 unless set on Params directly, since the
        // Builder has no setters for them.
        setViewBackgroundColor(R.id.navigation_tv_title, getParams().titleColor);
        setViewBackgroundColor(R.id.navigation_tv_left, getParams().leftTextColor);
        setViewBackgroundColor(R.id.navigation_tv_right, getParams().rightTextColor);
        //设置背景颜色
        setViewBackgroundColor(R.id.navigatioinBar, getParams().backgroundColor);
        //为控件设置监听
        setViewClickListener(R.id.navigation_iv_left, getParams().leftClickListener);
        //为控件设置监听
        setViewClickListener(R.id.navigation_tv_left, getParams().leftClickListener);
        //为控件设置监听
        setViewClickListener(R.id.navigation_tv_right, getParams().rightClickListener);
        //为控件设置监听
        setViewClickListener(R.id.navigation_iv_right, getParams().rightClickListener);

        // The status bar height is added both to the bar height and as top padding, so the content
        // area keeps its original height. For example, a 168 px bar under a 72 px status bar
        // becomes 240 px with 72 px of top padding. The sum holds only for a fixed pixel height,
        // not for WRAP_CONTENT or MATCH_PARENT, which are negative constants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toolbar bar = getParams().container.findViewById(R.id.navigatioinBar);
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            layoutParams.height = layoutParams.height
                    + ScreenUtils.getStatusBarHeight(getParams().context);
            bar.setPadding(0, ScreenUtils.getStatusBarHeight(getParams().context), 0, 0);
            bar.setLayoutParams(layoutParams);
        }
    }


    /**
     * 设置滚屏
     *
     * @param title 控件
     */
    public static void applyMarquee(TextView title) {
        // Null is ignored. A marquee scrolls only on a single-line view that is selected or
        // focused, so these settings are applied together, and setSelected starts scrolling
        // without real focus.
        if (title != null) {
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setSingleLine(true);
            title.setSelected(true);
            title.setFocusable(true);
            title.setFocusableInTouchMode(true);
        }
    }

    /**
     * Changes the title after the bar is built; the Builder's title is applied only in initViews.
     */
    public void setTitle(CharSequence titleText) {
        setViewText(R.id.navigation_tv_title, titleText);
    }

    /**
     * Only the title, right text and the two click listeners have setters; the other Params fields
     * keep their defaults.
     */
    public static class Builder extends AbstractNavigationBar.Builder {
        Params navigationParams;

        public Builder(Context context) {
            super(context, null);
            navigationParams = new Params(context, null);
        }

        public Builder setTitle(CharSequence title) {
            navigationParams.title = title;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            navigationParams.rightText = rightText;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            navigationParams.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            navigationParams.rightClickListener = rightClickListener;
            return this;
        }

        /**
         * Every call wraps the same Params object, so bars built from one Builder share their
         * settings.
         */
        public NavigationBar build() {
            return new NavigationBar<>(navigationParams);
        }

        public static class Params extends AbstractNavigationBar.Builder.Params {
            public CharSequence title;
            @ColorInt
            public int backgroundColor;
            public CharSequence leftText;
            @ColorInt
            public int leftTextColor;
            public CharSequence rightText;
            @ColorInt
            public int rightTextColor;
            @ColorInt
            public int titleColor;
            /**
             * The left icon defaults to the back arrow, and rightIcon defaults to 0.
             */
            @DrawableRes
            public int leftIcon = R.drawable.navigationbar_white_back;
            @DrawableRes
            public int rightIcon;
            /**
             * This default left action casts the Params context to Activity. The context must
             * therefore be an Activity while this default is kept, or the cast fails on click.
             */
            public View.OnClickListener leftClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            };
            public View.OnClickListener rightClickListener;

            public Params(Context context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }
}
