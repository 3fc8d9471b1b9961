/*
 * Declares how a face-auth notification is built: its icon, a NotificationCompat builder filled
 * from a transaction on a channel, and its id.
 */
package com.selrelix.didm_auth.face_auth.builders;

import androidx.core.app.NotificationCompat;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

public interface NotificationBuilder {
    int getIcon();

    NotificationCompat.Builder getNotificationBuilder(TransactionInfo transactionInfo,
                               int icon,
                               String channelId);

    int getNotificationId(TransactionInfo transactionInfo);

}
