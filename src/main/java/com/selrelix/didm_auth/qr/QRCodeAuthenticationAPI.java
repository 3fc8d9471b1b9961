package com.selrelix.didm_auth.qr;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.qr.listener.QRCodeScanTransactionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionActionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;

import java.util.Map;

/**
 * Client entry point for QR transactions. A scanned payload enters through
 * qrAuthenticationProcess, and the result reaches the client through the scan, action and server
 * response listeners set here.
 */
public interface QRCodeAuthenticationAPI {

    /**
     * Method to execute the logic related to QR Push transaction events
     *
     * @param account which will be used to decrypt the QR information and generate a Transaction
     * @param qr a String containing the QR payload information
     */
    void qrAuthenticationProcess(Account account, String qr);

    /**
     * Action to be executed when confirm is pressed using Intent
     *
     * @param transactionInfo containing the information of the transaction to be approved
     */
    void confirmQRCodeTransactionAction(TransactionInfo transactionInfo);

    /**
     * Action to be executed when decline is pressed using Intent
     *
     * @param transactionInfo containing the information of the transaction to be declined
     */
    void declineQRCodeTransactionAction(TransactionInfo transactionInfo);

    /**
     * Confirms the given transaction and sends the response to the target URL
     *
     * @param transactionId the transaction identifier
     * @param webServer the target URL where the transaction information will be sent
     */
    void confirmPushTransaction(String transactionId, String webServer);

    /**
     * Declines the given transaction and sends the response to the target URL
     *
     * @param transactionId the transaction identifier
     * @param webServer the target URL where the transaction information will be sent
     */
    void declinePushTransaction(String transactionId, String webServer);

    /**
     * Allows the client to enable (True) or disable (False) the default Transaction Dialog
     *
     * This method has been deprecated
     *
     * @param shouldEnable if true, the Transaction Dialog will be enabled
     */
    @Deprecated
    void enableQRCodeTransactionDefaultDialog(boolean shouldEnable);

    /**
     * Allows the client to enable (True) or disable (False) the default alerts shown when
     * the server response is received
     *
     * This method has been deprecated
     *
     * @param shouldEnable if true, the alerts will be enabled
     */
    @Deprecated
    void enableQRCodeTransactionServerResponseAlerts(boolean shouldEnable);

    /**
     * Sets an additional information hashmap, this hashmap will be added into both, confirmed and declined
     * transaction responses in the AdditionalInformation field
     *
     * @param qrAdditionalInfo containing the Additional information which will be added.
     */
    void setQRAuthenticationResponseAdditionalInfo(Map<String, String> qrAdditionalInfo);

    /**
     * Sets the listener that will receive QR Transaction info into the QR SDK Implementation when a transaction starts
     *
     * @param QRCodeScanTransactionListener the listener which will receive the transaction data.
     */
    void setQRCodeScanTransactionListener(QRCodeScanTransactionListener QRCodeScanTransactionListener);

    /**
     * Sets the client listener to be notified when a transaction is received and approved/declined
     *
     * @param transactionActionListener the client implementation of the action listener
     */
    void setQRCodeTransactionActionListener (QRCodeTransactionActionListener transactionActionListener);

    /**
     * Sets the client listener to be notified when a server response is received
     *
     * @param transactionServerResponseListener the client implementation of the server response listener
     */
    void setQRCodeTransactionServerResponseListener (QRCodeTransactionServerResponseListener transactionServerResponseListener);

}
