/*
 * Looks up every view the live play screen needs inside the given root, stores each one in the
 * activity's fields, and then wires one click listener; unbind reverses both. The constructor has
 * to run after the layout is inflated into source. unbind may run only once, since a second call
 * throws. Each field gets the class passed to its lookup, so a layout change to a different view
 * type fails at bind time.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;
import com.example.livelibrary.widget.BarrageLayout;
import com.lanrevik.middlelibrary.widget.ChapterViewPagerIndicator;

/**
 * Binds live_play_activity's views to LivePlayActivity and routes clicks on the video area to
 * onPlayOnClick.
 */
public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it and then treats the null as the
   * already-unbound marker.
   */
  private LivePlayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewPlay;

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source. The string names the field for
    // that error message, and the class argument casts the view, failing if the type does not
    // match.
    target.pc_live_main = Utils.findRequiredViewAsType(source, R.id.pc_live_main, "field 'pc_live_main'", LinearLayout.class);
    target.rlPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_portrait_layout, "field 'rlPortraitLayout'", RelativeLayout.class);
    target.rlLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.rl_landscape_layout, "field 'rlLandscapeLayout'", RelativeLayout.class);
    target.livingSign = Utils.findRequiredViewAsType(source, R.id.tv_living_sign, "field 'livingSign'", TextView.class);
    target.rlLiveTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_top_layout, "field 'rlLiveTopLayout'", RelativeLayout.class);
    target.tvPcPortraitStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_pc_portrait_status_tips, "field 'tvPcPortraitStatusTips'", TextView.class);
    target.pcPortraitProgressBar = Utils.findRequiredViewAsType(source, R.id.pc_portrait_progress_bar, "field 'pcPortraitProgressBar'", ProgressBar.class);
    target.rlLiveInfosLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_infos_layout, "field 'rlLiveInfosLayout'", RelativeLayout.class);
    target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'infoLayoutContainer'", ViewPager.class);
    target.liveViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.live_portrait_indicator, "field 'liveViewPagerIndicator'", ChapterViewPagerIndicator.class);
    target.chatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'chatTag'", RadioButton.class);
    target.docTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document, "field 'docTag'", RadioButton.class);
    // The two divider lines are stored as plain View, with no cast.
    target.livePortraitLine1 = Utils.findRequiredView(source, R.id.live_portrait_line1, "field 'livePortraitLine1'");
    target.introTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro, "field 'introTag'", RadioButton.class);
    target.livePortraitLine2 = Utils.findRequiredView(source, R.id.live_portrait_line2, "field 'livePortraitLine2'");
    target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'tagRadioGroup'", RadioGroup.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.textureview_pc_live_play, "field 'mPlayerContainer'", TextureView.class);
    target.blPcBarrage = Utils.findRequiredViewAsType(source, R.id.bl_pc_barrage, "field 'blPcBarrage'", BarrageLayout.class);
    // This lookup names the method rather than a field in its error message, because the view is
    // needed only for the click.
    view = Utils.findRequiredView(source, R.id.rl_pc_live_top_layout, "method 'onPlayOnClick'");
    viewPlay = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onPlayOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled, so a second unbind hits the exception
    // instead of clearing the fields twice.
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view tree once it is
    // unbound.
    target.pc_live_main = null;
    target.rlPortraitLayout = null;
    target.rlLandscapeLayout = null;
    target.livingSign = null;
    target.rlLiveTopLayout = null;
    target.tvPcPortraitStatusTips = null;
    target.pcPortraitProgressBar = null;
    target.rlLiveInfosLayout = null;
    target.infoLayoutContainer = null;
    target.liveViewPagerIndicator = null;
    target.chatTag = null;
    target.docTag = null;
    target.livePortraitLine1 = null;
    target.introTag = null;
    target.livePortraitLine2 = null;
    target.tagRadioGroup = null;
    target.mPlayerContainer = null;
    target.blPcBarrage = null;

    // Removing the listener also drops the target it captured, so the view no longer holds on to
    // the activity.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}
