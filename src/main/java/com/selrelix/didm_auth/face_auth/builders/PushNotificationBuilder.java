/*
 * Builds system notifications for transactions: it picks the small icon, fills a
 * NotificationCompat builder with the transaction's subject and message, and derives a
 * notification id. The icon comes from a stored persistence value, falling back to the
 * application's own icon and then to a platform warning drawable. The value returned by getIcon
 * fits the icon parameter of getNotificationBuilder.
 */
package com.selrelix.didm_auth.face_auth.builders;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.utils.Logger;

public class PushNotificationBuilder implements NotificationBuilder {
    private final Logger logger;
    private final Context context;
    private final Persistence persistence;

    public PushNotificationBuilder(Logger logger,
                                   Persistence persistence,
                                   Context context){
        this.logger = logger;
        this.persistence=persistence;
        this.context= context;
    }

    @Override
    public int getIcon() {
        // 0 is the default when nothing is stored, so any stored value other than 0 is returned as
        // is and the package lookup is skipped.
        int icon = persistence.get("icon_face_notification",0);
        PackageManager pm;
        if (icon==0){
            pm = context.getPackageManager();
            try {
                ApplicationInfo ai = pm.getApplicationInfo(
                        context.getPackageName(), 0);
                icon = ai.icon;
            } catch ( PackageManager.NameNotFoundException nnfe){
                LogUtils.logWarningWithPriority(
                        getClass().getSimpleName(),
                        "PackageManager.NameNotFoundException",
                        nnfe.getMessage(),
                        LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);

                // Used when the own package cannot be resolved, so the notification still gets a
                // platform small icon.
                icon = android.R.drawable.stat_sys_warning;
            }
        }
        return icon;
    }

    @Override
    public NotificationCompat.Builder getNotificationBuilder(TransactionInfo transactionInfo, int icon, String channelId) {

        // Auto-cancel removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setContentTitle(transactionInfo.getSubjectNotification())
                .setContentText(transactionInfo.getMessageNotification())
                .setVibrate(new long[]{0, 100, 200, 300})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        return builder;
    }

    @Override
    public int getNotificationId(TransactionInfo transactionInfo) {
        // Current time cast to int is kept as the id only if reading the timestamp throws; the
        // cast keeps the low 32 bits, so the id can be negative.
        int notificationId = (int) System.currentTimeMillis();
        try {
            // The same transaction timestamp gives the same id, so posting that transaction again
            // replaces its earlier notification instead of adding one.
            notificationId = (int) transactionInfo.getTimeStamp();
        } catch (Exception e) {
            logger.error(getClass().getCanonicalName(),
                    "getNotificationId",
                    e.getMessage(),
                    LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
        }
        return notificationId;
    }
}
