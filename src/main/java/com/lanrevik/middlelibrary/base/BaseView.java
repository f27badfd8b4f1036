/*
 * Contract that presenters call to drive a page: toasts, a blocking loading dialog, full-page
 * status screens, and closing the page, implemented by the activity and fragment bases.
 */
package com.lanrevik.middlelibrary.base;

import com.lanrevik.baselibrary.mvp.MvpView;

/**
 * mvp模式中的v层封装
 *
 */
public interface BaseView extends MvpView {

    void showToast(CharSequence charSequence);

    void showToast(int strId);

    /**
     * 以状态的方式显示错误
     */
    void showStatusError();

    /**
     * 以状态的方式显示无网络
     */
    void showStatusNoNet();

    /**
     * 以状态的方式显示正常内容
     */
    void showStatusContent();

    /**
     * 以状态的方式显示加载中
     */
    void showStatusLoading();

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 以状态的方式显示为空
     */
    void showStatusEmpty();

    /**
     * 关闭页面，界面操作性可自定义
     */
    void closePage();
}
