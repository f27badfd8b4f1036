/*
 * Links `ChapterTopicFragment`'s `rvTopicType` field to the `rv_topictype` view, failing if the
 * view is missing or is not a `RecyclerView`. `unbind` releases that reference and rejects a
 * second call.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ChapterTopicFragment_ViewBinding implements Unbinder {
  private ChapterTopicFragment target;

  @UiThread
  public ChapterTopicFragment_ViewBinding(ChapterTopicFragment target, View source) {
    this.target = target;

    target.rvTopicType = Utils.findRequiredViewAsType(source, R.id.rv_topictype, "field 'rvTopicType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTopicFragment target = this.target;
    // Clearing `target` on the first call makes any repeat `unbind` throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopicType = null;
  }
}
