package com.meltatec.client.android.sdk.contract;

/**
 * The public SDK state; StateMapper maps the internal one to it.
 */
public enum State {
    STOPPED, STARTING, STARTED, PAUSED, FAULTED
}
