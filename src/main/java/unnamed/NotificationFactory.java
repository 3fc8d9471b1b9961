/*
 * Posts a system notification for a BcNotification. show first derives the channel settings from
 * the notification and, on Android O and later, creates that channel. It then builds a broadcast
 * PendingIntent carrying the notification, and posts under an id taken from the current time.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import co.com.bancolombia.bc_push_plugin.ActionBroadcastReceiver;
import co.com.bancolombia.bc_push_plugin.models.BcNotificationChannel;

/**
 * Shows a BcNotification on its channel. Tapping it sends the notification to
 * ActionBroadcastReceiver with the action type "open".
 */
public class NotificationFactory {
    private static final String DEFAULT_CHANNEL_ID = "default";

    public void show(Context context, BcNotification bcNotification) {
        BcNotificationChannel channel = BcNotificationChannel.Companion.fromNotification(bcNotification);
        // A null channel id falls back to "default"; below, a null name falls back to the id and a
        // null importance to IMPORTANCE_DEFAULT.
        String channelId = channel.getId() != null ? channel.getId() : DEFAULT_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channel.getName() != null ? channel.getName() : channelId,
                    channel.getImportance() != null ? channel.getImportance() : NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channel.getDescription());
            if (channel.getShowBadge() != null) {
                notificationChannel.setShowBadge(channel.getShowBadge());
            }
            // Creating a channel whose id already exists does not reset its importance; the
            // platform only updates some of its settings, such as name and description.
            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }

        // Masking with Integer.MAX_VALUE clears the sign bit, so the id is the low 31 bits of the
        // millisecond clock and never negative. Two notifications shown in the same millisecond
        // share an id, and the second replaces the first.
        int notificationId = (int) (System.currentTimeMillis() & Integer.MAX_VALUE);
        Intent action = new Intent(context, ActionBroadcastReceiver.class)
                .putExtra("NOTIFICATION_DATA", bcNotification)
                .putExtra("ACTION_TYPE", "open");
        // The notification id doubles as the request code, so each notification gets its own
        // PendingIntent. FLAG_IMMUTABLE is needed because apps targeting Android 12 and later must
        // state mutability.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, action,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // An application icon of 0 means none is set, and a small icon is required, so the
        // platform info icon is used instead.
        int icon = context.getApplicationInfo().icon != 0
                ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(bcNotification.getTitle())
                .setContentText(bcNotification.getBody())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        context.getSystemService(NotificationManager.class).notify(notificationId, builder.build());
    }
}
