package com.meltatec.client.android.sdk.contract;

/**
 * The server API version a host selects (ExtendedOptions.serverApiVersion); its constants are not
 * named by any caller in the tree.
 */
public enum BCProtocolType {
}
