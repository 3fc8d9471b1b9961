/*
 * Confirms a push transaction straight from a broadcast carrying the same jsonobject extra as the
 * prompt activity. onReceive resolves its collaborators, and handleIntent parses the JSON and
 * writes the transaction fields to persistence with push_valid true. If the stored id is
 * non-empty, it cancels the notification, sets push_valid false, and either passes the transaction
 * to the registered action listener or confirms it through PushAuthController. The notification
 * shade is collapsed at the end.
 */
package com.selrelix.didm_auth.push_auth.transaction.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionActionListener;
import com.selrelix.didm_auth.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

import unnamed.ComponentProvider3;

public final class ConfirmPushTransactionBroadcast extends BroadcastReceiver {

    private PushAuthController pushAuthController;
    private Persistence persistence;
    private Logger logger;

    /**
     * Called at the start of each onReceive, so the catch block there can use logger.
     */
    private void initDependencies(Context context) {
        persistence = ComponentProvider3.getInstance(context.getApplicationContext()).getPersistence();
        pushAuthController = ComponentProvider3.getInstance(context.getApplicationContext()).getPushAuthController();
        logger = ComponentProvider3.getInstance(context.getApplicationContext()).getLogger();
    }

    // Closes the notification shade through the hidden StatusBarManager API
    private void collapseStatusBar(Context context) {
        // Any failure, such as the method being unavailable or the call not being permitted, is
        // only logged as a warning.
        try {
            Object statusBarService = context.getSystemService("statusbar");

            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapsePanels = statusbarManager.getMethod("collapsePanels");
            collapsePanels.invoke(statusBarService);
        } catch (Exception ex) {
            logger.warning(ConfirmPushTransactionBroadcast.class.getCanonicalName(), "qRAuthenticationProcess", ex.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
    }

    // The push timestamp doubles as the notification id
    private void cancelNotification(Context context, int timestamp) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(timestamp);
        }
    }

    /**
     * Only JSONException is caught. It is raised by an unparsable jsonobject extra or a missing or
     * non-integer Timestamp, and in that case the shade is not collapsed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            initDependencies(context);

            handleIntent(context, intent);

        } catch (JSONException ex) {
            logger.warning(ConfirmPushTransactionBroadcast.class.getCanonicalName(), "qRAuthenticationProcess", ex.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
    }

    /**
     * Without a non-empty jsonobject extra, nothing is stored or sent and only the shade is
     * collapsed.
     */
    private void handleIntent(Context context, Intent intent) throws JSONException {
        Bundle extras = intent.getExtras();

        if (hasJsonExtra(extras)) {
            String jsonData = extras.getString("jsonobject");
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObject = new JSONObject(jsonData);
                TransactionInfo transactionInfo = pushAuthController.jsonObjectToDIDtransactionInfo(jsonObject);
                storeTransactionInfo(transactionInfo);

                // The id is read back after storing, so a payload with an empty id stops here with
                // push_valid left true.
                String transactionId = persistence.get("transaction_id", null);
                if (isNonEmpty(transactionId)) {
                    // A missing Timestamp throws here after the fields are already stored, which
                    // leaves push_valid true.
                    cancelNotification(context, jsonObject.getInt("Timestamp"));
                    persistence.put("push_valid", false);
                    PushTransactionActionListener pushTransactionActionListener = pushAuthController.getTransactionActionListener();
                    // Unlike the activity, this uses the listener whenever one is registered, with
                    // no inbox-mode check.
                    if (pushTransactionActionListener != null) {
                        pushTransactionActionListener.onConfirmTransaction(transactionInfo);
                    } else {
                        confirmTransaction(transactionId, transactionInfo);
                    }
                }
            }
        }
        collapseStatusBar(context);
    }

    private void storeTransactionInfo(TransactionInfo transactionInfo) {
        persistence.put("push_subject", transactionInfo.getSubject());
        persistence.put("transaction_message", transactionInfo.getMessage());
        persistence.put("transaction_id", transactionInfo.getTransactionID());
        persistence.put("targetURL", transactionInfo.getUrlToResponse());
        persistence.put("push_transaction_client_name", transactionInfo.getAccount().getOrganizationName());
        persistence.put("push_transaction_client_registration_date", transactionInfo.getAccount().getRegistrationDate());
        persistence.put("push_valid", true);
    }

    private void confirmTransaction(String transactionId, TransactionInfo transactionInfo) {
        // The last argument is always true here. Only subject, message and id are cleared
        // afterwards; targetURL, client name and registration date stay stored.
        pushAuthController.confirmPushTransactionAction(transactionId, transactionInfo.getUrlToResponse(), true);
        persistence.put("push_subject", null);
        persistence.put("transaction_message", null);
        persistence.put("transaction_id", null);
    }


    private boolean hasJsonExtra(Bundle extras) {
        return extras != null && extras.containsKey("jsonobject");
    }

    private boolean isNonEmpty(String transactionId) {
        return transactionId != null && transactionId.length() > 0;
    }
}
