/*
 * Implements PushNotifier2 on a NotificationManager: the ID comes from the transaction's
 * timestamp, the builder gets fixed sound, vibration and auto-cancel settings, and posting and
 * channel creation delegate to the manager.
 */
package com.selrelix.didm_auth.push_auth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;

public class PushNotifierImpl implements PushNotifier2 {

    private final NotificationManager notificationManager;

    public PushNotifierImpl(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public int getNotificationId(TransactionInfo transactionInfo) {
        // falls back to the current time when the timestamp cannot be read
        int id = (int) System.currentTimeMillis();

        try {
            // The cast keeps only the low 32 bits of the long, e.g. 4294967297 becomes 1, so
            // timestamps differing by a multiple of 2^32 give the same ID and notify replaces the
            // earlier notification. A null transactionInfo throws NullPointerException, which is
            // caught below.
            id = (int) transactionInfo.getTimeStamp();
        } catch (Exception e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "sendPushAlertNotification", e.getMessage(), LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
        }

        return id;
    }

    @Override
    public NotificationCompat.Builder buildNotification(Context context, String channelId, String subject, String message) {
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context, channelId);
        // Auto-cancel dismisses the notification when the user taps it; the vibration pattern
        // below waits 0 ms, vibrates 100, pauses 200 and vibrates 300.
        builder.setAutoCancel(true);
        builder.setContentTitle(subject);
        builder.setContentText(message);
        builder.setVibrate(new long[]{0, 100, 200, 300});
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        return builder;
    }

    @Override
    public void postNotification(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    @Override
    public boolean createChannel(final NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
        // Returns true whenever the manager call returns; an exception from it reaches the caller.
        return true;
    }
}
