/*
 * Connects StudyDataActivity's views and clicks. The five status TextViews go into their fields.
 * The five frame views fl_idcard, fl_blue, fl_education, fl_live and fl_skill each forward taps to
 * onViewClicked. The frames are kept in fields only so unbind can detach their listeners.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class StudyDataActivity_ViewBinding implements Unbinder {
  private StudyDataActivity target;

  /**
   * One field per clickable frame; the TextViews need no copy here because unbind reaches them
   * through target.
   */
  private View flIdcardView;
  private View flBlueView;
  private View flEducationView;
  private View flLiveView;
  private View flSkillView;

  @UiThread
  public StudyDataActivity_ViewBinding(StudyDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type, and the quoted text names the
    // field in that error.
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    // All five frames share one handler that tells them apart by view id, so a new frame needs
    // both a listener here and a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_idcard, "method 'onViewClicked'");
    flIdcardView = view;
    // Debounced so that a quick double tap on a frame does not start StudyUploadActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_blue, "method 'onViewClicked'");
    flBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_education, "method 'onViewClicked'");
    flEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_live, "method 'onViewClicked'");
    flLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_skill, "method 'onViewClicked'");
    flSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataActivity target = this.target;
    // unbind may run only once; target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdcard = null;
    target.tvBlue = null;
    target.tvEducation = null;
    target.tvLive = null;
    target.tvSkill = null;

    // Each listener is removed before its reference is dropped, so the frames stop holding the
    // activity.
    flIdcardView.setOnClickListener(null);
    flIdcardView = null;
    flBlueView.setOnClickListener(null);
    flBlueView = null;
    flEducationView.setOnClickListener(null);
    flEducationView = null;
    flLiveView.setOnClickListener(null);
    flLiveView = null;
    flSkillView.setOnClickListener(null);
    flSkillView = null;
  }
}
