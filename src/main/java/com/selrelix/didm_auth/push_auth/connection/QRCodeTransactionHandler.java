/*
 * Contract for consuming the HttpResponse of a QR code transaction and reporting its outcome code
 * to a listener.
 */
package com.selrelix.didm_auth.push_auth.connection;

import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;

import unnamed.HttpResponse;

public interface QRCodeTransactionHandler {
    void handleResponse(HttpResponse serverResponse, QRCodeTransactionServerResponseListener listener);
}
