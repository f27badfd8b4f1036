/*
 * Fills a school row holder's four views (name, address, phone text and phone icon) from the
 * inflated row, and nulls them in unbind.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class HomeSchoolBinder$ViewHolder_ViewBinding implements Unbinder {
  private HomeSchoolBinder.ViewHolder target;

  @UiThread
  public HomeSchoolBinder$ViewHolder_ViewBinding(HomeSchoolBinder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or wrong type fails here. tv_phone must be a
    // TextView, while iv_phone must be an ImageView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. The four field resets then drop the
    // holder's references to the row's views.
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivPhone = null;
  }
}
