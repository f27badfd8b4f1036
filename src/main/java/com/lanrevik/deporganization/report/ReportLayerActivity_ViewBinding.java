/*
 * Fills ReportLayerActivity's two RecyclerView fields from the layout ids and, on unbind, nulls
 * them again; each lookup throws if its id is missing from the layout.
 */
package com.lanrevik.deporganization.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ReportLayerActivity_ViewBinding implements Unbinder {
    private ReportLayerActivity target;

    @UiThread
    public ReportLayerActivity_ViewBinding(ReportLayerActivity target, View source) {
        this.target = target;

        target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
        target.rvLayer = Utils.findRequiredViewAsType(source, R.id.rv_layer, "field 'rvLayer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportLayerActivity target = this.target;
        // A repeated unbind throws, because the first call cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLevel = null;
        target.rvLayer = null;
    }
}
