/*
 * Fills and clears the two RecyclerView fields of SchoolProfessionActivity. The constructor looks
 * up each id in source and fails if the view is absent or of another type; unbind drops the target
 * and nulls both fields.
 */
package com.lanrevik.deporganization.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class SchoolProfessionActivity_ViewBinding implements Unbinder {
  private SchoolProfessionActivity target;

  @UiThread
  public SchoolProfessionActivity_ViewBinding(SchoolProfessionActivity target, View source) {
    this.target = target;

    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    target.rvProfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rvProfession'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.rvSchool = null;
    target.rvProfession = null;
  }
}
