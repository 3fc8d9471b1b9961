/*
 * Implements the public push API by checking each TransactionInfo, copying its details into
 * Persistence, and then handing the response to PushAuthController. Each action checks for null
 * first, then the transaction type, and logs under PUSH_AUTH_API instead of throwing when either
 * check fails. The view-property setters only write display settings into Persistence, removing a
 * key when its value is absent so an older setting does not remain. Listener setters and the
 * additional-info setter forward straight to the controller with no checks.
 */
package com.selrelix.didm_auth.push_auth;

import android.util.Log;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.alert.PushAlertViewProperties;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertOpenListener;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionActionListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionOpenListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionReceivedListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;
import com.selrelix.didm_auth.push_auth.transaction.views.PushTransactionViewProperties;

import java.util.Map;

import unnamed.PushStatus;

public class PushAuthenticationAPIImpl implements PushAuthenticationAPI {

    private static final String INVALID_TYPE_MESSAGE = "Invalid TransactionType";
    private static final String NULL_INFO_MESSAGE = "DIDtransactionInfo is null";
    private static final String ERROR_TAG = "PUSH_AUTH_API";

    private final PushAuthController authController;
    /**
     * Protected, so subclasses can read and write the same store.
     */
    protected final Persistence persistence;

    /**
     * Neither argument is checked; a null controller or persistence fails only when a method that
     * uses it is called.
     */
    public PushAuthenticationAPIImpl(final PushAuthController authController,
                                     final Persistence persistence) {
        this.authController = authController;
        this.persistence = persistence;
    }

    @Override
    public void approvePushAlertAction(TransactionInfo info) {
        // A null info is logged and ignored before its type is read; a non-null info of another
        // type, such as PUSH_AUTHENTICATION, is logged as an invalid type and nothing is stored.
        if (info != null) {
            if (info.getType() == TransactionInfo.TransactionType.PUSH_ALERT) {
                // Only info and its type are checked, so getAccount() must return non-null here,
                // since its organization name and registration date are read directly.
                persistence.put("push_subject", info.getSubject());
                persistence.put("transaction_message", info.getMessage());
                // Alerts store their ID under transactionAlert_id, while the transaction actions
                // below use transaction_id, so the two kinds keep separate ID entries.
                persistence.put("transactionAlert_id", info.getTransactionID());
                persistence.put("targetURL", info.getUrlToResponse());
                persistence.put("push_transaction_client_name", info.getAccount().getOrganizationName());
                persistence.put("push_transaction_client_registration_date", info.getAccount().getRegistrationDate());

                // All six values are written before this call, so they are already in persistence
                // when the controller handles the approval; APPROVED is the only status this class
                // sends.
                authController.confirmPushAlert(info.getTransactionID(), PushStatus.APPROVED, info.getUrlToResponse());
            } else {
                Log.d(ERROR_TAG, INVALID_TYPE_MESSAGE);
            }
        } else {
            Log.d(ERROR_TAG, NULL_INFO_MESSAGE);
        }
    }

    @Override
    public void confirmPushTransactionAction(TransactionInfo info) {
        if (info != null) {
            if (info.getType() == TransactionInfo.TransactionType.PUSH_AUTHENTICATION) {
                // Same keys as the alert path apart from the ID; push_subject,
                // transaction_message, targetURL and the client entries are shared, so each call
                // overwrites what an earlier alert or transaction stored.
                persistence.put("push_subject", info.getSubject());
                persistence.put("transaction_message", info.getMessage());
                persistence.put("transaction_id", info.getTransactionID());
                persistence.put("targetURL", info.getUrlToResponse());
                persistence.put("push_transaction_client_name", info.getAccount().getOrganizationName());
                persistence.put("push_transaction_client_registration_date", info.getAccount().getRegistrationDate());
                // The third argument true is the controller's from3rdParty flag for confirmations.
                authController.confirmPushTransactionAction(info.getTransactionID(), info.getUrlToResponse(), true);
            } else {
                Log.d(ERROR_TAG, INVALID_TYPE_MESSAGE);
            }
        } else {
            Log.d(ERROR_TAG, NULL_INFO_MESSAGE);
        }
    }

    @Override
    public void declinePushTransactionAction(TransactionInfo info) {
        if (info != null) {
            if (info.getType() == TransactionInfo.TransactionType.PUSH_AUTHENTICATION) {
                persistence.put("push_subject", info.getSubject());
                persistence.put("transaction_message", info.getMessage());
                persistence.put("transaction_id", info.getTransactionID());
                persistence.put("targetURL", info.getUrlToResponse());
                persistence.put("push_transaction_client_name", info.getAccount().getOrganizationName());
                persistence.put("push_transaction_client_registration_date", info.getAccount().getRegistrationDate());
                // Here the same true is the controller's displayDeclineDialog flag, so declines
                // from this API ask for the decline dialog.
                authController.declinePushTransactionAction(info.getTransactionID(), info.getUrlToResponse(), true);
            } else {
                Log.d(ERROR_TAG, INVALID_TYPE_MESSAGE);
            }
        } else {
            Log.d(ERROR_TAG, NULL_INFO_MESSAGE);
        }
    }

