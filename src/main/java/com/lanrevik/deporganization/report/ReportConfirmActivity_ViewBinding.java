package com.lanrevik.deporganization.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

/**
 * Binds views for ReportConfirmActivity. The constructor finds each required view by id in source
 * and stores it in the activity's field. It also wires the submit button to onViewClicked through
 * a debouncing listener. unbind nulls every field and removes that listener, and may run only
 * once.
 */
public class ReportConfirmActivity_ViewBinding implements Unbinder {
  private ReportConfirmActivity target;

  /**
   * Kept so unbind can detach the listener from the submit button.
   */
  private View confirmButton;

  @UiThread
  public ReportConfirmActivity_ViewBinding(final ReportConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLayer = Utils.findRequiredViewAsType(source, R.id.tv_layer, "field 'tvLayer'", TextView.class);
    target.tvSchool1 = Utils.findRequiredViewAsType(source, R.id.tv_school1, "field 'tvSchool1'", TextView.class);
    target.tvProfession1 = Utils.findRequiredViewAsType(source, R.id.tv_profession1, "field 'tvProfession1'", TextView.class);
    target.tvSchool2 = Utils.findRequiredViewAsType(source, R.id.tv_school2, "field 'tvSchool2'", TextView.class);
    target.tvProfession2 = Utils.findRequiredViewAsType(source, R.id.tv_profession2, "field 'tvProfession2'", TextView.class);
    target.tvSchoolLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_school1_label, "field 'tvSchoolLabel1'", TextView.class);
    target.tvSchoolLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_school2_label, "field 'tvSchoolLabel2'", TextView.class);
    target.tvProfessionLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_profession1_label, "field 'tvProfessionLabel1'", TextView.class);
    target.tvProfessionLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_profession2_label, "field 'tvProfessionLabel2'", TextView.class);
    target.schoolProfession1 = Utils.findRequiredViewAsType(source, R.id.school_profession_1, "field 'schoolProfession1'", Group.class);
    target.schoolProfession2 = Utils.findRequiredViewAsType(source, R.id.school_profession_2, "field 'schoolProfession2'", Group.class);
    // The description names the method the click is bound to, for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm_submit, "method 'onViewClicked'");
    confirmButton = view;
    // Debouncing drops clicks that follow too quickly, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportConfirmActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.tvName = null;
    target.tvLayer = null;
    target.tvSchool1 = null;
    target.tvProfession1 = null;
    target.tvSchool2 = null;
    target.tvProfession2 = null;
    target.tvSchoolLabel1 = null;
    target.tvSchoolLabel2 = null;
    target.tvProfessionLabel1 = null;
    target.tvProfessionLabel2 = null;
    target.schoolProfession1 = null;
    target.schoolProfession2 = null;

    // The listener captures the activity, so removing it keeps the button from holding the
    // activity after unbind.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
