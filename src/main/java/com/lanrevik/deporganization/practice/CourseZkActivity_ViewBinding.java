/*
 * Sets CourseZkActivity's rvCourse field to the rv_course view found under the given root view,
 * and clears that field again on unbind.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class CourseZkActivity_ViewBinding implements Unbinder {
  private CourseZkActivity target;

  @UiThread
  public CourseZkActivity_ViewBinding(CourseZkActivity target, View source) {
    this.target = target;

    // Throws if the root view holds no rv_course view.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseZkActivity target = this.target;
    // The target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
  }
}
