/*
 * Wires a ReportFragment's layout to the fragment: the constructor looks up each view by id in
 * `source` and stores it in the matching fragment field, and it sends clicks on seven views to the
 * fragment's single `onViewClicked(View)` method. Lookups go through Butter Knife's `Utils`
 * helpers, which throw when a required id is absent or has the wrong type, so a layout without one
 * of these ids fails here rather than later. The seven click sources are also kept in this
 * object's own fields, because `unbind()` needs them to detach the listeners after it has nulled
 * the fragment's fields. Binding must happen before the fragment reads any of these fields, and
 * `unbind()` may run only once per binding.
 */
package com.lanrevik.deporganization.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ReportFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null by `unbind()` and serves as the marker that the
     * bindings were already cleared.
     */
    private ReportFragment target;

    /**
     * References to every view that received a click listener, held so `unbind()` can remove those
     * listeners; `tvRight` is also a fragment field, while the other six exist here only as click
     * sources.
     */
    private View viewTvRight;
    private View viewFlLayer;
    private View viewFlSchool1;
    private View viewFlSchool2;
    private View viewFlProfession1;
    private View viewFlProfession2;
    private View viewTvNext;

    @UiThread
    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        // A reused local that holds the current click source between its lookup and the point
        // where its listener is attached.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // `tv_right` is both a field and a click source, so it is found once as a plain View and
        // then cast; the description names both uses so a lookup failure reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // Butter Knife's debouncing listener drops further clicks until the pending one has been
        // handled, so a quick double tap does not call `onViewClicked` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners share one handler and pass it the clicked view, which lets
                // the fragment branch on the view's id.
                target.onViewClicked(clicked);
            }
        });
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
        // No type is requested for `notView` and `alreadyView`, so they are bound as plain View
        // and only View methods can be used on them.
        target.notView = Utils.findRequiredView(source, R.id.not_view, "field 'notView'");
        target.alreadyView = Utils.findRequiredView(source, R.id.already_view, "field 'alreadyView'");
        target.tvAlreadyName = Utils.findRequiredViewAsType(source, R.id.tv_already_name, "field 'tvAlreadyName'", TextView.class);
        target.tvAlreadyLayer1 = Utils.findRequiredViewAsType(source, R.id.tv_already_layer1, "field 'tvAlreadyLayer1'", TextView.class);
        target.tvAlreadyLayer2 = Utils.findRequiredViewAsType(source, R.id.tv_already_layer2, "field 'tvAlreadyLayer2'", TextView.class);
        target.tvAlreadySchoolLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_already_school_label1, "field 'tvAlreadySchoolLabel1'", TextView.class);
        target.tvAlreadySchool1 = Utils.findRequiredViewAsType(source, R.id.tv_already_school1, "field 'tvAlreadySchool1'", TextView.class);
        target.tvAlreadyProfessionLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_already_profession_label1, "field 'tvAlreadyProfessionLabel1'", TextView.class);
        target.tvAlreadyProfession1 = Utils.findRequiredViewAsType(source, R.id.tv_already_profession1, "field 'tvAlreadyProfession1'", TextView.class);
        target.tvAlreadySchoolLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_already_school_label2, "field 'tvAlreadySchoolLabel2'", TextView.class);
        target.tvAlreadySchool2 = Utils.findRequiredViewAsType(source, R.id.tv_already_school2, "field 'tvAlreadySchool2'", TextView.class);
        target.tvAlreadyProfessionLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_already_profession_label2, "field 'tvAlreadyProfessionLabel2'", TextView.class);
        target.tvAlreadyProfession2 = Utils.findRequiredViewAsType(source, R.id.tv_already_profession2, "field 'tvAlreadyProfession2'", TextView.class);
        target.llAlready2 = Utils.findRequiredViewAsType(source, R.id.ll_already2, "field 'llAlready2'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The frame rows and `tv_next` have no fragment field; they are bound only so that a click
        // listener can be attached.
        view = Utils.findRequiredView(source, R.id.fl_layer, "method 'onViewClicked'");
        viewFlLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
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
        // `tv_next` is the last click source bound; like the others it reaches `onViewClicked`
        // with its own id.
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
        ReportFragment target = this.target;
        // A second call to `unbind()` fails here, because the first call already set `target` to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing `target` before anything else means that even if a later step throws, the
        // binding still counts as released.
        this.target = null;

        // Nulling each field stops the fragment from keeping references to views that belong to a
        // destroyed view hierarchy.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvRight = null;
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
        target.notView = null;
        target.alreadyView = null;
        target.tvAlreadyName = null;
        target.tvAlreadyLayer1 = null;
        target.tvAlreadyLayer2 = null;
        target.tvAlreadySchoolLabel1 = null;
        target.tvAlreadySchool1 = null;
        target.tvAlreadyProfessionLabel1 = null;
        target.tvAlreadyProfession1 = null;
        target.tvAlreadySchoolLabel2 = null;
        target.tvAlreadySchool2 = null;
        target.tvAlreadyProfessionLabel2 = null;
        target.tvAlreadyProfession2 = null;
        target.llAlready2 = null;
        target.tvState = null;

        // The listeners capture `target` and can still fire, so each is detached; otherwise a
        // click after unbinding would call `onViewClicked` on the fragment, whose fields are now
        // null.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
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
