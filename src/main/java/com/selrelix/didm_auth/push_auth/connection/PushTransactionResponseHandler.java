/*
 * Interprets the server's reply to a push transaction. handleResponse checks that the body holds
 * non-empty UTF-8 text, has the HttpConnection parse it into a BusinessResponse, and reads its
 * response code. The code is mapped to a stored message, which is shown through the MessageSink
 * only when the persisted showTransactionResponseAlerts flag is true. The same code is passed to
 * the listener when notification is enabled. An absent or empty body, or any failure while reading
 * the parsed reply, is reported as SERVICE_ERROR instead.
 */
package com.selrelix.didm_auth.push_auth.connection;

import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.transaction.TransactionResponse;
import com.selrelix.didm_auth.firebase_service.payload.BusinessResponse;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;
import com.selrelix.didm_auth.utils.EncodingUtils;
import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.HttpResponse;

public class PushTransactionResponseHandler implements PushTransactionHandler {

    private final Persistence persistence;
    private final HttpConnection connection;
    private final MessageSink alerts;
    /**
     * Listener and notify flag are set by each handleResponse call and read by notifyListener, so
     * they reflect the call in progress or the most recent one.
     */
    private PushTransactionServerResponseListener listener;
    private boolean notifyEnabled;

    public PushTransactionResponseHandler(final HttpConnection connection,
                                          final Persistence persistence, final MessageSink messageSink){
        this.connection = connection;
        this.persistence =  persistence;
        this.alerts = messageSink;
    }

    @Override
    public void handleResponse(HttpResponse serverResponse,
                               PushTransactionServerResponseListener listener, boolean enableNotify) {
        this.listener = listener;
        this.notifyEnabled = enableNotify;

        // A body that decodes to empty text takes the same path as a missing response or body;
        // only non-empty text reaches the parser.
        if(serverResponse != null && serverResponse.getBody() != null && !TextUtils.isEmpty(EncodingUtils.decodeUtf8(serverResponse.getBody()))){
            // SignedHttpConnection returns null here when the JSON cannot be parsed; the exception
            // that follows is caught inside validateServerResponse.
            final BusinessResponse businesResponse = this.connection.getDataHttpRespose(serverResponse, BusinessResponse.class);
            this.validateServerResponse(businesResponse);
        } else {
            processNullResponse();
        }

    }

    /**
     * Forwards the code only when a listener was supplied and the caller enabled notification;
     * otherwise the outcome is dropped.
     */
    private void notifyListener(final String responseCode) {
        if(this.listener != null && this.notifyEnabled) {
            this.listener.onPushTransactionServerResponse(responseCode);
        }
    }

    /**
     * Maps a response code to display text by comparing it with each TransactionResponse value in
     * turn and reading the matching PUSH_TRANSACTION_SERVER_RESPONSE_CODE_* key from persistence,
     * passing the bracketed placeholder as the default argument. For example, SUCCESS_TRANSACTION
     * reads the _1020 key. An unmatched code yields null, which showAlert treats as nothing to
     * show, and a null code throws on equals.
     */
    private String resolveMessage(String responseCode){
        if(responseCode.equals(TransactionResponse.PARAMETER_MISSING.getValue())){
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
        }
        if(responseCode.equals(TransactionResponse.SERVICE_ERROR.getValue())){
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
        }
        if(responseCode.equals(TransactionResponse.EXPIRED_TRANSACTION.getValue())){
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1012>");
        }
        if(responseCode.equals(TransactionResponse.TRANSACTION_NOT_AVAILABLE.getValue())){
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1002>");
        }
        if(responseCode.equals(TransactionResponse.AUTH_FACTOR_NOT_ENABLED.getValue())) {
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>");
        }
        if(responseCode.equals(TransactionResponse.CLIENT_BLOCKED_BY_ADMIN.getValue())) {
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1021>");
        }
        if(responseCode.equals(TransactionResponse.CLIENT_BLOCKED_BY_SYS.getValue())) {
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1022>");
        }

        if(responseCode.equals(TransactionResponse.SUCCESS_TRANSACTION.getValue())){
            return this.persistence.get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020",
                    "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1020>");
        }
        return null;
    }

    /**
     * Used when there is nothing to parse. It logs at low priority, shows the code-99 message if
     * alerts are enabled, then reports SERVICE_ERROR to the listener.
     */
    private void processNullResponse(){
        LogUtils.logWarningWithPriority(this.getClass().getSimpleName(),
                "processNullResponse", "null or empty serverResponse",
                LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);

        this.showAlert(this.persistence
                        .get("PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99",
                                "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_99>"),
                            this.persistence.get("showTransactionResponseAlerts", false));
        this.notifyListener(TransactionResponse.SERVICE_ERROR.getValue());
    }

    /**
     * Reads the code from the parsed reply, shows its resolved message and notifies the listener
     * with the server's own code. A null reply or a null inner response throws here, and the catch
     * turns that into a SERVICE_ERROR notification plus a warning log. An exception from the alert
     * or the listener call lands in the same catch.
     */
    private void validateServerResponse(final BusinessResponse businesResponse){
        try {
            final String responseCodeTransaction = businesResponse.getResponse().getResponseCodeType();
            final String message = this.resolveMessage(responseCodeTransaction);
            // The alert flag is read from persistence on every response, so a changed setting
            // applies without rebuilding the handler.
            this.showAlert(message, this.persistence
                    .get("showTransactionResponseAlerts", false));
            this.notifyListener(responseCodeTransaction);
        }catch (Exception e){
            this.notifyListener(TransactionResponse.SERVICE_ERROR.getValue());
            LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "validateServerResponse",
                    e.getMessage(), LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
        }
    }

    /**
     * An alert needs both a resolved message and the enableAlert flag, so a null message from an
     * unknown code never reaches the MessageSink.
     */
    private void showAlert(final String message, final boolean enableAlert) {
        if ((message != null)&& enableAlert) {
            this.alerts.showMessage(message);
        }
    }
}
