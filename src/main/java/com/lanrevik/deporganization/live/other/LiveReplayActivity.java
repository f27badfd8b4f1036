/*
 * Plays a recorded live session in a TextureView. initData builds a DWLivePlayer, hands it to the
 * DWLiveReplay singleton and to a ReplayPlayerManager that owns the on-screen controls, then
 * listens for the texture's surface. Playback starts once that surface exists. The player's
 * prepared callback is forwarded to the manager, which starts playback and the progress loop.
 * Configuration changes toggle fullscreen here and in the manager, and Back in landscape first
 * returns to portrait. onDestroy releases the player and the replay singleton.
 */
package com.lanrevik.deporganization.live.other;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.middlelibrary.base.BaseActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 回放页面，DWLiveReplay登录成功后打开（回放信息保存在DWLiveReplay中）。横竖屏切换不重建页面。
 */
public class LiveReplayActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener {

    @BindView(R.id.replay_texture)
    TextureView mTextureView;
    @BindView(R.id.rl_replay_layout)
    RelativeLayout rlReplayLayout;

    private DWLivePlayer player;
    private ReplayPlayerManager playerManager;
    /**
     * ReplayPlayerManager reads the room name from this same singleton.
     */
    private DWLiveReplay dwLiveReplay = DWLiveReplay.getInstance();
    /**
     * Wraps the current texture. It is null from onSurfaceTextureDestroyed until the next
     * onSurfaceTextureAvailable.
     */
    private Surface surface;

    @Override
    public int getLayoutId() {
        return R.layout.live_replay_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        player = new DWLivePlayer(this);
        // The prepared listener must be attached before start is called in
        // onSurfaceTextureAvailable, or onPrepared would never reach the manager.
        player.setOnPreparedListener(this);
        dwLiveReplay.setReplayParams(player);

        playerManager = new ReplayPlayerManager(this, rlReplayLayout, player);
        // init binds the control views, so it must run before any onPrepared, which writes into
        // those views.
        playerManager.init();

        // Registered last, so the player and manager already exist when the surface callback
        // fires.
        mTextureView.setSurfaceTextureListener(this);
    }

    @Override
    public void loadData() {
    }

    @OnClick(R.id.replay_texture)
    void onPlayerClick(View view) {
        playerManager.toggleController();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // If the player is already playing, only its output moves to the new surface. Otherwise
        // this surface is where the replay is started, which later leads to onPrepared.
        if (player.isPlaying()) {
            player.setSurface(surface);
        } else {
            dwLiveReplay.start(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surface = null;
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        playerManager.onPrepared();
    }

    @Override
    protected void onPause() {
        // Pausing here also resets the play icon; playback resumes only through the play button.
        playerManager.pause();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar, and portrait restores it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The manager marks the fullscreen button as selected in landscape, and its fullscreen
        // click reads that mark to choose the next orientation.
        playerManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back only requests portrait; a second Back in portrait leaves the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The player is released first, then the replay singleton, before the activity itself is
        // torn down.
        player.release();
        dwLiveReplay.onDestroy();
        super.onDestroy();
    }
}
