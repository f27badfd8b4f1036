/*
 * Wires the views of a PracticeActivity layout into the activity's fields, sends taps on four of
 * them to target.onViewClicked, and undoes both on unbind. The constructor looks up each view by
 * id under source and throws if one is absent or of the wrong type. The four clickable views are
 * also kept in this class, because unbind must reach them to detach their listeners after the
 * activity's fields have been cleared.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.widget.PractivityRecyclerView;
import com.lanrevik.middlelibrary.widget.PullLayout;
import com.lanrevik.middlelibrary.widget.VerticalTextView;

public class PracticeActivity_ViewBinding implements Unbinder {
    private PracticeActivity target;
    /**
     * Clickable views are held here rather than read back from target, since unbind nulls the
     * target's fields before it removes the listeners.
     */
    private View collView;
    private View correctCountView;
    private View errorCountView;
    /**
     * tv_confirm has no field on the activity, so this reference is the only handle unbind has for
     * clearing its listener.
     */
    private View confirmView;

    @UiThread
    public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
        this.target = target;

        target.mRecyPractice = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'mRecyPractice'", PractivityRecyclerView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        // The description string names both the field and the click method, and it goes into the
        // error message if tv_coll is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_coll, "field 'mTvColl' and method 'onViewClicked'");
        target.mTvColl = Utils.castView(view, R.id.tv_coll, "field 'mTvColl'", TextView.class);
        collView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_count, "field 'mTvCorrectCount' and method 'onViewClicked'");
        target.mTvCorrectCount = Utils.castView(view, R.id.tv_correct_count, "field 'mTvCorrectCount'", TextView.class);
        correctCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error_count, "field 'mTvErrorCount' and method 'onViewClicked'");
        target.mTvErrorCount = Utils.castView(view, R.id.tv_error_count, "field 'mTvErrorCount'", TextView.class);
        errorCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mPlLoad = Utils.findRequiredViewAsType(source, R.id.pl_load, "field 'mPlLoad'", PullLayout.class);
        target.mPbLoadLeft = Utils.findRequiredViewAsType(source, R.id.pb_load_left, "field 'mPbLoadLeft'", ProgressBar.class);
        target.mTvLoadLeft = Utils.findRequiredViewAsType(source, R.id.tv_load_left, "field 'mTvLoadLeft'", VerticalTextView.class);
        target.mPbLoadRight = Utils.findRequiredViewAsType(source, R.id.pb_load_right, "field 'mPbLoadRight'", ProgressBar.class);
        target.mTvLoadRight = Utils.findRequiredViewAsType(source, R.id.tv_load_right, "field 'mTvLoadRight'", VerticalTextView.class);

        // Only a listener is bound for tv_confirm; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeActivity target = this.target;
        // The target reference doubles as the bound flag: null means unbind already ran, so a
        // second call throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops holding the activity and any later unbind call
        // fails the check above.
        this.target = null;

        target.mRecyPractice = null;
        target.mTvType = null;
        target.mTvCurrent = null;
        target.mTvTotal = null;
        target.mTvColl = null;
        target.mTvCorrectCount = null;
        target.mTvErrorCount = null;
        target.mPlLoad = null;
        target.mPbLoadLeft = null;
        target.mTvLoadLeft = null;
        target.mPbLoadRight = null;
        target.mTvLoadRight = null;

        // The anonymous listeners capture the activity, so each is removed before its view
        // reference is dropped; otherwise the views would keep the activity reachable.
        collView.setOnClickListener(null);
        collView = null;
        correctCountView.setOnClickListener(null);
        correctCountView = null;
        errorCountView.setOnClickListener(null);
        errorCountView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

}
