package com.meltatec.client.android.sdk.contract;

/**
 * A collector a host may disable (ExtendedOptions.disabledCollectors); its constants are not named
 * by any caller in the tree.
 */
public enum BCCollectorID {
}
