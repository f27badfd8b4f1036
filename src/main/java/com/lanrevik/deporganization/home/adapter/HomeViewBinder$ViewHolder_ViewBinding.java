/*
 * Fills the view fields of a HomeViewBinder.ViewHolder by looking up ids in the inflated header
 * layout, and sets them back to null on unbind.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.widget.HomeViewPagerIndicator;

public class HomeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HomeViewBinder.ViewHolder target;

  @UiThread
  public HomeViewBinder$ViewHolder_ViewBinding(HomeViewBinder.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if an id is absent or the view has another type; the quoted field name is
    // put into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", HomeViewPagerIndicator.class);
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu_1, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu_2, "field 'tvMenu2'", TextView.class);
    target.tvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu_3, "field 'tvMenu3'", TextView.class);
    target.tvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu_4, "field 'tvMenu4'", TextView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewBinder.ViewHolder target = this.target;
    // A binding can be cleared once; after the first unbind target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.ivCenter = null;
  }
}
