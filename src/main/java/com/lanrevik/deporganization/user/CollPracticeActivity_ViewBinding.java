/*
 * Butter Knife binder that assigns the collected-practice RecyclerView and clears it on unbind.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class CollPracticeActivity_ViewBinding implements Unbinder {
    private CollPracticeActivity target;

    @UiThread
    public CollPracticeActivity_ViewBinding(CollPracticeActivity target, View source) {
        this.target = target;

        target.rvColl = Utils.findRequiredViewAsType(source, R.id.rv_coll, "field 'rvColl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollPracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind throws "Bindings already
        // cleared."
        this.target = null;

        target.rvColl = null;
    }
}
