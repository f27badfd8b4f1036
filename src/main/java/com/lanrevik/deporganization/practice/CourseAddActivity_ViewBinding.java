/*
 * Sets CourseAddActivity's rvAdd field to the rv_add view found under the given root view, and
 * clears that field again on unbind.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class CourseAddActivity_ViewBinding implements Unbinder {
  private CourseAddActivity target;

  @UiThread
  public CourseAddActivity_ViewBinding(CourseAddActivity target, View source) {
    this.target = target;

    // Throws if the root view holds no rv_add view.
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAddActivity target = this.target;
    // The target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdd = null;
  }
}
