/*
 * Wires a landscape live-stream screen's views to a PcLiveLandscapeViewManager. The constructor
 * looks up each view id inside the inflated `source` layout, casts it to the expected widget type
 * and stores it in the target's fields. Eight of the views also get a click listener that forwards
 * to `target.onClick`. A private copy of each clickable view is kept so that `unbind` can remove
 * the listeners later. `unbind` may run only once after construction; it nulls every field it set
 * and throws if it is called again.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class PcLiveLandscapeViewManager_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; `unbind` sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private PcLiveLandscapeViewManager target;

  /**
   * Each `view…` field keeps its own reference to a clickable view, because `unbind` nulls the
   * target's fields before it detaches the listeners.
   */
  private View viewLiveAnnounce;

  private View viewBarrageControl;

  private View viewLiveClose;

  private View viewEmoji;

  private View viewPushChatSend;

  private View viewMaskLayer;

  private View viewChangeSource;

  private View viewDefinition;

  /**
   * Every lookup is required: if an id is absent from `source` or has another widget type, Utils
   * throws and names the field or method from the description string. The layout passed in must
   * therefore contain all of these ids.
   */
  @UiThread
  public PcLiveLandscapeViewManager_ViewBinding(final PcLiveLandscapeViewManager target, View source) {
    this.target = target;

    View view;
    target.mUserCount = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_user_count, "field 'mUserCount'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_land_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
    // The view is found once and then cast, because the same instance is both stored on the target
    // and given a listener. The description names both uses, so a failure message reports what
    // needed this id.
    view = Utils.findRequiredView(source, R.id.tv_phone_live_announce, "field 'mLiveAnnounce' and method 'onClick'");
    target.mLiveAnnounce = Utils.castView(view, R.id.tv_phone_live_announce, "field 'mLiveAnnounce'", TextView.class);
    viewLiveAnnounce = view;
    // Every listener here calls the same `target.onClick`, so the target must tell clicks apart by
    // the id of `v`. The debouncing listener drops a rapid repeat click before it reaches
    // `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_live_barrage, "field 'mBarrageControl' and method 'onClick'");
    target.mBarrageControl = Utils.castView(view, R.id.iv_phone_live_barrage, "field 'mBarrageControl'", ImageView.class);
    viewBarrageControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_live_close, "field 'mLiveClose' and method 'onClick'");
    target.mLiveClose = Utils.castView(view, R.id.iv_phone_live_close, "field 'mLiveClose'", ImageView.class);
    viewLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'onClick'");
    target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_input, "field 'mInput'", EditText.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    // The mask layer is clickable too, so taps on the overlay reach `onClick` like the buttons do.
    view = Utils.findRequiredView(source, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer' and method 'onClick'");
    target.mMaskLayer = Utils.castView(view, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
    viewMaskLayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_land_live_change_source, "field 'mChangeSource' and method 'onClick'");
    target.mChangeSource = Utils.castView(view, R.id.iv_land_live_change_source, "field 'mChangeSource'", ImageView.class);
    viewChangeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_chat_send, "field 'idPushChatSend' and method 'onClick'");
    target.idPushChatSend = Utils.castView(view, R.id.id_push_chat_send, "field 'idPushChatSend'", TextView.class);
    viewPushChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idPushBottom = Utils.findRequiredViewAsType(source, R.id.id_push_bottom, "field 'idPushBottom'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_title, "field 'mTitle'", TextView.class);
    target.ivAnnounceNew = Utils.findRequiredViewAsType(source, R.id.iv_announce_new, "field 'ivAnnounceNew'", ImageView.class);
    // The definition view is not stored on the target. `viewDefinition` is its only reference, so
    // it exists only to let `unbind` clear this listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_definition, "method 'onClick'");
    viewDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call fails the
    // null check instead of touching cleared fields.
    PcLiveLandscapeViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserCount = null;
    target.mLeftLayout = null;
    target.mLiveAnnounce = null;
    target.mBarrageControl = null;
    target.mLiveClose = null;
    target.mEmoji = null;
    target.mInput = null;
    target.mChatLayout = null;
    target.mEmojiGrid = null;
    target.mMaskLayer = null;
    target.mTopLayout = null;
    target.mChangeSource = null;
    target.idPushChatSend = null;
    target.idPushBottom = null;
    target.mTitle = null;
    target.ivAnnounceNew = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // `target`. These `view…` fields are non-null only because the constructor set all of them; if
    // construction had thrown, this object would not exist.
    viewLiveAnnounce.setOnClickListener(null);
    viewLiveAnnounce = null;
    viewBarrageControl.setOnClickListener(null);
    viewBarrageControl = null;
    viewLiveClose.setOnClickListener(null);
    viewLiveClose = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewMaskLayer.setOnClickListener(null);
    viewMaskLayer = null;
    viewChangeSource.setOnClickListener(null);
    viewChangeSource = null;
    viewPushChatSend.setOnClickListener(null);
    viewPushChatSend = null;
    viewDefinition.setOnClickListener(null);
    viewDefinition = null;
  }
}
