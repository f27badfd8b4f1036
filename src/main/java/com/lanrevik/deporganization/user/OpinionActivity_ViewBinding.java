/*
 * Butter Knife binder for the feedback form. It assigns the image grid and both EditTexts, and it
 * wires the submit view's click to onViewClicked. unbind reverses all of this, including detaching
 * the click listener.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class OpinionActivity_ViewBinding implements Unbinder {
    private OpinionActivity target;

    /**
     * The submit view is kept only so unbind can detach its listener.
     */
    private View submitView;

    @UiThread
    public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
        this.target = target;

        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);

        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        // A DebouncingOnClickListener ignores clicks that arrive before its re-enable runs. A
        // rapid double tap therefore reaches onViewClicked only once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.rvImage = null;
        target.etPhone = null;
        target.etDetail = null;

        // Removing the listener drops the anonymous class's hold on the activity before the
        // reference is cleared.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
