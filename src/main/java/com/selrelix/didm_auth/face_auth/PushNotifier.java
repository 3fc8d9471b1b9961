/*
 * Contract for posting face authentication and registration notifications and registering the
 * notification channel they use.
 */
package com.selrelix.didm_auth.face_auth;

import android.app.NotificationManager;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

public interface PushNotifier {
    void sendAuthenticationNotification(TransactionInfo faceAuthenticationTransactionInfo);

    void sendRegistrationNotification(TransactionInfo faceRegistrationTransactionInfo);

    void setNotificationChannel(NotificationManager notificationManager);
}
