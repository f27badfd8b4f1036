/*
 * Binds ReportUpdateActivity's ten form views to its fields and sends clicks on the layer row, the
 * four school/profession rows and the next button to its `onViewClicked(View)`. Each lookup throws
 * when an id is missing or has the wrong type, so the layout must contain all of them. The six
 * click sources are kept here only so that `unbind()` can detach their listeners after it has
 * nulled the activity's fields; `unbind()` works once per binding.
 */
package com.lanrevik.deporganization.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ReportUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null on unbind, which is how a second `unbind()` call is
     * detected.
     */
    private ReportUpdateActivity target;

    /**
     * None of these click sources is an activity field; they are held so that `unbind()` can clear
     * their listeners.
     */
    private View viewFlLayer;
    private View viewFlSchool1;
    private View viewFlSchool2;
    private View viewFlProfession1;
    private View viewFlProfession2;
    private View viewTvNext;

    @UiThread
    public ReportUpdateActivity_ViewBinding(final ReportUpdateActivity target, View source) {
        this.target = target;

        // A reused local for each click source between its lookup and the point where its listener
        // is attached.
        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvLayer = Utils.findRequiredViewAsType(source, R.id.tv_layer, "field 'tvLayer'", TextView.class);
        target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
        target.tvSchool1 = Utils.findRequiredViewAsType(source, R.id.tv_school1, "field 'tvSchool1'", TextView.class);
        target.tvProfession1 = Utils.findRequiredViewAsType(source, R.id.tv_profession1, "field 'tvProfession1'", TextView.class);
        target.llLabel2 = Utils.findRequiredViewAsType(source, R.id.ll_label2, "field 'llLabel2'", LinearLayout.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.tvSchool2 = Utils.findRequiredViewAsType(source, R.id.tv_school2, "field 'tvSchool2'", TextView.class);
        target.tvProfession2 = Utils.findRequiredViewAsType(source, R.id.tv_profession2, "field 'tvProfession2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_layer, "method 'onViewClicked'");
        viewFlLayer = view;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so a double tap on a row does not start the same picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each listener passes the clicked view, so the activity's switch on the view id
                // picks the action.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_school1, "method 'onViewClicked'");
        viewFlSchool1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_school2, "method 'onViewClicked'");
        viewFlSchool2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_profession1, "method 'onViewClicked'");
        viewFlProfession1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_profession2, "method 'onViewClicked'");
        viewFlProfession2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The next button validates and opens confirmation through the same shared handler.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportUpdateActivity target = this.target;
        // Throws if bindings were already cleared, which makes `unbind()` callable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so it holds no views after unbinding.
        target.etName = null;
        target.tvLayer = null;
        target.llLabel1 = null;
        target.tvLabel1 = null;
        target.tvSchool1 = null;
        target.tvProfession1 = null;
        target.llLabel2 = null;
        target.tvLabel2 = null;
        target.tvSchool2 = null;
        target.tvProfession2 = null;

        // The listeners hold the activity, so each is detached; otherwise a later click would
        // reach `onViewClicked` while the fields are null.
        viewFlLayer.setOnClickListener(null);
        viewFlLayer = null;
        viewFlSchool1.setOnClickListener(null);
        viewFlSchool1 = null;
        viewFlSchool2.setOnClickListener(null);
        viewFlSchool2 = null;
        viewFlProfession1.setOnClickListener(null);
        viewFlProfession1 = null;
        viewFlProfession2.setOnClickListener(null);
        viewFlProfession2 = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
