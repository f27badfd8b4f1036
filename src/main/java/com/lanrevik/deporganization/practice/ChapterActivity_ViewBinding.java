/*
 * Wires `ChapterActivity`'s annotated fields to its layout. The constructor looks up the pager and
 * the indicator strip by id, failing if either is absent or of the wrong type, and loads the tab
 * title array from resources. `unbind` then releases the view references.
 */
package com.lanrevik.deporganization.practice;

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

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  @UiThread
  public ChapterActivity_ViewBinding(ChapterActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", IndicatorLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from the resources of the source view's context.
    target.mTabTitles = res.getStringArray(R.array.chapter_tabs_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterActivity target = this.target;
    // A second call to `unbind` throws, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are cleared; `mTabTitles` keeps its array.
    target.mViewPager = null;
    target.indicatorLayout = null;
  }
}
