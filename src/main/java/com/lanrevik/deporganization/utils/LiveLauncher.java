/*
 * Logs a viewer into a live room or a recorded replay through the live SDK's singletons and opens
 * the matching player screen once login succeeds. Each method shows a loading dialog, fills login
 * info with the room, the ids and the current user's nickname, registers a listener with that info
 * and then starts login. The listener dismisses the dialog on either outcome. The context must be
 * an AppCompatActivity, because it is cast to reach the fragment manager and the UI thread.
 */
package com.lanrevik.deporganization.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.live.other.LivePlayActivity;
import com.lanrevik.deporganization.live.other.LiveReplayActivity;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.widget.LoadingDialog;

public class LiveLauncher {
    public static void startLive(final Context context, String roomId){
        final LoadingDialog dialog = new LoadingDialog();
        // The dialog is shown before login starts so it is visible during the round trip. Every
        // callback must dismiss it, or it stays on screen.
        dialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "loading_tag");
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setRoomId(roomId);
        // App.getCurrentUser() is dereferenced here, so a logged-in user is required or this
        // throws a NullPointerException.
        loginInfo.setViewerName(App.getCurrentUser().getNickname());
        loginInfo.setViewerToken("");
        // The listener and info are registered on the shared instance and replace any earlier
        // ones, which is why they are set before startLogin below.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Logger.log("DWLive登录成功");
                dialog.dismiss();
                // The intent carries no extras.
                context.startActivity(new Intent(context, LivePlayActivity.class));
            }

            @Override
            public void onException(final DWLiveException exception) {
                // Callback may arrive off the main thread
                ((AppCompatActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The SDK's own exception message is shown to the user.
                        ToastUtils.showToast(exception.getLocalizedMessage());
                    }
                });
            }
        }, loginInfo);

        DWLive.getInstance().startLogin();
    }

    public static void startLiveReplay(final Context context, String roomId, String liveId, String recordId){
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "loading_tag");
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId("YOUR_CC_USER_ID");
        replayLoginInfo.setRoomId(roomId);
        replayLoginInfo.setLiveId(liveId);
        replayLoginInfo.setRecordId(recordId);
        replayLoginInfo.setViewerName(App.getCurrentUser().getNickname());
        replayLoginInfo.setViewerToken("");
        // This follows the same sequence as startLive, with the live and record ids choosing which
        // recording to replay.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Logger.log("DWLiveReplay登录成功");
                dialog.dismiss();
                context.startActivity(new Intent(context, LiveReplayActivity.class));
            }

            @Override
            public void onException(DWLiveException exception) {
                ((AppCompatActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Unlike startLive, the replay failure toast shows a fixed message and
                        // drops the exception's text.
                        ToastUtils.showToast("观看失败");
                    }
                });
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }
}
