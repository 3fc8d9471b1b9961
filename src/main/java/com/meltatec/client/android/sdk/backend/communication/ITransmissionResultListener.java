package com.meltatec.client.android.sdk.backend.communication;

/**
 * Told the outcome of a message's transmission; the messages only carry it to their sender.
 */
public interface ITransmissionResultListener {
}
