/*
 * Builds the request that opens a new session. WupMessage receives the session and routing fields,
 * and the constructor records two flags. When setServerStateParameters is true, a "c" parameter
 * with the value "android" is added; when it is false, no such parameter is set. Both flags are
 * exposed through overridden getters, and the mandatory flag can also be changed later.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

/** Represents the wup message of start new session. */
public final class StartNewSessionWupMessage extends WupMessage {

    private boolean setServerStateParameters;
    private boolean isMandatory;

    public StartNewSessionWupMessage(
            long messageId,
            String deviceSource,
            String siteServerUrl,
            String customerId,
            ServerSession serverSession,
            String sessionId,
            String agentType,
            boolean setServerStateParameters,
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
        this.isMandatory = isMandatory;
        this.setServerStateParameters = setServerStateParameters;

        // Passing true yields a message with "c" = "android". Passing false leaves "c" absent, and
        // getSetServerStateParameters then reports false.
        if (setServerStateParameters) {
            setConfigKey("android");
        }
    }

    private void setConfigKey(String configKey) {
        setParam$sdk_3_5_0_284_release("c", configKey);
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

    @Override
    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public boolean getSetServerStateParameters() {
        return setServerStateParameters;
    }
}
