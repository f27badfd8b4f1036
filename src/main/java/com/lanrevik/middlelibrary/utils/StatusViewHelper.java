/*
 * Drives a MultiStatusView for one page. Each show method does nothing when the view is null, and
 * otherwise switches it to content, loading, empty, no-network or error. The no-network and error
 * screens add a retry button that forwards to the listener set by setRetryListener, and their
 * titles come from string resources resolved through the stored context.
 */
package com.lanrevik.middlelibrary.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import com.lanrevik.middlelibrary.R;
import com.lanrevik.middlelibrary.widget.MultiStatusView;

/**
 * 多种状态显示控件帮助类
 *
 */
public class StatusViewHelper {

    private static final int emptyStatusId = R.mipmap.mulitstatus_empty;
    private static final int noNetStatusId = R.mipmap.mulitstatus_nonet;
    private static final int errorStatusId = R.mipmap.mulitstatus_nonet;

    private MultiStatusView statusView;
    private Context context;
    private View.OnClickListener retryListener;

    public StatusViewHelper(Context context, MultiStatusView statusView) {
        this.statusView = statusView;
        this.context = context;
    }

    /**
     * Generic variant in which the caller supplies the icon, every text and the button listener
     * directly, with no retry forwarding.
     */
    public void showStatus(int iconRes, String title, String subTitle, String buttonTitle,
                            View.OnClickListener listener) {
        if (statusView == null) {
            return;
        }
        statusView.showWithButton(iconRes, title, subTitle, buttonTitle, listener);
    }

    // 回到正常界面
    public void showContent() {
        if (statusView == null) {
            return;
        }
        statusView.reset();
    }

    // 显示加载动画
    public void showLoading() {
        if (statusView == null) {
            return;
        }
        statusView.showLoading(true);
    }

    // 显示空
    public void showEmpty() {
        if (statusView == null) {
            return;
        }
        statusView.showIconMessage(emptyStatusId, getText(R.string.multi_empty_title), null);
    }

    // 显示无网络，点击重试
    public void showNoNet() {
        if (statusView == null) {
            return;
        }

        // The click wrapper reads retryListener at click time, so a listener set after this screen
        // is shown still takes effect, and a missing one makes the click do nothing.
        statusView.showWithButton(noNetStatusId, getText(R.string.multi_nonet_title), null,
                getText(R.string.multi_retry_load), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onClick(v);
                        }
                    }
                });
    }

    // 显示异常，点击重试
    public void showError() {
        if (statusView == null) {
            return;
        }

        statusView.showWithButton(errorStatusId, getText(R.string.multi_error_title), null,
                getText(R.string.multi_retry_load), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onClick(v);
                        }
                    }
                });
    }

    /**
     * Resolves string resources through the context passed to the constructor.
     */
    private String getText(@StringRes int stringId) {
        return context.getResources().getString(stringId);
    }

    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }
}
