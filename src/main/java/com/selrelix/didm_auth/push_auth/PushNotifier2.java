/*
 * Separates choosing a notification ID, building a notification, posting it and registering a
 * channel behind one interface for push notifications.
 */
package com.selrelix.didm_auth.push_auth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

public interface PushNotifier2 {

    int getNotificationId(TransactionInfo transactionInfo);
    NotificationCompat.Builder buildNotification(Context context, String channelId, String subject, String message);
    void postNotification(int id, Notification notification);
    boolean createChannel(NotificationChannel notificationChannel);
}
