/*
 * Base activity that owns a presenter through a PresenterHolder, which builds the presenter from
 * the subclass's @CreatePresenter annotation. onCreate hands any saved holder bundle to the holder
 * before attaching, so the presenter is created only once its saved state is known.
 * onSaveInstanceState nests the holder's bundle in outState, and onDestroy detaches and releases
 * the presenter.
 */
package com.lanrevik.baselibrary.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class AbstractActivity<V extends MvpView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    private PresenterHolder<V,P> presenterHolder = new PresenterHolder<V,P>(ReflectPresenterFactory.<V,P>fromAnnotation(getClass()));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            Bundle presenterSavedState = savedInstanceState.getBundle("presenter_save_key");
            presenterHolder.restoreState(presenterSavedState);
        }
        presenterHolder.attachView((V)this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterHolder.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterSaveState = presenterHolder.saveState();
        outState.putBundle("presenter_save_key", presenterSaveState);
    }

    public P getPresenter(){
        return presenterHolder.getPresenter();
    }
}
