/*
 * Connects LiveActivity to its inflated views. The constructor looks up the pager and indicator by
 * id, failing if either is missing or of the wrong type, and copies the live_tab_titles string
 * array from resources. unbind nulls the two view fields and releases the target.
 */
package com.lanrevik.deporganization.live;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.widget.IndicatorLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", IndicatorLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitlesRes = res.getStringArray(R.array.live_tab_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicatorLayout = null;
  }
}
