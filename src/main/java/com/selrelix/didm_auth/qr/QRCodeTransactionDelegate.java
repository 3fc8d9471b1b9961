/*
 * Declares the operations the QR API hands off: starting QR authentication for an account,
 * registering the scan, action and server-response listeners, and attaching additional response
 * data. It also covers sending confirm or decline responses for a transaction ID to an endpoint.
 * Implementations receive the calls as the API got them, except for confirm and decline actions,
 * whose fields the API persists first.
 */
package com.selrelix.didm_auth.qr;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.qr.listener.QRCodeScanTransactionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionActionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;

import java.util.Map;

import unnamed.AccountDatabase;

public interface QRCodeTransactionDelegate {

    void processQRCode(String qrCode, boolean scanningEnabled, String accountName);

    void qrAuthenticationProcess(Account account, String url);

    void setQRCodeScanTransactionListener(QRCodeScanTransactionListener qrCodeScanTransactionListener);

    void setQRCodeTransactionActionListener(QRCodeTransactionActionListener qrCodeTransactionActionListener);

    void setQRCodeTransactionServerResponseListener(QRCodeTransactionServerResponseListener qrCodeTransactionServerResponseListener);

    void setEncryptor(AccountDatabase accountDatabase);

    void setQRAuthenticationResponseAdditionalInfo(Map<String, String> customData);

    QRCodeTransactionActionListener getTransactionActionListener();

    void declinePushTransaction(String transactionId, String endpoint);

    void confirmPushTransaction(String transactionId, String endpoint);
}
