/*
 * Fills MainActivity's bound fields from a view tree. The constructor looks up the tab layout and
 * pager in source, failing with a message that names the field if either is missing or of the
 * wrong type. It then loads the tab title array from resources. unbind nulls only the two view
 * fields, so mTabTitles stays set. A second unbind throws, because the first one clears target.
 */
package com.lanrevik.deporganization;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", NoScrollViewPager.class);
    Context context = source.getContext();
    // The titles come from resources through the source view's context, not from a view lookup,
    // which is why unbind leaves them alone.
    target.mTabTitles = context.getResources().getStringArray(R.array.main_tabs_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
