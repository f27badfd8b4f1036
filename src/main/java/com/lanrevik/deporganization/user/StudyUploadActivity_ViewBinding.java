/*
 * Connects StudyUploadActivity's views. It fills the container, image, label and state fields and
 * sends taps on both images to onViewClicked. It keeps the two image views so unbind can detach
 * their listeners.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class StudyUploadActivity_ViewBinding implements Unbinder {
  private StudyUploadActivity target;

  /**
   * These hold the same views as ivImage1 and ivImage2 and are kept here because unbind nulls the
   * target's fields before removing the listeners.
   */
  private View frontImageClickView;
  private View backImageClickView;

  @UiThread
  public StudyUploadActivity_ViewBinding(StudyUploadActivity target, View source) {
    this.target = target;

    View view;
    target.conlTwo = Utils.findRequiredViewAsType(source, R.id.conl_two, "field 'conlTwo'", ConstraintLayout.class);
    // iv_image1 is both a field and a click target, so it is found once and then cast, and the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    frontImageClickView = view;
    // Debouncing drops a second tap made before the first is handled, so one double tap does not
    // request the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    backImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyUploadActivity target = this.target;
    // A repeated unbind throws here, since target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conlTwo = null;
    target.ivImage1 = null;
    target.tvLabel1 = null;
    target.tvState1 = null;
    target.ivImage2 = null;
    target.tvLabel2 = null;
    target.tvState2 = null;

    // The listeners are removed so the image views stop referencing the activity once it is
    // unbound.
    frontImageClickView.setOnClickListener(null);
    frontImageClickView = null;
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
  }
}
