/*
 * Controls for replay playback. init binds views under root and wires the seek bar. onPrepared
 * starts the player and the progress loop, and onClick handles play/pause, speed and fullscreen.
 * Progress runs as a runnable that reposts itself on the seek bar and stops once the player is not
 * playing, so every path that resumes playback posts it again. Seek bar progress and max are in
 * milliseconds, the same unit as the player's position and duration.
 */
package com.lanrevik.deporganization.live.other;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

import java.util.Locale;

/**
 * 回放播放控制：返回、播放/暂停、进度拖动、倍速、全屏。点击视频区域显隐控制栏。
 */
public class ReplayPlayerManager {

    TextView mTitle;
    LinearLayout playControlBottom;
    LinearLayout playControlTop;
    LinearLayout playControlTopLeftLayout;
    TextView currentTime;
    TextView durationTextView;
    TextView replaySign;
    ImageView back;
    ImageView playIcon;
    SeekBar playSeekBar;
    Button playSpeed;
    ImageView fullScreen;

    /**
     * Cycled in order: 1.0, 1.25, 1.5, 0.75, then back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 0.75f};

    private LiveReplayActivity activity;
    private View root;
    private DWLivePlayer player;
    /**
     * Starts at 0, which is 1.0x.
     */
    private int speedIndex;

    /** 播放中每秒刷新一次进度，暂停后自行停止 */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long position = player.getCurrentPosition();
            currentTime.setText(formatTime(position));
            playSeekBar.setProgress((int) position);
            // A paused or finished player stops the loop after this last update.
            if (player.isPlaying()) {
                playSeekBar.postDelayed(this, 1000);
            }
        }
    };

    private static String formatTime(long ms) {
        // Minutes are not capped and there is no hour field. For example, 3725000 ms gives 62
        // minutes and 3725 % 60 = 5 seconds, so "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public ReplayPlayerManager(LiveReplayActivity activity, View root, DWLivePlayer player) {
        this.activity = activity;
        this.root = root;
        this.player = player;
    }

    public void init() {
        ButterKnife.bind(this, root);
        mTitle.setText(DWLiveReplay.getInstance().getRoomInfo().getName());
        replaySign.setText("回放");
        currentTime.setText("00:00");
        durationTextView.setText("00:00");
        playSpeed.setText(SPEEDS[speedIndex] + "x");
        playIcon.setSelected(false);
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time label here; the loop sets the label itself.
                if (fromUser) {
                    currentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The loop is stopped while dragging so it cannot pull the thumb back to the
                // playing position.
                playSeekBar.removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens on release, then the loop restarts. If paused, it updates once
                // and stops.
                player.seekTo(seekBar.getProgress());
                playSeekBar.post(progressUpdater);
            }
        });
    }

    /**
     * 播放器准备好后开始播放
     */
    public void onPrepared() {
        player.start();
        // The icon follows the player's actual state after start rather than assuming playback
        // began.
        playIcon.setSelected(player.isPlaying());
        durationTextView.setText(formatTime(player.getDuration()));
        // The duration is cast to int, which holds about 24 days of milliseconds.
        playSeekBar.setMax((int) player.getDuration());
        playSeekBar.post(progressUpdater);
    }

    public void pause() {
        player.pause();
        playIcon.setSelected(false);
    }

    public void toggleController() {
        // The top bar decides the new state, and the bottom bar follows it.
        int vis = playControlTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        playControlTop.setVisibility(vis);
        playControlBottom.setVisibility(vis);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // This selection is the only orientation state the fullscreen click reads.
        fullScreen.setSelected(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.replay_back) {
            // Back goes through the activity, so in landscape it first returns to portrait.
            activity.onBackPressed();
        } else if (id == R.id.replay_play_icon) {
            if (player.isPlaying()) {
                pause();
            } else {
                player.start();
                playIcon.setSelected(player.isPlaying());
                // Resuming must post the loop again, because it stopped itself when playback
                // paused.
                playSeekBar.post(progressUpdater);
            }
        } else if (id == R.id.replay_speed) {
            // Wraps with modulo: from index 3 (0.75x) the next press returns to index 0 (1.0x).
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            player.setSpeed(SPEEDS[speedIndex]);
            playSpeed.setText(SPEEDS[speedIndex] + "x");
        } else if (id == R.id.replay_full_screen) {
            // Selected (landscape) requests portrait; otherwise landscape is requested.
            activity.setRequestedOrientation(fullScreen.isSelected()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
