package com.selrelix.didm_auth.qr.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Receives QR code transactions that have been scanned.
 */
public interface QRCodeScanTransactionListener {

    /**
     * On scan QR code action.
     * @param transactionInfo transaction data included urlToResponse
     */
    void onScanQRCodeTransaction(TransactionInfo transactionInfo);
}
