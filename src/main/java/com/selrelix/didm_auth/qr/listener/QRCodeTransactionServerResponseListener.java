package com.selrelix.didm_auth.qr.listener;

/**
 * Receives the server response to a QR code transaction action.
 */
public interface QRCodeTransactionServerResponseListener {
    /**
     * On QR code transaction response.
     * @param transactionResultMessage A simple String of what happens with the action from user.
     */
    void onQRCodeTransactionResponse(String transactionResultMessage);
}
