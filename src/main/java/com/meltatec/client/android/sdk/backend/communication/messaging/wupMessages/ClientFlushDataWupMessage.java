/*
 * Builds a data message whose extra "f" parameter is a JSON object with "source" set to "c"; apart
 * from that value it is an ordinary DataWupMessage that starts non-mandatory and carries the given
 * data.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientFlushDataWupMessage extends DataWupMessage {

    public ClientFlushDataWupMessage(
            long messageId,
            String deviceSource,
            String siteServerUrl,
            String customerId,
            ServerSession serverSession,
            String sessionId,
            String agentType,
            String data,
            ITransmissionResultListener resultHandler)
            throws JSONException {
        // Passes false, so the message is non-mandatory at creation. The data array under "d" is
        // already stored by the time "f" is added, and setMandatory can still change the flag
        // afterwards.
        super(
                messageId,
                deviceSource,
                siteServerUrl,
                customerId,
                serverSession,
                sessionId,
                agentType,
                data,
                resultHandler,
                false);
        // Marks the flush as requested by the client
        setParam$sdk_3_5_0_284_release(
                "f",
                new JSONObject()
                        .putOpt(
                                "source",
                                "c"));
    }
}
