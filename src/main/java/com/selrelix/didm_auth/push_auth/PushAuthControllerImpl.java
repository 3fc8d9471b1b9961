/*
 * Builds and posts push notifications for alerts and transactions, and sends the user's confirm or
 * decline answers back through a TransactionHandler. A send call converts the TransactionInfo to
 * JSON and builds a notification on one fixed channel. It then sets the small icon, attaches a tap
 * intent carrying that JSON and, for transactions, confirm and decline buttons, makes sure the
 * channel exists, and posts the notification. Answers read the stored client name and registration
 * date from Persistence and are dropped when no client name is stored. When a stored flag asks for
 * it, a transaction answer waits for a fingerprint callback first.
 */
package com.selrelix.didm_auth.push_auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.fingerprint.FingerprintListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.alert.PushAlertActivity;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertOpenListener;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.PushTransactionActivity;
import com.selrelix.didm_auth.push_auth.transaction.broadcast.ConfirmPushTransactionBroadcast;
import com.selrelix.didm_auth.push_auth.transaction.broadcast.DeclinePushTransactionBroadcast;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionActionListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionOpenListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;
import com.selrelix.didm_auth.utils.PendingIntentFactory;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AccountDatabase;
import unnamed.TransactionHandler;
import unnamed.PushStatus;

/**
 * persistence and encryptor are not final because setPersistence and setEncryptor can replace
 * them. Every later read goes through the current field, so a swap affects all notifications and
 * answers built after it.
 */
public class PushAuthControllerImpl implements PushAuthController {

    private final Context context;

    private final PushNotifier2 notificationHelper;

    private final TransactionHandler transactionManager;

    private final FingerprintAuthenticationListener fingerprintAuthenticator;

    private final AdditionalInfoRepository repository;

    /**
     * The callback fields stay null until their setters run. The receive methods check for null,
     * while the getters return whatever is stored, null included.
     */
    private PushTransactionReceivedListener transactionReceivedListener;

    private PushTransactionServerResponseListener serverResponseListener;

    private PushTransactionActionListener transactionActionListener;

    private PushAlertReceivedListener pushAlertReceivedListener;

    private AccountDatabase encryptor;

    private Persistence persistence;

    private PushAlertOpenListener pushAlertOpenListener;

    private PushTransactionOpenListener pushTransactionOpenListener;

    /**
     * Both kinds of notification are built and posted on this single channel id, and
     * createNotificationChannel registers the channel under the same id.
     */
    private static final String CHANNEL_ID = "TeldaLix_Channel";

    public PushAuthControllerImpl(final Context context, final AccountDatabase encryptor, final Persistence persistence, final PushNotifier2 notificationHelper, final TransactionHandler transactionManager, final FingerprintAuthenticationListener fingerprintAuthenticator, final AdditionalInfoRepository repository) {
        this.context = context;
        this.encryptor = encryptor;
        this.persistence = persistence;
        this.notificationHelper = notificationHelper;
        this.transactionManager = transactionManager;
        this.fingerprintAuthenticator = fingerprintAuthenticator;
        this.repository = repository;
    }

