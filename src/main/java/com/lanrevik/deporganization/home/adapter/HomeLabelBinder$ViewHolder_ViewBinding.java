/*
 * Fills a label row holder's two TextViews from the inflated row view, and nulls them again in
 * unbind.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class HomeLabelBinder$ViewHolder_ViewBinding implements Unbinder {
  private HomeLabelBinder.ViewHolder target;

  @UiThread
  public HomeLabelBinder$ViewHolder_ViewBinding(HomeLabelBinder.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing tv_label or tv_more fails here with an
    // exception naming the field.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLabelBinder.ViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvMore = null;
  }
}
