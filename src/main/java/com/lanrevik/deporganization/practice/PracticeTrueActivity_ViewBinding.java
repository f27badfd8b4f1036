/*
 * Butter Knife binding for PracticeTrueActivity. The constructor sets rvTrue from the rv_true view
 * inside source, and unbind clears both that field and the held target.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PracticeTrueActivity_ViewBinding implements Unbinder {
    private PracticeTrueActivity target;

    @UiThread
    public PracticeTrueActivity_ViewBinding(PracticeTrueActivity target, View source) {
        this.target = target;

        target.rvTrue = Utils.findRequiredViewAsType(source, R.id.rv_true, "field 'rvTrue'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeTrueActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTrue = null;
    }
}
