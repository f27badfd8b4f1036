/*
 * Butter Knife binder that assigns the wrong-answer RecyclerView and clears it on unbind.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ErrorPracticeActivity_ViewBinding implements Unbinder {
    private ErrorPracticeActivity target;

    @UiThread
    public ErrorPracticeActivity_ViewBinding(ErrorPracticeActivity target, View source) {
        this.target = target;

        target.mRvError = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'mRvError'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorPracticeActivity target = this.target;
        // Because target is nulled first, unbind can run only once, and a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvError = null;
    }
}
