/*
 * Fragment counterpart of the base activity: a PresenterHolder built from the @CreatePresenter
 * annotation creates, attaches, saves and destroys the presenter. onCreate only hands back the
 * saved bundle, and the view is attached later in onCreateView and again in onResume, so the
 * presenter is created after restored state is available.
 */
package com.lanrevik.baselibrary.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 *
 * @param <P> presenter
 */

public class MvpFragment<V extends MvpView, P extends BasePresenter<V>>  extends RxFragment {

    private PresenterHolder<V,P> presenterHolder = new PresenterHolder<>(ReflectPresenterFactory.<V,P>fromAnnotation(getClass()));

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            Bundle presenterSavedState = savedInstanceState.getBundle("presenter_save_key");
            presenterHolder.restoreState(presenterSavedState);
        }
    }

        @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call creates the presenter and attaches this fragment cast to V, which assumes
        // the subclass implements V.
        presenterHolder.attachView((V)this);
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A no-op while the holder's attached flag is set; it attaches again only after a detach.
        presenterHolder.attachView((V) this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterHolder.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterSaveState = presenterHolder.saveState();
        outState.putBundle("presenter_save_key", presenterSaveState);
    }

    public P getPresenter(){
        return presenterHolder.getPresenter();
    }

}
