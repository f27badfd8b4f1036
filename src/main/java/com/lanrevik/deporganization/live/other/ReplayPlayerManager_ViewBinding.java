/*
 * A Butter Knife binding that fills ReplayPlayerManager's view fields from a source view and sends
 * clicks on back, play icon, speed and full-screen to target.onClick. The constructor looks up
 * each id through Utils.findRequired* calls, which fail when a required view is absent or has the
 * wrong type. It keeps the four clickable views so that unbind can detach their listeners. unbind
 * may succeed only once: it nulls the target, every bound field and every listener, and a second
 * call throws IllegalStateException.
 */
package com.lanrevik.deporganization.live.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beier.deporganization.R;

public class ReplayPlayerManager_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it as the flag that tells whether the
     * bindings are still live.
     */
    private ReplayPlayerManager target;

    /**
     * These four hold the views that received click listeners. They are kept only so that unbind
     * can remove those listeners.
     */
    private View backView;
    private View playSpeedView;
    private View playIconView;
    private View fullScreenView;

    @UiThread
    public ReplayPlayerManager_ViewBinding(final ReplayPlayerManager target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.replay_title, "field 'mTitle'", TextView.class);
        target.playControlBottom = Utils.findRequiredViewAsType(source, R.id.replay_play_control_bottom, "field 'playControlBottom'", LinearLayout.class);
        target.playControlTop = Utils.findRequiredViewAsType(source, R.id.replay_play_control_top, "field 'playControlTop'", LinearLayout.class);
        target.playControlTopLeftLayout = Utils.findRequiredViewAsType(source, R.id.replay_play_control_top_left, "field 'playControlTopLeftLayout'", LinearLayout.class);
        target.currentTime = Utils.findRequiredViewAsType(source, R.id.replay_current_time, "field 'currentTime'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.replay_duration, "field 'durationTextView'", TextView.class);
        target.replaySign = Utils.findRequiredViewAsType(source, R.id.replay_sign, "field 'replaySign'", TextView.class);
        // The view is found once and then cast, so the back field and the click listener refer to
        // the same View instance.
        view = Utils.findRequiredView(source, R.id.replay_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.replay_back, "field 'back'", ImageView.class);
        backView = view;
        // Butter Knife's DebouncingOnClickListener collapses rapid repeated taps, so
        // target.onClick receives one call instead of several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.replay_play_icon, "field 'playIcon' and method 'onClick'");
        target.playIcon = Utils.castView(view, R.id.replay_play_icon, "field 'playIcon'", ImageView.class);
        playIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        // The seek bar is bound as a field only. This binding attaches no listener to it.
        target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.replay_progressbar, "field 'playSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.replay_speed, "field 'playSpeed' and method 'onClick'");
        target.playSpeed = Utils.castView(view, R.id.replay_speed, "field 'playSpeed'", Button.class);
        playSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.replay_full_screen, "field 'fullScreen' and method 'onClick'");
        target.fullScreen = Utils.castView(view, R.id.replay_full_screen, "field 'fullScreen'", ImageView.class);
        fullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copied to a local so the null check and all the clearing use one reference. Nulling
        // this.target at once makes any later unbind call throw.
        ReplayPlayerManager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.playControlBottom = null;
        target.playControlTop = null;
        target.playControlTopLeftLayout = null;
        target.currentTime = null;
        target.durationTextView = null;
        target.replaySign = null;
        target.back = null;
        target.playIcon = null;
        target.playSeekBar = null;
        target.playSpeed = null;
        target.fullScreen = null;

        // Removing the listeners stops these views from holding references to the target after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
        playIconView.setOnClickListener(null);
        playIconView = null;
        playSpeedView.setOnClickListener(null);
        playSpeedView = null;
        fullScreenView.setOnClickListener(null);
        fullScreenView = null;
    }
}
