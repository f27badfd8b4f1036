/*
 * Base presenter that keeps one view reference between attachView and detachView. It offers empty
 * hooks that PresenterHolder calls: restoreState right after creation, saveState while state is
 * saved, and onDestroy on teardown.
 */
package com.lanrevik.baselibrary.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class BasePresenter<V extends MvpView> {

    private final String tag = "BaseMvpPresenter";
    /**
     * Null before attachView and after detachView, so getView can return null.
     */
    private V view;

    /**
     * 将当前绑定的view保存到presenter中
     * @param view 此presenter所绑定的view
     */
    public  void attachView(V view){
        this.view = view;
    }

    /**
     * 视图销毁后，将获取到的view置空<br>
     * 在onDestroy调用
     */
    public void detachView(){
        this.view = null;
    }

    /**
     * 返回绑定在此presenter中的view
     * @return 获取当前绑定的View
     */
    public V getView(){
        return view;
    }

    /**
     * 恢复状态，presenter创建时调用
     * @param savedState 可能为Null
     */
    public void restoreState(@Nullable Bundle savedState){
    }

    /**
     * 保存状态，在Activity/Fragment的onSaveInstanceState中调用
     * @param outState 保存数据的Bundle
     */
    public void saveState(Bundle outState){
    }

    /**
     * 界面销毁时回调此方法
     */
    public void onDestroy(){
    }

}
