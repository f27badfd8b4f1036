/*
 * Wires a portrait live-stream screen's views to a PcLivePortraitViewManager. Required views are
 * found by id in `source`, cast and assigned to the target's fields. Four of them forward clicks
 * to `target.onClick`, and the full-screen view forwards to `target.showLandscapeLayout`. `unbind`
 * runs once: it nulls the target's fields and clears each listener, and a second call throws.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PcLivePortraitViewManager_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind`, which then treats null as "already cleared".
   */
  private PcLivePortraitViewManager target;

  /**
   * These hold the clickable views separately from the target's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View viewPortraitLiveClose;

  private View viewPortraitLiveAnnounce;

  private View viewPortraitLiveBarrage;

  private View viewPortraitLiveChangeLine;

  private View viewPortraitLiveFull;

  /**
   * Each id must be present in `source` with the stated widget type, or Utils throws with the
   * quoted field or method name.
   */
  @UiThread
  public PcLivePortraitViewManager_ViewBinding(final PcLivePortraitViewManager target, View source) {
    this.target = target;

    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_portrait_live_top_layout, "field 'mTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose' and method 'onClick'");
    target.ivPortraitLiveClose = Utils.castView(view, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose'", ImageView.class);
    viewPortraitLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce' and method 'onClick'");
    target.tvPortraitLiveAnnounce = Utils.castView(view, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce'", TextView.class);
    viewPortraitLiveAnnounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage' and method 'onClick'");
    target.ivPortraitLiveBarrage = Utils.castView(view, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage'", ImageView.class);
    viewPortraitLiveBarrage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine' and method 'onClick'");
    target.ivPortraitLiveChangeLine = Utils.castView(view, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine'", ImageView.class);
    viewPortraitLiveChangeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPcPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_portrait_layout, "field 'rlPcPortraitLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // The full-screen view has no field on the target, and its click goes to `showLandscapeLayout`
    // rather than `onClick`. The target therefore needs both methods, each taking a View.
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_full, "method 'showLandscapeLayout'");
    viewPortraitLiveFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLandscapeLayout(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before any cleanup, so a repeated call is caught by the check above
    // rather than running twice.
    PcLivePortraitViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.ivPortraitLiveClose = null;
    target.mTitle = null;
    target.tvPortraitLiveAnnounce = null;
    target.ivPortraitLiveBarrage = null;
    target.ivPortraitLiveChangeLine = null;
    target.rlPcPortraitLayout = null;
    target.mBottomLayout = null;

    // Clearing the listeners drops the views' references to the anonymous listeners that capture
    // `target`.
    viewPortraitLiveClose.setOnClickListener(null);
    viewPortraitLiveClose = null;
    viewPortraitLiveAnnounce.setOnClickListener(null);
    viewPortraitLiveAnnounce = null;
    viewPortraitLiveBarrage.setOnClickListener(null);
    viewPortraitLiveBarrage = null;
    viewPortraitLiveChangeLine.setOnClickListener(null);
    viewPortraitLiveChangeLine = null;
    viewPortraitLiveFull.setOnClickListener(null);
    viewPortraitLiveFull = null;
  }
}
