/*
 * Wires LiveReplayActivity's views. The constructor finds the texture view and the layout in the
 * given source view, writes them into the activity's fields, and routes texture clicks through a
 * debouncing listener to onPlayerClick. unbind reverses this once.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class LiveReplayActivity_ViewBinding implements Unbinder {
  private LiveReplayActivity target;

  private View viewTexture;

  @UiThread
  public LiveReplayActivity_ViewBinding(final LiveReplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.replay_texture, "field 'mTextureView' and method 'onPlayerClick'");
    target.mTextureView = Utils.castView(view, R.id.replay_texture, "field 'mTextureView'", TextureView.class);
    // Kept here so unbind can still detach the click listener after the activity's field has been
    // nulled.
    viewTexture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerClick(v);
      }
    });
    target.rlReplayLayout = Utils.findRequiredViewAsType(source, R.id.rl_replay_layout, "field 'rlReplayLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReplayActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.rlReplayLayout = null;

    viewTexture.setOnClickListener(null);
    viewTexture = null;
  }
}
