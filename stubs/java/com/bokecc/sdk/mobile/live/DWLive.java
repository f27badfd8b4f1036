/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The live room client. Without a live service the room is local: login accepts any room id,
 * the room is always live on two lines with one quality, the only viewer is the one logged in,
 * and public chat goes back to the room's listener (and into its history). Every callback arrives
 * on the main thread, after the call that causes it has returned.
 */
public class DWLive {
    public enum PlayStatus {
        PLAYING,
        PREPARING
    }

    private static final DWLive INSTANCE = new DWLive();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private TemplateInfo templateInfo;
    private Viewer viewer;
    private RoomInfo roomInfo;
    private DWLiveListener liveListener;
    private DocView docView;
    private DWLivePlayer player;
    private final ArrayList<ChatMessage> history = new ArrayList<>();

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("直播间ID不能为空"));
                    return;
                }
                if (roomInfo == null || !info.getRoomId().equals(roomInfo.getId())) {
                    history.clear();
                }
                templateInfo = new TemplateInfo("1", "1");
                viewer = new Viewer(info.getUserId() + "_" + info.getViewerName(), info.getViewerName());
                roomInfo = new RoomInfo(info.getRoomId(), "直播间 " + info.getRoomId(), "");
                listener.onLogin(templateInfo, viewer, roomInfo, new PublishInfo());
            }
        });
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView, DWLivePlayer player) {
        this.liveListener = listener;
        this.docView = docView;
        this.player = player;
    }

    /** Joins the room's stream: init (lines, qualities), status, history, viewer count, then the player. */
    public void start(final Surface surface) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (liveListener == null) {
                    return;
                }
                liveListener.onInitFinished(2, Collections.singletonList(new QualityInfo("原画")));
                liveListener.onLiveStatus(PlayStatus.PLAYING);
                liveListener.onHistoryChatMessage(new ArrayList<>(history));
                liveListener.onUserCountMessage(1);
                if (player != null) {
                    player.setSurface(surface);
                    player.prepareAsync();
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
    }

    public void onDestroy() {
        stop();
        liveListener = null;
        docView = null;
        player = null;
    }

    public void docApplyNewConfig(Configuration newConfig) {
        if (docView != null) {
            docView.requestLayout();
        }
    }

    /** Switches to line index; the player is prepared again on it. */
    public void changePlaySource(int index) {
        if (player != null) {
            player.reset();
            player.prepareAsync();
        }
    }

    public void sendPublicChatMsg(String msg) {
        if (viewer == null) {
            return;
        }
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), msg, true,
                new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()), "", "student");
        history.add(message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (liveListener != null) {
                    liveListener.onPublicChatMessage(message);
                }
            }
        });
    }
}
