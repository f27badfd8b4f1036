/*
 * Binds SchoolActivity's RecyclerView field to the view with the rv_school id under the given
 * root, and sets it back to null on unbind.
 */
package com.lanrevik.deporganization.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class SchoolActivity_ViewBinding implements Unbinder {
    private SchoolActivity target;
    @UiThread
    public SchoolActivity_ViewBinding(SchoolActivity target, View source) {
        this.target = target;

        target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolActivity target = this.target;
        // A second unbind throws because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the field, so any later call fails the check above.
        this.target = null;
        target.rvSchool = null;
    }
}
