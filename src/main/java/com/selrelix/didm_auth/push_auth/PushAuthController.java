/*
 * Declares the contract for the component that handles incoming push transactions and push alerts.
 * It is told of each received item, holds the listeners for receipt, opening, user action and
 * server response, and sends the user's confirm, decline or alert answer to the given response
 * URL. It also converts TransactionInfo to and from JSONObject, posts notifications for either
 * kind, and is given a Persistence and an AccountDatabase through setters.
 * PushAuthenticationAPIImpl in this package forwards its listener setters here and calls the
 * confirm, decline and alert methods after saving the transaction's details.
 */
package com.selrelix.didm_auth.push_auth;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertOpenListener;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionActionListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionOpenListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;

import java.util.Map;

import org.json.JSONObject;

import unnamed.AccountDatabase;
import unnamed.PushStatus;

public interface PushAuthController {

    /**
     * Entry point for a received push authentication transaction; the alert counterpart follows.
     */
    void onReceivePushTransactionNotification(TransactionInfo transactionInfo);

    void onReceivePushAlertNotification(TransactionInfo transactionInfo);

    void setReceivePushTransactionListener(PushTransactionReceivedListener pushTransactionReceivedListener);

    void setReceivePushAlertListener(PushAlertReceivedListener pushAlertListener);

    PushTransactionOpenListener getPushTransactionOpenListener();

    void setPushTransactionOpenListener(PushTransactionOpenListener pushTransactionOpenListener);

    PushTransactionActionListener getTransactionActionListener();

    void setPushTransactionActionListener(PushTransactionActionListener pushTransactionActionListener);

    PushAlertOpenListener getPushAlertOpenListener();

    void setPushAlertOpenListener(PushAlertOpenListener pushAlertOpenListener);

    void setPushTransactionServerResponseListener(PushTransactionServerResponseListener pushTransactionServerResponseListener);

    /**
     * The boolean is named from3rdParty here but displayDeclineDialog in the decline method;
     * PushAuthenticationAPIImpl passes true to both.
     */
    void confirmPushTransactionAction(String transactionId, String urlToResponse, boolean from3rdParty);

    void declinePushTransactionAction(String transactionId, String urlToResponse, boolean displayDeclineDialog);

    void confirmPushAlert(String transactionId, PushStatus status, String urlToResponse);

    void setPushAuthenticationResponseAdditionalInfo(Map<String, String> additionalInfo);

    /**
     * Paired with didTransactionInfoToJSONObject below, which converts in the other direction.
     */
    TransactionInfo jsonObjectToDIDtransactionInfo(JSONObject jsonObject);

    JSONObject didTransactionInfoToJSONObject(TransactionInfo transactionInfo);

    void sendPushAlertNotification(String title, TransactionInfo transactionInfo);

    void sendPushTransactionNotification(String title, TransactionInfo transactionInfo);

    void setEncryptor(AccountDatabase encryptor);

    void setPersistence(Persistence persistence);
}
