/*
 * Assigns the rv_secret recycler to the activity's rvSecret field, throwing at bind time if the
 * layout lacks it or it is not a RecyclerView, and nulls that field on unbind. The target
 * reference doubles as the bound flag, so unbind may run once and a second call throws.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PracticeSecretActivity_ViewBinding implements Unbinder {
    private PracticeSecretActivity target;

    @UiThread
    public PracticeSecretActivity_ViewBinding(PracticeSecretActivity target, View source) {
        this.target = target;

        target.rvSecret = Utils.findRequiredViewAsType(source, R.id.rv_secret, "field 'rvSecret'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeSecretActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSecret = null;
    }

}
