/*
 * Implements the QR authentication API as a thin layer over a transaction delegate and a shared
 * persistence store. Confirm and decline actions first write the transaction's subject, message,
 * ID, response URL, offline code and account details under fixed keys, then pass the transaction
 * ID and response URL to the delegate. Every other call either goes to the delegate unchanged or
 * writes one flag. The transaction screen reads back the same keys to rebuild a transaction, so
 * the two sides share state only through persistence.
 */
package com.selrelix.didm_auth.qr;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.qr.listener.QRCodeScanTransactionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionActionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;

import java.util.Map;

public class QRCodeAuthenticationAPIImpl implements QRCodeAuthenticationAPI {

    /**
     * Store shared with the transaction screen; protected, so subclasses reach it directly.
     */
    protected final Persistence persistence;
    /**
     * Receives every network-facing call; this class forwards without checking the delegate's
     * state.
     */
    private final QRCodeTransactionDelegate delegate;

    public QRCodeAuthenticationAPIImpl(final Persistence persistence, final QRCodeTransactionDelegate transactionDelegate) {
        this.persistence = persistence;
        this.delegate = transactionDelegate;
    }

    /**
     * Requires a non-null account on the transaction, because its organization name and
     * registration date are read before the delegate is called. A null account throws
     * NullPointerException after the first five writes have already happened.
     */
    @Override
    public void confirmQRCodeTransactionAction(final TransactionInfo transactionInfo) {

        this.persistence.put(QRStringKeys.subjectKey, transactionInfo.getSubject());
        this.persistence.put(QRStringKeys.messageKey, transactionInfo.getMessage());
        this.persistence.put(QRStringKeys.transactionIdKey, transactionInfo.getTransactionID());
        this.persistence.put(QRStringKeys.targetUrlKey, transactionInfo.getUrlToResponse());
        this.persistence.put(QRStringKeys.offlineCodeSpKey, transactionInfo.getTransactionOfflineCode());
        this.persistence.put(QRStringKeys.clientNameKey, transactionInfo.getAccount().getOrganizationName());
        this.persistence.put(QRStringKeys.registrationDateKey, transactionInfo.getAccount().getRegistrationDate());

        // All writes happen before the delegate call, so the persisted transaction is complete by
        // the time the confirmation is sent.
        this.delegate.confirmPushTransaction(transactionInfo.getTransactionID(), transactionInfo.getUrlToResponse());
    }

    @Override
    public void declineQRCodeTransactionAction(final TransactionInfo transactionInfo) {

        this.persistence.put(QRStringKeys.subjectKey, transactionInfo.getSubject());
        this.persistence.put(QRStringKeys.messageKey, transactionInfo.getMessage());
        this.persistence.put(QRStringKeys.transactionIdKey, transactionInfo.getTransactionID());
        this.persistence.put(QRStringKeys.targetUrlKey, transactionInfo.getUrlToResponse());
        this.persistence.put(QRStringKeys.offlineCodeSpKey, transactionInfo.getTransactionOfflineCode());
        this.persistence.put(QRStringKeys.clientNameKey, transactionInfo.getAccount().getOrganizationName());
        this.persistence.put(QRStringKeys.registrationDateKey, transactionInfo.getAccount().getRegistrationDate());

        // The ID is read back from the key just written, with null as the default, rather than
        // taken from transactionInfo; the URL comes straight from transactionInfo.
        final String transactionId = this.persistence.get(QRStringKeys.transactionIdKey, null);
        final String urlToResponse = transactionInfo.getUrlToResponse();
        this.delegate.declinePushTransaction(transactionId, urlToResponse);
    }

    /**
     * Only stores the flag; nothing else in this class reads it.
     */
    @Deprecated
    @Override
    public void enableQRCodeTransactionServerResponseAlerts(final boolean enable){
        this.persistence.put(QRStringKeys.showResponseAlertsKey, enable);
    }

    @Deprecated
    @Override
    public void enableQRCodeTransactionDefaultDialog(final boolean enable){
        this.persistence.put(QRStringKeys.showTransactionDialogKey, enable);
    }


    @Override
    public void qrAuthenticationProcess(Account account, String qrUrl) {
        this.delegate.qrAuthenticationProcess(account, qrUrl);
    }

    @Override
    public void setQRAuthenticationResponseAdditionalInfo(final Map<String, String> info){
        this.delegate.setQRAuthenticationResponseAdditionalInfo(info);
    }

    @Override
    public void setQRCodeScanTransactionListener(QRCodeScanTransactionListener qrCodeScanTransactionListener) {
        this.delegate.setQRCodeScanTransactionListener(qrCodeScanTransactionListener);
    }

    @Override
    public void setQRCodeTransactionActionListener(QRCodeTransactionActionListener qrCodeTransactionActionListener) {
        this.delegate.setQRCodeTransactionActionListener(qrCodeTransactionActionListener);
    }

    @Override
    public void setQRCodeTransactionServerResponseListener(QRCodeTransactionServerResponseListener qrCodeTransactionServerResponseListener) {
        this.delegate.setQRCodeTransactionServerResponseListener(qrCodeTransactionServerResponseListener);
    }

    /**
     * Unlike the confirm and decline actions above, these two push calls write nothing to
     * persistence.
     */
    @Override
    public void confirmPushTransaction(String transactionId, String endpoint) {
        this.delegate.confirmPushTransaction(transactionId, endpoint);
    }

    @Override
    public void declinePushTransaction(String transactionId, String endpoint) {
        this.delegate.declinePushTransaction(transactionId, endpoint);
    }
}