    /**
     * Runs on every send, just before posting, so the channel exists before the first notification
     * goes out. On Android 8 and later a notification posted to an unregistered channel is not
     * shown.
     */
    private void createNotificationChannel() {
        final NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "TeldaLixPush", NotificationManager.IMPORTANCE_DEFAULT);
        notificationHelper.createChannel(notificationChannel);
    }

    /**
     * Returns a value from 1000 to 10000 inclusive: nextInt(9001) yields 0..9000, so 0 gives 1000
     * and 9000 gives 10000. It serves only as the id for the two action-button PendingIntents, not
     * as the posted notification's id, and values can repeat across calls.
     */
    private int generateNotificationId() {
        SecureRandom random = new SecureRandom();
        byte[] seed = new byte[20];
        random.nextBytes(seed);

        return random.nextInt(9001) + 1000;
    }

    /**
     * Starts from the system warning icon and replaces it with the icon in this app's
     * ApplicationInfo. If that lookup throws, the warning icon is returned.
     */
    private int getAppIcon() {
        final PackageManager packageManager = context.getPackageManager();
        int icon = android.R.drawable.stat_sys_warning;
        try {
            icon = packageManager.getApplicationInfo(context.getPackageName(), 0).icon;
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
            // Fallback: use an Android system icon when the app icon is unavailable
        }
        return icon;
    }

    /**
     * A stored 0 under PUSH_NOTIFICATION_ICON, which is also the default when nothing is stored,
     * means no custom icon, so the app icon is used. A notification needs a valid small icon or
     * posting it fails.
     */
    private void applyNotificationIcon(@NonNull final NotificationCompat.Builder builder) {
        int icon = persistence.get(PushConstants.PUSH_NOTIFICATION_ICON, 0);
        if (icon == 0) {
            icon = getAppIcon();
        }
        builder.setSmallIcon(icon);
    }

    /**
     * For a null or empty alert id this does nothing, and the notification gets no tap action.
     * Otherwise it stores PUSH_VALID as true and sets a content intent that starts
     * notificationEvent with the JSON string under JSON_OBJECT. notificationId is passed to
     * PendingIntentFactory with it.
     */
    private void addPushAlertIntent(final String transactionAlertId, final int notificationId, final JSONObject jsonObject, @NonNull final NotificationCompat.Builder builder, final Class notificationEvent) {
        if (isNotEmpty(transactionAlertId)) {
            persistence.put(PushConstants.PUSH_VALID, true);
            final Map<String, String> data = new HashMap<>();
            data.put(PushConstants.JSON_OBJECT, jsonObject.toString());
            final PendingIntent resultPendingIntent = PendingIntentFactory.createPendingIntent(notificationId, data, notificationEvent, PendingIntentFactory.IntentType.ACTIVITY, context);
            builder.setContentIntent(resultPendingIntent);
        }
    }

    /**
     * The signature argument is passed through unchanged; decline calls put additional info in
     * this slot. It goes out with the generateAesKeyHash result, the stored client name and the
     * registration date (0 when none is stored). serverResponseListener, possibly null, receives
     * the result. With no client name stored, nothing is sent and no listener is called.
     */
    private void sendTransactionRequest(final String transactionId, final boolean isConfirmed, final String signature, final boolean isFingerPrintValidated) {
        final String encryptedData = encryptor.generateAesKeyHash();
        final String clientName = persistence.get(PushConstants.TRANSACTION_CLIENT_NAME, null);
        final long registrationDate = persistence.get(PushConstants.TRANSACTION_CLIENT_REGISTRATION_DATE, 0L);
        if (clientName != null) {
            transactionManager.sendTransactionResponse(transactionId, isConfirmed, signature, isFingerPrintValidated, encryptedData, clientName, registrationDate, serverResponseListener);
        }
    }

    /**
     * Buttons are added unless ENABLE_PUSH_COMPAT_BUTTON_ACTION is stored as false; when it is
     * absent they are added. Both PendingIntents share one fresh id and the same JSON payload but
     * target different broadcast classes. Icons default to 0 and labels to placeholder strings
     * when nothing is stored. Confirm is added before decline, which fixes their order.
     */
    private void addTransactionButtons(final JSONObject jsonObject, @NonNull final NotificationCompat.Builder builder) {
        if (persistence.get(PushConstants.ENABLE_PUSH_COMPAT_BUTTON_ACTION, true)) {
            final Map<String, String> data = new HashMap<>();
            data.put(PushConstants.JSON_OBJECT, jsonObject.toString());
            final int notificationId = generateNotificationId();
            final PendingIntent onConfirmPendingIntent = PendingIntentFactory.createPendingIntent(notificationId, data, ConfirmPushTransactionBroadcast.class, PendingIntentFactory.IntentType.BROADCAST, context);
            final PendingIntent onDeclinePendingIntent = PendingIntentFactory.createPendingIntent(notificationId, data, DeclinePushTransactionBroadcast.class, PendingIntentFactory.IntentType.BROADCAST, context);
            final int iconConfirm = persistence.get(PushConstants.PUSH_NOTIFICATION_CONFIRM_ICON, 0);
            final int iconDecline = persistence.get(PushConstants.PUSH_NOTIFICATION_DECLINE_ICON, 0);
            final String textConfirm = persistence.get(PushConstants.CONFIRM_TEXT, "<PushTransactionViewProperties.CONFIRM>");
            final String textDecline = persistence.get(PushConstants.DECLINE_TEXT, "<PushTransactionViewProperties.DECLINE>");
            builder.addAction(iconConfirm, textConfirm, onConfirmPendingIntent);
            builder.addAction(iconDecline, textDecline, onDeclinePendingIntent);
        }
    }

    private boolean isNotEmpty(final String text) {
        return text != null && text.length() > 0;
    }

    public AdditionalInfoRepository getRepository() {
        return repository;
    }

    @Override
    public void confirmPushAlert(final String transactionAlertId, final PushStatus pushTransactionResponse, final String additionalInfo) {
        // Alert answers use the same stored client name as transaction answers, here called
        // deviceId. With none stored, the answer is dropped silently, and registrationDate
        // defaults to 0.
        final String deviceId = persistence.get(PushConstants.TRANSACTION_CLIENT_NAME, null);
        final long registrationDate = persistence.get(PushConstants.TRANSACTION_CLIENT_REGISTRATION_DATE, 0L);
        if (deviceId != null) {
            transactionManager.sendAlertResponse(transactionAlertId, pushTransactionResponse, additionalInfo, deviceId, registrationDate);
        }
    }

    @Override
    public void confirmPushTransactionAction(final String transactionId, final String signature, final boolean isFingerPrintValidated) {
        // With the stored flag false or absent, the answer goes out at once; when it is true,
        // sending waits for the fingerprint listener.
        final boolean isVisible = persistence.get("push_fingerp_validate_enable", false);
        if (isVisible) {
            // Only onRegistered sends the confirmation. onValidated shows the stored
            // not-authorized text as a short toast and sends nothing. The listener is set before
            // onSuccess is called, so any callback that onSuccess triggers reaches it.
            fingerprintAuthenticator.onAuthenticated(new FingerprintListener() {
                @Override
                public void onRegistered() {
                    sendTransactionRequest(transactionId, true, signature, isFingerPrintValidated);
                }

                @Override
                public void onValidated() {
                    Toast.makeText(context, persistence.get("FINGERPRINT_TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT", "<FingerprintTransactionViewProperties.TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT>"), Toast.LENGTH_SHORT).show();
                }
            });
            fingerprintAuthenticator.onSuccess();
        } else {
            // Confirm always passes true as isConfirmed. isFingerPrintValidated is forwarded as
            // the caller gave it, not taken from the flag check above.
            sendTransactionRequest(transactionId, true, signature, isFingerPrintValidated);
        }
    }

    @Override
    public void declinePushTransactionAction(final String transactionId, final String additionalInfo, final boolean isFingerPrintValidated) {
        // Same flow as confirm, but with isConfirmed false and additionalInfo sent in the
        // signature position of sendTransactionRequest.
        final boolean isVisible = persistence.get("push_fingerp_validate_enable", false);
        if (isVisible) {
            fingerprintAuthenticator.onAuthenticated(new FingerprintListener() {
                @Override
                public void onRegistered() {
                    sendTransactionRequest(transactionId, false, additionalInfo, isFingerPrintValidated);
                }

                @Override
                public void onValidated() {
                    Toast.makeText(context, persistence.get("FINGERPRINT_TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT", "<FingerprintTransactionViewProperties.TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT>"), Toast.LENGTH_SHORT).show();
                }
            });
            fingerprintAuthenticator.onSuccess();
        } else {
            sendTransactionRequest(transactionId, false, additionalInfo, isFingerPrintValidated);
        }
    }

    @Override
    public JSONObject didTransactionInfoToJSONObject(final TransactionInfo didTransactionInfo) {
        // Conversion in both directions is delegated to transactionManager. The send methods use
        // this one to build the JSON payload placed in intents.
        return transactionManager.didTransactionInfoToJSONObject(didTransactionInfo);
    }

    @Override
    public PushAlertOpenListener getPushAlertOpenListener() {
        return pushAlertOpenListener;
    }

    @Override
    public PushTransactionOpenListener getPushTransactionOpenListener() {
        return pushTransactionOpenListener;
    }

    @Override
    public PushTransactionActionListener getTransactionActionListener() {
        return transactionActionListener;
    }

    @Override
    public TransactionInfo jsonObjectToDIDtransactionInfo(final JSONObject jsonObject) {
        return transactionManager.jsonObjectToDIDtransactionInfo(jsonObject);
    }

    @Override
    public void onReceivePushAlertNotification(final TransactionInfo didTransactionInfo) {
        // An incoming alert is dropped silently when no receiver listener has been set.
        if (pushAlertReceivedListener != null) {
            pushAlertReceivedListener.onPushAlertReceived(didTransactionInfo);
        }
    }

    @Override
    public void onReceivePushTransactionNotification(final TransactionInfo didTransactionInfo) {
        if (transactionReceivedListener != null) {
            transactionReceivedListener.onPushTransactionReceived(didTransactionInfo);
        }
    }

    @Override
    public void sendPushAlertNotification(final String transactionAlertId, final TransactionInfo transactionInfo) {
        // The id from notificationHelper is used both to post the notification and as the id for
        // its tap PendingIntent.
        final int notificationId = notificationHelper.getNotificationId(transactionInfo);
        final JSONObject jsonObject = didTransactionInfoToJSONObject(transactionInfo);
        final NotificationCompat.Builder builder = notificationHelper
                .buildNotification(context, CHANNEL_ID, transactionInfo.getSubjectNotification(), transactionInfo.getMessageNotification());
        applyNotificationIcon(builder);
        addPushAlertIntent(transactionAlertId, notificationId, jsonObject, builder, PushAlertActivity.class);
        // Steps run in this order: build, icon, tap intent, channel, post. The icon must be set
        // before build(), and the channel only has to exist by the time of posting.
        createNotificationChannel();
        notificationHelper.postNotification(notificationId, builder.build());
    }

    @Override
    public void sendPushTransactionNotification(final String transactionAlertId, final TransactionInfo transactionInfo) {
        final int notificationId = notificationHelper.getNotificationId(transactionInfo);
        final JSONObject jsonObject = didTransactionInfoToJSONObject(transactionInfo);
        final NotificationCompat.Builder builder = notificationHelper
                .buildNotification(context, CHANNEL_ID, transactionInfo.getSubjectNotification(), transactionInfo.getMessageNotification());
        applyNotificationIcon(builder);
        // Unlike alerts, transaction notifications also get action buttons, and their tap intent
        // opens PushTransactionActivity.
        addTransactionButtons(jsonObject, builder);
        addPushAlertIntent(transactionAlertId, notificationId, jsonObject, builder, PushTransactionActivity.class);
        createNotificationChannel();
        notificationHelper.postNotification(notificationId, builder.build());
    }

    @Override
    public void setEncryptor(final AccountDatabase encryptor) {
        this.encryptor = encryptor;
    }

    @Override
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    @Override
    public void setPushAlertOpenListener(PushAlertOpenListener pushAlertOpenListener) {
        this.pushAlertOpenListener = pushAlertOpenListener;
    }

    @Override
    public void setPushAuthenticationResponseAdditionalInfo(final Map<String, String> additionalInfo) {
        // Goes through getRepository, so the info lands in the AdditionalInfoRepository given at
        // construction; this class never reads it back.
        getRepository().setPushAdditionalInfo(additionalInfo);
    }

    @Override
    public void setPushTransactionActionListener(final PushTransactionActionListener pushTransactionActionListener) {
        this.transactionActionListener = pushTransactionActionListener;
    }

    @Override
    public void setPushTransactionOpenListener(PushTransactionOpenListener pushTransactionOpenListener) {
        this.pushTransactionOpenListener = pushTransactionOpenListener;
    }

    @Override
    public void setPushTransactionServerResponseListener(final PushTransactionServerResponseListener pushTransactionServerResponseListener) {
        // Takes effect for answers sent after this call, because sendTransactionRequest reads the
        // field at send time.
        serverResponseListener = pushTransactionServerResponseListener;
    }

    @Override
    public void setReceivePushAlertListener(PushAlertReceivedListener listener) {
        this.pushAlertReceivedListener = listener;
    }

    @Override
    public void setReceivePushTransactionListener(final PushTransactionReceivedListener pushTransactionReceivedListener) {
        this.transactionReceivedListener = pushTransactionReceivedListener;
    }
}
