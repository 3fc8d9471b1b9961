package com.selrelix.didm_auth.qr.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Receives the user's confirm and decline actions on a QR code transaction.
 */
public interface QRCodeTransactionActionListener {

    /**
     * On confirm QR code transaction action.
     * @param transactionInfo transaction data to process too.
     */
    void onConfirmQRCodeTransaction(TransactionInfo transactionInfo);

    /**
     * On decline QR code transaction action.
     * @param transactionInfo transaction data to process too.
     */
    void onDeclineQRCodeTransaction(TransactionInfo transactionInfo);
}
