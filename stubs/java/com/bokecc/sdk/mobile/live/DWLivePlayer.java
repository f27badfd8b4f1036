/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player DWLive feeds. There is no stream to decode: it keeps the play state, prepares on the
 * main thread when DWLive hands it a source, and reports no video size. A recording's position
 * runs with the clock (times the speed) while playing; a live stream has no duration.
 */
public class DWLivePlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener sizeChangedListener;
    private Surface surface;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;
    private long duration;
    private long position;
    private long playingSince;

    public DWLivePlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Called by DWLive / DWLiveReplay with a source; reports onPrepared from the main thread. */
    public void prepareAsync() {
        prepared = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(DWLivePlayer.this);
                }
                // getVideoWidth always returns 0 in this stub, so this size callback never fires;
                // a real player reports the stream's width and height once they are decoded.
                if (sizeChangedListener != null && getVideoWidth() > 0) {
                    sizeChangedListener.onVideoSizeChanged(DWLivePlayer.this, getVideoWidth(), getVideoHeight(), 1, 1);
                }
            }
        });
    }

    public void start() {
        if (prepared && !playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        position = 0;
    }

    /** Set by the replay client from the recording it opens. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        long now = playing ? position + (long) ((SystemClock.uptimeMillis() - playingSince) * speed) : position;
        return Math.min(now, duration);
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, duration));
        playingSince = SystemClock.uptimeMillis();
    }

    public void release() {
        reset();
        surface = null;
        preparedListener = null;
        sizeChangedListener = null;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
