/*
 * Extends the shared binding for MultiPracticeBinder.ViewHolder. The parent constructor fills the
 * five question views, then rv_option and btn_confirm are looked up. unbind clears these two and
 * then calls the parent's unbind, so all seven fields end up null.
 */
package com.lanrevik.deporganization.practice.binder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.widget.RoundButton;

public class MultiPracticeBinder$ViewHolder_ViewBinding extends BasePracticeBinder$ViewHolder_ViewBinding {
  private MultiPracticeBinder.ViewHolder target;

  @UiThread
  public MultiPracticeBinder$ViewHolder_ViewBinding(MultiPracticeBinder.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", RoundButton.class);
  }

  @Override
  public void unbind() {
    MultiPracticeBinder.ViewHolder target = this.target;
    // This class keeps its own target field because the parent's is private; a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOption = null;
    target.btnConfirm = null;

    super.unbind();
  }
}
