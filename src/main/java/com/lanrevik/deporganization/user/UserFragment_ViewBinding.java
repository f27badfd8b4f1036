/*
 * Connects UserFragment to its inflated layout. The constructor looks up the views in source,
 * stores the five fields on the fragment, and attaches a debouncing listener to each of eleven
 * clickable ids that forwards to onViewClicked. It also keeps the clickable views here so that
 * unbind can later detach their listeners. unbind clears the fragment fields and the listeners and
 * can succeed only once per instance. The constructor is annotated to run on the UI thread.
 */
package com.lanrevik.deporganization.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.widget.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind can remove its listener.
   * Nothing else in this class reads them.
   */
  private View viewTvAgreenment;

  private View viewConlUser;

  private View viewTvEnter;

  private View viewTvData;

  private View viewTvScore;

  private View viewTvShare;

  private View viewTvColl;

  private View viewTvError;

  private View viewTvOpinion;

  private View viewTvCustomer;

  private View viewTvSetting;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its listener is attached.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // tv_agreenment is both a field and a click target. It is found untyped first, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_agreenment, "field 'tvAgreenment' and method 'onViewClicked'");
    target.tvAgreenment = Utils.castView(view, R.id.tv_agreenment, "field 'tvAgreenment'", TextView.class);
    viewTvAgreenment = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous one. A quick double tap therefore does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining ids have no field on the fragment, only a click route, so their views are kept
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.conl_user, "method 'onViewClicked'");
    viewConlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    viewTvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'onViewClicked'");
    viewTvData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'onViewClicked'");
    viewTvScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coll, "method 'onViewClicked'");
    viewTvColl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opinion, "method 'onViewClicked'");
    viewTvOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from a layout that is
    // going away.
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAgreenment = null;

    // Each listener is removed before its reference is dropped, because afterwards there is no
    // handle left to detach it. A click on a retained view could otherwise still reach
    // onViewClicked on the fragment.
    viewTvAgreenment.setOnClickListener(null);
    viewTvAgreenment = null;
    viewConlUser.setOnClickListener(null);
    viewConlUser = null;
    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
    viewTvData.setOnClickListener(null);
    viewTvData = null;
    viewTvScore.setOnClickListener(null);
    viewTvScore = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvColl.setOnClickListener(null);
    viewTvColl = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvOpinion.setOnClickListener(null);
    viewTvOpinion = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
  }
}
