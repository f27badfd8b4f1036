/*
 * Connects the activity's rvTeacher field to the view with id rv_teacher, and clears it again in
 * unbind.
 */
package com.lanrevik.deporganization.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target, View source) {
    this.target = target;

    // Throws if the source has no rv_teacher view or it is not a RecyclerView. The quoted field
    // name labels that error.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
