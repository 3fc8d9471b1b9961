/*
 * Posts Android notifications for incoming face authentication and face registration requests.
 * Each send method takes a notification id and icon from the NotificationBuilder, then calls
 * showNotification with the activity to open and the extra key to use. showNotification registers
 * the channel, builds the notification and shows it. When the transaction has an ID, tapping it
 * opens that activity with the TransactionInfo as JSON.
 */
package com.selrelix.didm_auth.face_auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationActivity;
import com.selrelix.didm_auth.face_auth.transaction.FaceAuthenticationActivity;
import com.selrelix.didm_auth.utils.PendingIntentFactory;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class FacePushNotifier implements PushNotifier {
    /**
     * The same id is used to register the channel and to build each notification, so notifications
     * post to the channel created here.
     */
    private final static String CHANNEL_ID = "TeldaLix_Channel";
    private final Context context;
    private final NotificationBuilder pushNotificationBuilder;

    public FacePushNotifier(Context context, NotificationBuilder notificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = notificationBuilder;
    }
    private void showNotification(TransactionInfo transactionInfo, int notificationId, int notificationIcon, Class activityContext, String transactionKey) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created before every notify, so it exists on first use; creating an
        // existing channel id again does not duplicate it.
        setNotificationChannel(notificationManager);
        NotificationCompat.Builder notificationBuilder = pushNotificationBuilder.getNotificationBuilder(transactionInfo, notificationIcon, CHANNEL_ID);
        // With a null or empty transaction ID no content intent is set, so the notification shows
        // but tapping it opens nothing.
        if (transactionInfo.getTransactionID() != null && transactionInfo.getTransactionID().length() > 0) {
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put(transactionKey, new Gson().toJson(transactionInfo, TransactionInfo.class));
            PendingIntent activityIntent = PendingIntentFactory.createPendingIntent(notificationId, extraMap, activityContext, PendingIntentFactory.IntentType.ACTIVITY, context);
            notificationBuilder.setContentIntent(activityIntent);
        }
        // Posting again with the same notificationId replaces the notification already shown under
        // that id.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    @Override
    public void sendAuthenticationNotification(TransactionInfo faceAuthenticationTransactionInfo) {
        int notificationId = pushNotificationBuilder.getNotificationId(faceAuthenticationTransactionInfo);
        int notificationIcon = pushNotificationBuilder.getIcon();
        Class activityContext = FaceAuthenticationActivity.class;

        // This key matches the extra that
        // FaceAuthenticationController.startFaceAuthenticationProcess sets for the same activity.
        showNotification(faceAuthenticationTransactionInfo, notificationId, notificationIcon, activityContext, "face_authentication_object");
    }

    @Override
    public void sendRegistrationNotification(TransactionInfo faceRegistrationTransactionInfo) {
        int notificationId = pushNotificationBuilder.getNotificationId(faceRegistrationTransactionInfo);
        int notificationIcon = pushNotificationBuilder.getIcon();
        Class activityContext = FaceRegistrationActivity.class;

        showNotification(faceRegistrationTransactionInfo, notificationId, notificationIcon, activityContext, "face_enrollment_object");
    }

    @Override
    public void setNotificationChannel(NotificationManager notificationManager) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "TeldaLixPush", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
