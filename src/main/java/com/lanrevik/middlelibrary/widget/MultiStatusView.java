/*
 * Overlays a placeholder panel that shows a loading spinner or an icon with title, detail and an
 * optional button. The child views come from an inflated layout and are looked up once by id. Each
 * show method sets every part, hiding those given empty text or a zero icon, then makes the whole
 * panel visible. reset hides the panel and clears its text and button.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrevik.baselibrary.widget.RoundButton;
import com.lanrevik.middlelibrary.R;

/**
 * Description:
 * 用于显示加载、插图、标题、明细和按钮等占位状态的控件
 */

public class MultiStatusView extends FrameLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView detailView;
    private RoundButton actionButton;
    private ProgressBar loadingView;

    public MultiStatusView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // Attaches the layout into this frame, so the ids below resolve inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multistatus_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        detailView = findViewById(R.id.tv_des);
        actionButton = findViewById(R.id.btn_click);
        loadingView = findViewById(R.id.loading_view);
        // Being clickable, the panel consumes taps, so views behind it do not get them while it
        // shows.
        setClickable(true);
    }


    // ==================
    // API
    // ==================

    /**
     * 重置所有状态
     */
    public void reset() {
        // Hides the panel before clearing; the icon is left as it was.
        setVisibility(GONE);
        setLoadingShowing(false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    /**
     * 显示插图，标题，明细和按钮。
     *
     * @param iconRes          插图的drawable资源id
     * @param title            标题
     * @param detail           明细描述
     * @param btnText          按钮文本，为空时隐藏按钮
     * @param btnClickListener 按钮监听器
     */
    public void showWithButton(@DrawableRes int iconRes, String title, String detail, String btnText, View.OnClickListener btnClickListener) {
        setLoadingShowing(false);
        setIconRes(iconRes);
        setTitleText(title);
        setDetailText(detail);
        // Null or empty btnText hides the button, but the listener is still attached.
        setButton(btnText, btnClickListener);
        show();
    }

    /**
     * 显示插图，标题和明细
     *
     * @param iconRes 插图的drawable资源id
     * @param title   标题
     * @param detail  明细描述
     */
    public void showIconMessage(@DrawableRes int iconRes, String title, String detail) {
        setLoadingShowing(false);
        setIconRes(iconRes);
        setTitleText(title);
        setDetailText(detail);
        // Clears the button text and its listener.
        setButton(null, null);
        show();
    }

    /**
     * 显示loading
     */
    public void showLoading(boolean showLoading) {
        // Even with false the panel is shown, with every part hidden.
        setLoadingShowing(showLoading);
        // Resource 0 clears and hides the icon.
        setIconRes(0);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
        show();
    }


    private void show() {
        setVisibility(VISIBLE);
    }

    public void setLoadingShowing(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
        // Null or empty text hides the view, so empty slots take no space.
        titleView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setDetailText(CharSequence text) {
        detailView.setText(text);
        detailView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setIconRes(@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);
        iconView.setVisibility(iconRes == 0 ? GONE : VISIBLE);
    }

    public void setButton(CharSequence text, View.OnClickListener clickListener) {
        actionButton.setText(text);
        actionButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        // A null listener removes any earlier one.
        actionButton.setOnClickListener(clickListener);
    }
}