    /**
     * Each deprecated switch only stores a boolean under its own key and has no other effect in
     * this class.
     */
    @Override
    @Deprecated
    public void enablePushAlertDefaultDialog(boolean value) {
        persistence.put("showPushAlertDialog", value);
    }

    @Override
    @Deprecated
    public void enablePushTransactionDefaultDialog(boolean value) {
        persistence.put("showPushTransactionDialog", value);
    }

    @Override
    @Deprecated
    public void enablePushTransactionServerResponseAlerts(boolean value) {
        persistence.put("showTransactionResponseAlerts", value);
    }

    @Override
    public void setPushAlertViewProperties(PushAlertViewProperties viewAlertProperties) {

        if (viewAlertProperties != null) {
            // A missing icon removes the stored key rather than keeping a value from an earlier
            // call, so properties without an icon clear the previous one.
            if (viewAlertProperties.getNotificationIconResource() != null) {
                persistence.put("icon_push_alert_notification", viewAlertProperties.getNotificationIconResource().intValue());
            } else {
                persistence.remove("icon_push_alert_notification");
            }
            // The approve text is written whatever its value; it is not checked for null.
            persistence.put("push_alert_approve_button_text", viewAlertProperties.getApprove());

        } else {
            Log.d(ERROR_TAG, "PushViewAlertProperties null");
        }
    }

    @Override
    public void setPushTransactionViewProperties(PushTransactionViewProperties viewProperties) {

        if (viewProperties != null) {
            // The notification icon, confirm icon and quick-action setting follow one rule: null
            // removes the key, a value replaces it.
            if (viewProperties.getNotificationIconResource() != null) {
                persistence.put("icon_push_notification", viewProperties.getNotificationIconResource().intValue());
            } else {
                persistence.remove("icon_push_notification");
            }
            persistence.put("confirm_text", viewProperties.getConfirm());
            persistence.put("decline_text", viewProperties.getDecline());

            if (viewProperties.getConfirmIconResource() != null) {
                persistence.put("push_notification_confirm_icon", viewProperties.getConfirmIconResource().intValue());
            } else {
                persistence.remove("push_notification_confirm_icon");
            }

            // The decline icon is tested by value instead: 0 removes the key and any other number
            // is stored, and getDeclineIconResource() must return non-null because intValue() is
            // called on it.
            if (viewProperties.getDeclineIconResource().intValue() != 0) {
                persistence.put("push_notification_decline_icon", viewProperties.getDeclineIconResource().intValue());
            } else {
                persistence.remove("push_notification_decline_icon");
            }

            // Stored as a primitive when set: Boolean.FALSE stores false, while null removes the
            // key, so false and unset stay distinct.
            if (viewProperties.getEnableNotificationQuickActions() != null) {
                persistence.put(
                        "enable_push_compat_button_action",
                        viewProperties.getEnableNotificationQuickActions().booleanValue()
                );
            } else {
                persistence.remove("enable_push_compat_button_action");
            }

            // Nine server-response messages are copied one by one, each under a key ending in its
            // code number; none is checked for null.
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_96", viewProperties.getServerResponseCode96());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98", viewProperties.getServerResponseCode98());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99", viewProperties.getServerResponseCode99());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001", viewProperties.getServerResponseCode1001());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002", viewProperties.getServerResponseCode1002());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012", viewProperties.getServerResponseCode1012());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020", viewProperties.getServerResponseCode1020());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021", viewProperties.getServerResponseCode1021());
            persistence.put("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022", viewProperties.getServerResponseCode1022());
        } else {
            Log.d(ERROR_TAG, "PushViewTransactionProperties null");
        }
    }

    @Override
    public void setPushTransactionActionListener(PushTransactionActionListener pushTransactionActionListener) {
        // The listener setters pass their argument straight to the controller; the two
        // received-listener setters map to the controller's setReceive... method names.
        authController.setPushTransactionActionListener(pushTransactionActionListener);
    }

    @Override
    public void setPushTransactionReceivedListener(PushTransactionReceivedListener pushTransactionReceivedListener) {
        authController.setReceivePushTransactionListener(pushTransactionReceivedListener);
    }

    @Override
    public void setPushTransactionOpenListener(PushTransactionOpenListener pushTransactionOpenListener) {
        authController.setPushTransactionOpenListener(pushTransactionOpenListener);
    }

    @Override
    public void setPushTransactionServerResponseListener(PushTransactionServerResponseListener transactionResponseListener) {
        authController.setPushTransactionServerResponseListener(transactionResponseListener);
    }

    @Override
    public void setPushAlertReceivedListener(PushAlertReceivedListener pushAlertReceivedListener) {
        authController.setReceivePushAlertListener(pushAlertReceivedListener);
    }

    @Override
    public void setPushAlertOpenListener(final PushAlertOpenListener pushAlertOpenListener) {
        authController.setPushAlertOpenListener(pushAlertOpenListener);
    }

    @Override
    public void setPushAuthenticationResponseAdditionalInfo(Map<String, String> additionalInfo) {
        authController.setPushAuthenticationResponseAdditionalInfo(additionalInfo);
    }
}
