/*
 * Creates a presenter lazily from a factory and manages its lifecycle for an activity or fragment.
 * Saved state passed to restoreState is kept until the first getPresenter, which builds the
 * presenter and gives it the nested bundle stored under KEY_PRESENTER; saveState writes the
 * presenter's state back under the same key. The attached flag stops attachView and detachView
 * from repeating, and destroy clears the presenter, so a later getPresenter would build a fresh
 * one.
 */
package com.lanrevik.baselibrary.mvp;

import android.os.Bundle;

public class PresenterHolder<V extends MvpView,P extends BasePresenter<V>> {
    //bundle key
    private static final String KEY_PRESENTER = "presenter_key";
    //工厂
   private PresenterFactory<V,P> presenterFactory;
    //presenter 为泛型引用对象
    private P presenter;
    //用于savedState状态保存
    private Bundle savedState;
    //表示 presenter[has been attach->view]
    private boolean attached;

    /**
     * 构造函数
     * @param presenterFactory 用于创建presenter的工厂
     */
    public PresenterHolder(PresenterFactory<V,P> presenterFactory){
        this.presenterFactory = presenterFactory;
    }

    /**
     * 获取presenter
     * @return 返回对应的泛型
     */
    public P getPresenter(){
        // With a null factory the presenter stays null: attachView, detachView and destroy then do
        // nothing, and saveState returns an empty bundle.
        if(presenterFactory != null && presenter == null){
            presenter =  presenterFactory.create();
            // restoreState must be called before this first creation for saved data to reach the
            // presenter; otherwise the presenter receives null.
            presenter.restoreState(savedState == null ? null: savedState.getBundle(KEY_PRESENTER));
        }
        return presenter;
    }

    /**
     * presenter 与view绑定
     * @param view view
     */
    public void attachView(V view){
        getPresenter();
        if(presenter != null && !attached){
            presenter.attachView(view);
            attached = true;
        }
    }

    /**
     * view 被销毁时讲view 置空
     */
    public void detachView(){
        if(presenter != null && attached){
            presenter.detachView();
            attached = false;
        }

    }

    /**
     * view被销毁
     */
    public void destroy(){
        if(presenter != null){
            detachView();
            presenter.onDestroy();
            presenter = null;
        }
    }

    /**
     * 保存state
     * @return 用于保存的bundle
     */
    public Bundle saveState(){
        Bundle bundle = new Bundle();
        getPresenter();
        if(presenter != null){
            Bundle presenterState = new Bundle();
            presenter.saveState(presenterState);
            bundle.putBundle(KEY_PRESENTER,presenterState);
        }
        return bundle;
    }

    /**
     * 状态恢复
     * @param savedState 恢复状态
     */
    public void restoreState(Bundle savedState){
        this.savedState = savedState;
    }
}
