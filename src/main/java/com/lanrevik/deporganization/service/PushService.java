/*
 * A service with no binding support: onBind returns null, so it can only be started, never bound.
 */
package com.lanrevik.deporganization.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推自定义推送服务，交给 PushManager.initialize 启动
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
