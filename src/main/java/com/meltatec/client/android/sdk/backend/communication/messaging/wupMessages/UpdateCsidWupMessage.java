/*
 * Builds an update csid message that adds no parameters of its own. Every field goes to
 * WupMessage, and this class keeps only the mandatory flag, which it reads and changes through the
 * overridden accessors.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

/** Represents the update csid wup message. */
public final class UpdateCsidWupMessage extends WupMessage {

    private boolean isMandatory;

    public UpdateCsidWupMessage(
            long messageId,
            String deviceSource,
            String siteServerUrl,
            String customerId,
            ServerSession serverSession,
            String sessionId,
            String agentType,
            ITransmissionResultListener resultHandler,
            boolean isMandatory) {
        super(
                messageId,
                deviceSource,
                siteServerUrl,
                customerId,
                serverSession,
                sessionId,
                agentType,
                resultHandler);
        // The data messages always pass false, but here the caller chooses the initial value.
        // setMandatory can overwrite it later.
        this.isMandatory = isMandatory;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

    @Override
    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }
}
