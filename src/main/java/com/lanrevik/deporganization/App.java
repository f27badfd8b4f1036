/*
 * Sets up process-wide services once when the application starts, and keeps the logged-in user as
 * static state. attachBaseContext installs multidex before any other code runs. onCreate then
 * stores the singleton and initializes storage, toasts, screen adaptation, crash reporting, live
 * push and analytics, in that order. The current user is loaded lazily: getCurrentUser falls back
 * to UserCache whenever nothing has been set, so a user saved earlier comes back after a process
 * restart.
 */
package com.lanrevik.deporganization;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.bokecc.sdk.mobile.live.logging.LogHelper;
import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.ScreenAdapter;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.utils.ChannelUtils;
import com.lanrevik.middlelibrary.utils.MmkvUtils;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends MultiDexApplication {

    private static UserBean currentUser;

    public static App instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MmkvUtils.initMmkv(this);
        ToastUtils.init(this);
        ScreenAdapter.init(this);
        Logger.setDebug(false);
        initBugly();
        initPush();
        initUmeng();
    }

    public static App getInstance() {
        return instance;
    }

    public static void setCurrentUser(UserBean user) {
        App.currentUser = user;
    }

    public static UserBean getCurrentUser() {
        // If the cache also has no user, this stays null, and callers such as TransferActivity
        // treat null as logged out. Calling setCurrentUser(null) makes the next call read the
        // cache again.
        if (currentUser == null) {
            currentUser = UserCache.getUser();
        }
        return currentUser;
    }

    private void initBugly() {
        // Crash reports are tagged with the install channel, version name and package name so they
        // can be told apart per build.
        String channel = ChannelUtils.getChannel(instance);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(instance);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(ChannelUtils.getVersionName(instance));
        strategy.setAppPackageName(getPackageName());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    // 初始化友盟SDK
    private void initUmeng() {
        // 关闭友盟日志输出
        UMConfigure.setLogEnabled(false);
        // app只有调用此方法才能使用umeng分析功能
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // The analytics SDK is told not to catch uncaught exceptions, which leaves crash capture
        // to the crash reporter set up in initBugly.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    // 初始化直播推流与日志
    private void initPush() {
        DWPushEngine.init(this, false);
        LogHelper.getInstance().init(this, false, null);
    }
}
