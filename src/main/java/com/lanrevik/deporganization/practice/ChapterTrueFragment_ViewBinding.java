/*
 * Binds `ChapterTrueFragment`'s `rvTrue` field to the `rv_true` view, which must exist and be a
 * `RecyclerView`. `unbind` nulls the field and throws if it is repeated.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ChapterTrueFragment_ViewBinding implements Unbinder {
  private ChapterTrueFragment target;

  @UiThread
  public ChapterTrueFragment_ViewBinding(ChapterTrueFragment target, View source) {
    this.target = target;

    target.rvTrue = Utils.findRequiredViewAsType(source, R.id.rv_true, "field 'rvTrue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTrueFragment target = this.target;
    // `target` is null after the first `unbind`, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrue = null;
  }
}
