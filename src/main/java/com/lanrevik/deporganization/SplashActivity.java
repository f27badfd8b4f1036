/*
 * Splash screen that waits 1500 ms, then either shows the user agreement dialog or opens
 * MainActivity. A main-thread Handler delivers the delayed message to navigateNext. onStop removes
 * the message, and onRestart posts it again unless a fragment tagged "UserAgreementDialog" is
 * already showing. Acceptance is stored in MMKV under a fixed key, so later launches go straight
 * to MainActivity.
 */
package com.lanrevik.deporganization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lanrevik.deporganization.utils.dialog.AgreementDialog;
import com.lanrevik.middlelibrary.utils.MmkvUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created on the main thread, so navigateNext runs on the UI thread. The message's what value
     * is not checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            navigateNext();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.sendEmptyMessageDelayed(0, 1500);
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

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving before the delay ends drops the pending step; onRestart posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getSupportFragmentManager().findFragmentByTag("UserAgreementDialog") == null) {
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    private void navigateNext() {
        // Until the agreement flag is stored as true, the dialog is shown and the splash stays
        // open behind it.
        if (!MmkvUtils.getBoolean("http://biguotk.com/Agreement.html")) {
            AgreementDialog dialog = new AgreementDialog();
            dialog.setAgreementListener(() -> onAgreeClicked());
            dialog.showAgreement(getSupportFragmentManager());
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void onAgreeClicked() {
        // The flag is stored before leaving, so the dialog does not appear on later launches.
        MmkvUtils.put("http://biguotk.com/Agreement.html", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
