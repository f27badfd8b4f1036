/*
 * Links `ChapterPracticeFragment`'s `rvPractice` field to the `rv_practice` view, failing if that
 * view is absent or is not a `RecyclerView`. `unbind` clears the reference and throws if it is
 * called a second time.
 */
package com.lanrevik.deporganization.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ChapterPracticeFragment_ViewBinding implements Unbinder {
  private ChapterPracticeFragment target;

  @UiThread
  public ChapterPracticeFragment_ViewBinding(ChapterPracticeFragment target, View source) {
    this.target = target;

    target.rvPractice = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'rvPractice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterPracticeFragment target = this.target;
    // `target` is nulled on the first `unbind`, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPractice = null;
  }
}
