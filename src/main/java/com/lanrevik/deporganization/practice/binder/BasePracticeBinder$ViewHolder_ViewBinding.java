/*
 * Looks up the five shared question views of BasePracticeBinder.ViewHolder by id in the row view
 * and stores them in its fields; unbind clears them again. Utils.findRequiredViewAsType fails when
 * an id is missing or belongs to a view of another type. Subclasses that override unbind must call
 * this one, as @CallSuper requires.
 */
package com.lanrevik.deporganization.practice.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.widget.RoundButton;

public class BasePracticeBinder$ViewHolder_ViewBinding implements Unbinder {
  private BasePracticeBinder.ViewHolder target;

  @UiThread
  public BasePracticeBinder$ViewHolder_ViewBinding(BasePracticeBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FrameLayout.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", RoundButton.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvExplan = Utils.findRequiredViewAsType(source, R.id.tv_explan, "field 'tvExplan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePracticeBinder.ViewHolder target = this.target;
    // A second call to unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.flLabel = null;
    target.tvHigh = null;
    target.tvCorrect = null;
    target.tvExplan = null;
  }
}
