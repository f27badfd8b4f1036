/*
 * Binds the feedback screen's option list and two text fields, sends submit taps to onViewClicked,
 * and loads the practice_back_list string array into the activity. unbind clears the three view
 * fields and the submit listener, and throws if it is called twice. The string array stays on the
 * activity after unbind, since only view fields and the listener are cleared.
 */
package com.lanrevik.deporganization.practice;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PracticeBackActivity_ViewBinding implements Unbinder {
    private PracticeBackActivity target;
    private View submitView;

    @UiThread
    public PracticeBackActivity_ViewBinding(final PracticeBackActivity target, View source) {
        this.target = target;

        target.mRvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'mRvOption'", RecyclerView.class);
        target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'mEtDes'", EditText.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        // btn_submit only gets a listener; the activity keeps no field for it, so submitView is
        // what unbind uses to detach it.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");

        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // Read through the source view's context, so the array follows that context's current
        // resources, such as its locale.
        Resources res = source.getContext().getResources();
        target.mPracticeData = res.getStringArray(R.array.practice_back_list);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOption = null;
        target.mEtDes = null;
        target.mEtContact = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }

}
