/*
 * Fills the teacher section holder's nested RecyclerView field from the inflated row, and nulls it
 * in unbind.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class HomeTeacherBinder$ViewHolder_ViewBinding implements Unbinder {
  private HomeTeacherBinder.ViewHolder target;

  @UiThread
  public HomeTeacherBinder$ViewHolder_ViewBinding(HomeTeacherBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The view id is rv, not rv_teacher. The field name only labels the error thrown when that
    // view is missing or not a RecyclerView.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeacherBinder.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
