/*
 * Creates a silent notification channel when constructed and posts notifications on it. The
 * NotificationManager is fetched lazily and cached, and showNotification keeps the last built
 * Notification so callers can change its content view and post it again under the same id.
 * createChannel and createBuilder use API 26 classes and are marked with @RequiresApi;
 * showNotification goes through createBuilder.
 */
package com.tordaro.shipmerchant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build.VERSION_CODES;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class NotificationUtils extends ContextWrapper {

    /**
     * Used by both the channel and the builder, so the two must match for notifications to land on
     * this channel.
     */
    public static final String CHANNEL_ID = "com.tordaro.mer.industry.ANDROID";
    public static final String CHANNEL_NAME = "ANDROID CHANNEL";
    public NotificationManager notificationManager;
    public Notification notification;

    public NotificationUtils(Context context) {
        super(context);
        createChannel();
    }

    public void cancelNotification(int notifyId) {
        getNotificationManager().cancel(notifyId);
    }

    @RequiresApi(api = VERSION_CODES.O)
    public void createChannel() {
        // Lights, vibration and sound are all turned off here; once the system has created a
        // channel, these settings cannot be changed by the app afterwards.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.enableLights(false);
        // 是否允许震动
        mChannel.enableVibration(false);
        // 设置震动模式
        mChannel.setVibrationPattern(new long[]{0});
        // 设置指示灯颜色
        mChannel.setLightColor(Color.GREEN);
        // 设置通知出现时的声音，默认通知是有声音的
        mChannel.setSound(null, null);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Calling this again with an existing id does not reset the channel's sound or vibration,
        // so each construction can safely repeat it.
        getNotificationManager().createNotificationChannel(mChannel);
    }

    @RequiresApi(api = VERSION_CODES.O)
    public Notification.Builder createBuilder(String title, String content) {
        // setOnlyAlertOnce keeps a re-post under the same id from alerting again, which matters
        // for the repeated progress updates.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                //标题
                .setContentTitle(title)
                //内容
                .setContentText(content)
                //小图标
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setOnlyAlertOnce(true)
                //设置渠道通知震动
                .setVibrate(new long[]{0})
                //设置渠道通知声音,为空无声音，同种设置tone，可设置默认声音
                .setSound(null, null);
    }

    /**
     * 获取系统服务
     *
     * @return 返回通知管理器
     */
    public NotificationManager getNotificationManager() {
        // Fetched on first use and reused afterwards.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Returns the notification built by the latest showNotification, or null if showNotification
     * has not run.
     */
    public Notification getNotification() {
        if (notification != null) {
            return notification;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public NotificationCompat.Builder createCompatBuilder(String title, String content) {
        // Uses the deprecated constructor that takes no channel id, and otherwise mirrors
        // createBuilder.
        return new NotificationCompat.Builder(getApplicationContext())
                //标题
                .setContentTitle(title)
                //内容
                .setContentText(content)
                //小图标
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setOnlyAlertOnce(true)
                //设置渠道通知震动
                .setVibrate(new long[]{0})
                //设置渠道通知声音,为空无声音，同种设置tone，可设置默认声音
                .setSound(null);
    }

    /**
     * The notification is stored before it is posted so getNotification can return it.
     * mRemoteViews and resultPendingIntent may be null, as UpdateService passes for its completion
     * and failure notices.
     */
    public void showNotification(int notifyId, String title, String content, RemoteViews mRemoteViews, PendingIntent resultPendingIntent) {
        notification = createBuilder(title, content).setCustomContentView(mRemoteViews).setContentIntent(resultPendingIntent).build();
        getNotificationManager().notify(notifyId, notification);
    }
}
