package com.meltatec.client.android.sdk.backend.communication.http;

/**
 * A host-supplied HTTP client maker, named by ExtendedOptions.
 */
public interface ExternalHttpClientFactory {
}
