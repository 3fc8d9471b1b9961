package com.selrelix.didm_auth.push_auth.transaction.listener;

/**
 * Receives the status code string returned for a requested push transaction.
 */
public interface PushTransactionServerResponseListener {
    /**
     * Callback method after receiving the server response when a push transaction has been requested
     */
    void onPushTransactionServerResponse(String statusCode);
}
