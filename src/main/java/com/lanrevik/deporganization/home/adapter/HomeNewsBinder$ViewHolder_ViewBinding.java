/*
 * Fills a news row holder's title TextView from the inflated row view, and nulls it again in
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

public class HomeNewsBinder$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsBinder.ViewHolder target;

  @UiThread
  public HomeNewsBinder$ViewHolder_ViewBinding(HomeNewsBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the row has no tv_title TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.tvTitle = null;
  }
}
