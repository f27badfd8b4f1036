/*
 * Runs the base binding first, then finds the required option RecyclerView in the item view and
 * stores it on the holder. unbind clears that field before delegating back to the base. It may run
 * only once per binding.
 */
package com.lanrevik.deporganization.practice.binder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class SinglePracticeBinder$ViewHolder_ViewBinding extends BasePracticeBinder$ViewHolder_ViewBinding {
  private SinglePracticeBinder.ViewHolder target;

  @UiThread
  public SinglePracticeBinder$ViewHolder_ViewBinding(SinglePracticeBinder.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SinglePracticeBinder.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOption = null;

    super.unbind();
  }
}
