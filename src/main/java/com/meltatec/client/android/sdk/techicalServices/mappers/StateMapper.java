/*
 * Converts the core lifecycle State into the public contract State of the same name through a
 * stateless singleton, so internal lifecycle values reach callers only as contract values.
 */
package com.meltatec.client.android.sdk.techicalServices.mappers;

import com.meltatec.client.android.sdk.contract.State;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;

import unnamed.Checks;
import kotlin.NoWhenBranchMatchedException;

public final class StateMapper {

        public static final StateMapper INSTANCE = new StateMapper();

        private StateMapper() {
        }

        /**
         * Each of the five lifecycle constants maps one-to-one by name, e.g. PAUSED gives PAUSED.
         * Any lifecycle constant without a case falls to the default and throws
         * NoWhenBranchMatchedException.
         */
        public final State map(com.meltatec.client.android.sdk.core.lifecycle.State state)
                throws InvalidOperationException {
            Checks.checkNotNullParameter(state, "state");
            switch (state) {
                case STOPPED:
                    return State.STOPPED;
                case STARTING:
                    return State.STARTING;
                case STARTED:
                    return State.STARTED;
                case PAUSED:
                    return State.PAUSED;
                case FAULTED:
                    return State.FAULTED;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
}
