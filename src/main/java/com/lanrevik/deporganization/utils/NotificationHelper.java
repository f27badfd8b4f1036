/*
 * Posts a system notification that opens a supplied PendingIntent. On Android O and later it uses
 * a high-importance channel and the platform builder, and on older versions it uses the compat
 * builder. The notification manager is fetched lazily and reused, and the channel is created
 * before every post on O and later.
 */
package com.lanrevik.deporganization.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.beier.deporganization.R;

public class NotificationHelper extends ContextWrapper {
    /**
     * Cached after the first lookup; every access goes through getNotificationManager.
     */
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
    }

    public void showNotification(String title, String content, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification posted to a missing channel is not shown. Creating an
            // existing channel again keeps the user's changed settings.
            createChannel();
            Notification.Builder builder = buildOreoNotification(title, content);
            builder.setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            getNotificationManager().notify(1, builder.build());
        } else {
            NotificationCompat.Builder builder = buildCompatNotification(title, content);
            builder.setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            getNotificationManager().notify(1, builder.build());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        NotificationChannel channel = new NotificationChannel("message_channel",
                "系统消息", NotificationManager.IMPORTANCE_HIGH);

        getNotificationManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildOreoNotification(String title, String content) {
        // This channel id must equal the one created in createChannel.
        return new Notification.Builder(getApplicationContext(), "message_channel")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }

    private NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public NotificationCompat.Builder buildCompatNotification(String title, String content) {
        // This constructor takes no channel id, which suits this path because it only runs below
        // O.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
    }
}
