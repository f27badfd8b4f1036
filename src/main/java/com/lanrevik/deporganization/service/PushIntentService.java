/*
 * Receives push SDK callbacks, and only the transmitted-message callback does real work. That
 * callback decodes the payload to JSON and parses it into a PushBean. It then builds an Intent
 * chosen by the bean's type, wraps it in a PendingIntent and shows a notification through
 * NotificationHelper. The client-id callback logs the id, and the remaining callbacks are empty.
 */
package com.lanrevik.deporganization.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.PayloadUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.TransferActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.PushBean;
import com.lanrevik.deporganization.utils.NotificationHelper;
import com.lanrevik.middlelibrary.utils.MmkvUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The received client id is only logged here.
        Logger.log("GTIntentService", "onReceiveClientId -> clientid = " + clientId);
        if (App.getCurrentUser() != null) {
            MmkvUtils.getBoolean("client_bind");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // The payload bytes become a String using the platform default charset.
        // PayloadUtils.decode then turns that String into the JSON text that Gson parses below.
        String decode = PayloadUtils.decode(new String(payload));

        Gson gson = new Gson();
        PushBean pushBean = gson.fromJson(decode, PushBean.class);

        // The push type picks the screen. Type 1 opens WebActivity with the action value as "url",
        // and type 8 opens TransferActivity with it as "live_room_id". Any other type leaves the
        // intent without a target class.
        Intent intent = new Intent();
        if (pushBean.getType() == 1) {//网址
            intent.setClass(context, WebActivity.class);
            intent.putExtra("url", pushBean.getAction_value());
        } else if (pushBean.getType() == 8) {//直播跳转
            intent.setClass(context, TransferActivity.class);
            intent.putExtra("live_room_id",pushBean.getAction_value());
        }

        // The request code is fixed at 1 and FLAG_CANCEL_CURRENT is set. An existing matching
        // PendingIntent is cancelled and rebuilt, so for the same target screen the newest
        // message's extras replace an earlier one's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // The title and subtitle come straight from the parsed bean and become the notification's
        // two text lines.
        notificationHelper.showNotification(pushBean.getTitle(), pushBean.getSubtitle(), pendingIntent);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
