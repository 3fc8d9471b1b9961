/*
 * Carries one data string to the server. The constructor hands the session and routing fields to
 * WupMessage, then stores the string as the only element of a JSON array under the "d" parameter.
 * The mandatory flag is kept here and read or changed through the overridden accessors, which the
 * flush subclasses reuse unchanged.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import org.json.JSONArray;

/** Represents the data sent from client. */
public class DataWupMessage extends WupMessage {

    private boolean isMandatory;

    public DataWupMessage(
            long messageId,
            String deviceSource,
            String siteServerUrl,
            String customerId,
            ServerSession serverSession,
            String sessionId,
            String agentType,
            String data,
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
        setData(data);
    }

    /**
     * Called from the constructor after super has run, so each instance starts with exactly one
     * element in "d".
     */
    private void setData(String data) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(data);
        setParam$sdk_3_5_0_284_release("d", jsonArray);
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
