/*
 * Presenter base that supplies an ObservableTransformer: subscribed work runs on the io scheduler,
 * results arrive on the main thread, and the stream is bound to the view's lifecycle. When compose
 * is applied, the code asks the view for getRxActivity first and, if that is null, uses
 * getFragment. The activity bases return themselves from getRxActivity, and the fragment bases
 * return null there and themselves from getFragment.
 */
package com.lanrevik.middlelibrary.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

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
    public <T> ObservableTransformer<T, T> getLifecycleTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(getView().getRxActivity() == null
                                ? getView().getFragment().bindToLifecycle()
                                : getView().getRxActivity().bindToLifecycle());
            }
        };
    }
}
