/*
 * Interprets the server's reply to a QR code transaction and passes one response code to the
 * listener, if one is set. A reply with no body or with an HTTP status above 500 is reported as
 * SERVICE_ERROR without parsing; otherwise the body is parsed into a BusinessResponse through the
 * HttpConnection. A missing code also becomes SERVICE_ERROR, and a SERVICE_ERROR code is forwarded
 * as is. Any other code first has its stored message shown when the
 * show_qr_transaction_response_alerts flag is set. Unlike the push handler, there is no per-call
 * switch for notification.
 */
package com.selrelix.didm_auth.push_auth.connection;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.transaction.TransactionResponse;
import com.selrelix.didm_auth.firebase_service.payload.BusinessResponse;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;
import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.HttpResponse;

public class QRCodeTransactionResponseHandler implements QRCodeTransactionHandler {

    private static int HTTP_OK_CODE = 200;
    private static int MAX_SERVER_ERROR_CODE = 500;

    private final Persistence persistence;
    private final HttpConnection connection;
    private final MessageSink alerts;
    /**
     * Replaced on each handleResponse call and used by notifyListener; a null listener means
     * outcomes are dropped.
     */
    private QRCodeTransactionServerResponseListener listener;

    public QRCodeTransactionResponseHandler(final HttpConnection connection,
                                            final Persistence persistence,
                                            final MessageSink messageSink){
        this.connection = connection;
        this.persistence =  persistence;
        this.alerts = messageSink;
    }

    @Override
    public void handleResponse(HttpResponse serverResponse, QRCodeTransactionServerResponseListener listener) {
        this.listener = listener;
        // The status bound is inclusive: 200 and even 500 are parsed, while 501 or higher is
        // reported as SERVICE_ERROR straight away. A 404 reply with a body is parsed too.
        if(serverResponse != null && (serverResponse.getBody() != null &&
                serverResponse.getCode() <= MAX_SERVER_ERROR_CODE)) {
            final BusinessResponse businesResponse = this.connection.getDataHttpRespose(serverResponse, BusinessResponse.class);
            // Guards every level of the parsed reply, so a body that failed to parse or lacks a
            // code reports SERVICE_ERROR instead of throwing.
            if (businesResponse == null || businesResponse.getResponse() == null
                    || businesResponse.getResponse().getResponseCodeType() == null) {
                this.notifyListener(TransactionResponse.SERVICE_ERROR.getValue());
                return;
            }
            final String responseCodeTransaction =  businesResponse.getResponse().getResponseCodeType();

            // A SERVICE_ERROR code skips the alert and is only forwarded. Every other code,
            // including ones resolveMessage does not know, goes through handleResponseCode.
            if(!responseCodeTransaction.equals(TransactionResponse.SERVICE_ERROR.getValue())){
               handleResponseCode(responseCodeTransaction);
               return;
            }

            this.notifyListener(responseCodeTransaction);
        }else {
            this.notifyListener(TransactionResponse.SERVICE_ERROR.getValue());
        }
    }

    private void showAlert(final String message) {
        // The flag is read from persistence on every call with false passed as the default, so
        // alerts stay off unless the setting is stored.
        if ((message != null)&& this.persistence.get("show_qr_transaction_response_alerts", false)) {
            this.alerts.showMessage(message);
        }
    }


    private void notifyListener(final String responseCode) {
        if(this.listener != null){
            this.listener.onQRCodeTransactionResponse(responseCode);
        }
    }

    /**
     * Shows the resolved message (none for an unknown code, since resolveMessage returns null)
     * before notifying, so the alert comes ahead of the listener callback.
     */
    private void handleResponseCode(final String responseCode) {
        final String message = this.resolveMessage(responseCode);
        this.showAlert(message);
        this.notifyListener(responseCode);
    }

    /**
     * Same lookup chain as the push handler but with QR_SERVER_RESPONSE_CODE_* keys. For example,
     * EXPIRED_TRANSACTION reads QR_SERVER_RESPONSE_CODE_1012. Its SERVICE_ERROR branch is not
     * reached from handleResponse, which forwards that code without resolving it.
     */
    private String resolveMessage(String responseCode){
        if(responseCode.equals(TransactionResponse.PARAMETER_MISSING.getValue())){
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_98", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
        }
        if(responseCode.equals(TransactionResponse.SERVICE_ERROR.getValue())){
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_99", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
        }
        if(responseCode.equals(TransactionResponse.EXPIRED_TRANSACTION.getValue())){
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1012", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1012>");
        }
        if(responseCode.equals(TransactionResponse.TRANSACTION_NOT_AVAILABLE.getValue())){
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1002", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1002>");
        }
        if(responseCode.equals(TransactionResponse.AUTH_FACTOR_NOT_ENABLED.getValue())) {
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1001", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>");
        }
        if(responseCode.equals(TransactionResponse.CLIENT_BLOCKED_BY_ADMIN.getValue())) {
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1021", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1021>");
        }
        if(responseCode.equals(TransactionResponse.CLIENT_BLOCKED_BY_SYS.getValue())) {
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1022", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1022>");
        }

        if(responseCode.equals(TransactionResponse.SUCCESS_TRANSACTION.getValue())){
            return this.persistence.get("QR_SERVER_RESPONSE_CODE_1020", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1020>");
        }
        return null;
    }
}
