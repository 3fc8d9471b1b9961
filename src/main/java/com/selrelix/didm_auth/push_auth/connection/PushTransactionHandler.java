/*
 * Contract for consuming a push transaction's HttpResponse and reporting the outcome to a
 * listener. Notification can be switched on or off per call.
 */
package com.selrelix.didm_auth.push_auth.connection;

import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;

import unnamed.HttpResponse;

public interface PushTransactionHandler {

    void handleResponse(HttpResponse serverResponse,
                                      PushTransactionServerResponseListener listener, boolean enableNotify);
}
