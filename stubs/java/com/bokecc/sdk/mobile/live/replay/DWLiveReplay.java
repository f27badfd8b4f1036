/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * The replay client. Login needs a room id and a record id; the recording is then handed to the
 * player set with setReplayParams when start is called. Callbacks arrive on the main thread.
 */
public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    /** The stand-in has no recordings: each replay is a blank recording of this length. */
    private static final long RECORDING_LENGTH_MS = 45 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private RoomInfo roomInfo;
    private DWLivePlayer player;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getRecordId())) {
                    listener.onException(new DWLiveException("回放参数错误"));
                    return;
                }
                roomInfo = new RoomInfo(info.getRoomId(), "回放 " + info.getRecordId(), "");
                listener.onLogin(new TemplateInfo("1", "1"));
            }
        });
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setReplayParams(DWLivePlayer player) {
        this.player = player;
    }

    /** Opens the recording on the given surface; the player reports onPrepared. */
    public void start(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
            player.setDuration(RECORDING_LENGTH_MS);
            player.prepareAsync();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void onDestroy() {
        stop();
        player = null;
    }
}
