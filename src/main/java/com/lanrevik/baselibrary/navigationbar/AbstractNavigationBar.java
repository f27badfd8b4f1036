/*
 * Builds a navigation bar from a layout that a subclass supplies and inserts it as the first child
 * of a container, then offers helpers that set text, images, colors and click listeners on views
 * inside it by id. The constructor stores the params and at once calls attachNavigationBar. That
 * method resolves the container, falling back to the first child of the activity's decor view,
 * inflates getLayoutId(), adds the view at index 0 and then calls initViews. Because this runs
 * inside the superclass constructor, a subclass's getLayoutId and initViews run before that
 * subclass's own field initializers. The nested Builder holds a Params object with the context and
 * container, which subclasses can extend.
 */
package com.lanrevik.baselibrary.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevik.baselibrary.util.Logger;

/**
 * 抽象的导航栏的基础功能基类，这个类有着共性的功能，
 * 包括 ：
 * （1）保存导航栏构造参数
 * （2）提供对View及基本控件配置的方法
 * （3）提供获取入参及View的方法
 * （4）实现了导航栏的创建，并添加到相应的ViewGroup中
 */
public abstract class AbstractNavigationBar<P extends AbstractNavigationBar.Builder.Params>
        implements NavigationBarDelegate {

    /**
     * Shared with subclasses through getParams; attachNavigationBar may replace its container with
     * the one it resolved.
     */
    private P params;// 核心参数

    /**
     * Stays null when no container could be resolved, and in that case initViews is never called.
     */
    private View navigationView;// 导航条视图

    public AbstractNavigationBar(P params) {
        this.params = params;
        attachNavigationBar();// 组装布局
    }

    public void attachNavigationBar() {
        // 没有指定容器时，取 DecorView 的第一个子视图作为容器
        if (this.params.container == null) {
            // Only reached with no container given, so the context must then be an Activity or
            // this cast throws ClassCastException.
            ViewGroup activityRoot = (ViewGroup) ((Activity) this.params.context).getWindow().getDecorView();
            // The bar is later added before whatever this child already holds.
            this.params.container = (ViewGroup) activityRoot.getChildAt(0);
            Logger.log("AbsNavigationBar", "activity rootView is " + this.params.container);
        }

        // Checked again because getChildAt(0) returns null when the decor view has no children.
        if (this.params.container == null) {
            return;// 如果容器为null  直接不再继续加载  因为把View加到null,没办法做事情。。
        }
        // 1  创建View Rootview
        navigationView = LayoutInflater.from(params.context)
                .inflate(getLayoutId(), params.container, false);
        // 2  添加到 RootView里
        params.container.addView(navigationView, 0);

        // The layout is inflated against the container without attaching, then added explicitly at
        // index 0 so it sits before existing children; initViews runs last so subclass lookups
        // through findView see the new hierarchy.
        initViews();
    }

    public P getParams() {
        return params;
    }

    /**
     * A color of 0 (fully transparent) counts as not set and changes nothing; a ViewGroup gets it
     * as background, a TextView as text color, and any other view is left untouched.
     */
    public void setViewBackgroundColor(int viewId, @ColorInt int color) {
        if (color == 0) {
            return;
        }

        View view = findView(viewId);
        if (view != null) {
            if (view instanceof ViewGroup) {
                view.setBackgroundColor(color);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * 给 id 对应的 view 设置 text
     *
     * @param viewId
     * @param text
     */
    public void setViewText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        // Null or empty text hides the view with GONE so it takes no space; any other text shows
        // it again.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    public void setViewImage(int viewId, @DrawableRes int drawableId) {
        ImageView iv = findView(viewId);
        // Resource id 0 means no image and hides the view; any other id shows it and loads the
        // drawable.
        if (drawableId == 0) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(drawableId);
        }
    }

    /**
     * 给 id 对应的 view 设置单击监听器
     *
     * @param viewId
     * @param listener
     */
    public void setViewClickListener(@IdRes int viewId, View.OnClickListener listener) {
        // A null listener returns early, so any listener already set stays in place rather than
        // being cleared.
        if (listener == null) {
            return;
        }
        View view = findView(viewId);
        view.setOnClickListener(listener);
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong view type fails there
     * with ClassCastException.
     */
    public <T extends View> T findView(int viewId) {
        return navigationView.findViewById(viewId);
    }

    public abstract static class Builder {
        Params params;

        public Builder(Context context, ViewGroup container) {
            params = new Params(context, container);
        }

        public static class Params {

            public Context context;
            public ViewGroup container;

            public Params(Context context, ViewGroup container) {
                this.context = context;
                this.container = container;
            }
        }
    }

}
