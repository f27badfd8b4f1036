/*
 * Connects `ChapterVideoFragment`'s `rvVideo` field to the `rv_video` view, requiring it to be a
 * `RecyclerView`. `unbind` nulls the field once and throws if it is called again.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ChapterVideoFragment_ViewBinding implements Unbinder {
  private ChapterVideoFragment target;

  @UiThread
  public ChapterVideoFragment_ViewBinding(ChapterVideoFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterVideoFragment target = this.target;
    // The first `unbind` clears `target`, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
