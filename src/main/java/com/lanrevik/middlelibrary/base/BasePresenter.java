package com.lanrevik.middlelibrary.base;

import a.a.e_2;
import a.a.f_2;
import a.a.g_2;

import com.lanrevik.baselibrary.mvp.MvpView;

/**
 * mvp模式中的p层封装
 *
 */
public class BasePresenter<V extends MvpView> extends com.lanrevik.baselibrary.mvp.BasePresenter<V> {
    /**
     * 切换线程并绑定生命周期
     *
     * @param <T> 数据类型
     * @return 转换器
     */
    public <T> g_2<T, T> getLifecycleTransformer() {
        // Uses the activity's lifecycle when getRxActivity is non-null, otherwise the fragment's.
        // A view that returns null from both throws NullPointerException here.
        return new g_2<T, T>() {
            @Override
            public f_2<T> a(e_2<T> upstream) {
                return upstream.b(a.a.i.a_2.a())
                        .a(a.a.a.b.a_2.a())
                        .a(getView().getRxActivity() == null
                                ? getView().getFragment().y()
                                : getView().getRxActivity().y());
            }
        };
    }
}
