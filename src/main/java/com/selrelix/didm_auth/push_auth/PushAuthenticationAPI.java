/*
 * Public surface the host app uses for push authentication: answering a received alert or
 * transaction with its TransactionInfo, setting how their notifications look, and registering a
 * listener for each event. The three boolean switches are deprecated; in PushAuthenticationAPIImpl
 * they only store flags in persistence.
 */
package com.selrelix.didm_auth.push_auth;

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

public interface PushAuthenticationAPI {

    /**
     * Each of the three actions expects info of the matching type, PUSH_ALERT here and
     * PUSH_AUTHENTICATION for the other two; PushAuthenticationAPIImpl only logs and does nothing
     * for a null or mismatched info.
     */
    void approvePushAlertAction(TransactionInfo info);

    void confirmPushTransactionAction(TransactionInfo info);

    void declinePushTransactionAction(TransactionInfo info);

    void setPushTransactionViewProperties(PushTransactionViewProperties viewProperties);

    void setPushAlertViewProperties(PushAlertViewProperties viewAlertProperties);

    @Deprecated
    void enablePushAlertDefaultDialog(boolean value);

    @Deprecated
    void enablePushTransactionDefaultDialog(boolean value);

    @Deprecated
    void enablePushTransactionServerResponseAlerts(boolean value);

    void setPushTransactionActionListener(PushTransactionActionListener pushTransactionActionListener);

    void setPushTransactionReceivedListener(PushTransactionReceivedListener pushTransactionReceivedListener);

    void setPushTransactionOpenListener(PushTransactionOpenListener pushTransactionOpenListener);

    void setPushTransactionServerResponseListener(PushTransactionServerResponseListener transactionResponseListener);

    void setPushAlertReceivedListener(PushAlertReceivedListener pushAlertReceivedListener);

    void setPushAlertOpenListener(PushAlertOpenListener pushAlertOpenListener);

    /**
     * The implementation passes the map unchanged to
     * PushAuthController.setPushAuthenticationResponseAdditionalInfo.
     */
    void setPushAuthenticationResponseAdditionalInfo(Map<String, String> additionalInfo);
}
