/*
 * Opens a live room whose id arrives in the "live_room_id" extra, and sends the user to login
 * first when there is no current user. A successful login (request 1 with RESULT_OK) retries with
 * the same stored room id, while any other login result finishes this activity.
 */
package com.lanrevik.deporganization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.utils.LiveLauncher;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class TransferActivity extends AppCompatActivity {

    /**
     * Kept in a field so the retry after login can reuse the id from the original intent.
     */
    private String liveRoomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveRoomId = getIntent().getStringExtra("live_room_id");
        joinLiveRoom(liveRoomId);
    }

    private void joinLiveRoom(String liveRoomId) {
        if (!checkLogin()) {
            return;
        }
        LiveLauncher.startLive(this, liveRoomId);
    }

    private boolean checkLogin() {
        // App.getCurrentUser also checks the cached user, so a user saved earlier counts as logged
        // in.
        if (App.getCurrentUser() != null) {
            return true;
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), 1);
            ToastUtils.showToast("未登录");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The retry runs checkLogin again, so if there is still no user, the login screen
            // opens once more.
            joinLiveRoom(liveRoomId);
        } else if (requestCode == 1) {
            // Login cancelled: nothing is left to show.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
