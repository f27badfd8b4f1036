package com.lanrevik.baselibrary.mvp;

/**
 * Presenter工厂 用于生产Presenter
 * @param <V> view type ，用于绑定时的类型
 * @param <P> presenter class
 */
public interface PresenterFactory<V extends MvpView,P extends BasePresenter> {

    /**
     * 创建Presenter
     * @return Presenter
     */
    P create();
}
