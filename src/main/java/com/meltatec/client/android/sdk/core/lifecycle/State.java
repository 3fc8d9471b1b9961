/*
 * Internal run states that StateService moves between.
 */
package com.meltatec.client.android.sdk.core.lifecycle;

public enum State {
    STOPPED, STARTING, STARTED, PAUSED, FAULTED
}
