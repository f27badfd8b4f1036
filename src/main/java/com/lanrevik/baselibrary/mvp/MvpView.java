/*
 * Contract for views handed to presenters, exposing a hosting RxAppCompatActivity and RxFragment.
 */
package com.lanrevik.baselibrary.mvp;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public interface MvpView {

    RxAppCompatActivity getRxActivity();

    RxFragment getFragment();
}
