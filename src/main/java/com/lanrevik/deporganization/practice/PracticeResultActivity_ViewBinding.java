/*
 * Looks up the result screen's recycler, three text views and toolbar under source and assigns
 * them to the activity, throwing at bind time if any is missing or of another type; unbind nulls
 * the same five fields. No click listeners are set here, so there is nothing else to detach, and
 * the back button is wired by the activity itself. A second unbind throws because target has
 * already been cleared.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PracticeResultActivity_ViewBinding implements Unbinder {
    private PracticeResultActivity target;

    @UiThread
    public PracticeResultActivity_ViewBinding(PracticeResultActivity target, View source) {
        this.target = target;

        target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvResult = null;
        target.mTvCount = null;
        target.mTvFinish = null;
        target.mTvPoint = null;
        target.toolbar = null;
    }

}
