/*
 * Builds a data message whose "f" parameter is a JSON object with "source" set to "sdk". It
 * differs from the client flush message only in that value, and otherwise behaves as a plain
 * DataWupMessage.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import org.json.JSONException;
import org.json.JSONObject;

public final class SDKFlushDataWupMessage extends DataWupMessage {

    public SDKFlushDataWupMessage(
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
        // False makes the message non-mandatory at creation. The data array under "d" is already
        // in place when "f" is added, and setMandatory can change the flag afterwards.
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
        // Marks the flush as requested by the SDK itself
        setParam$sdk_3_5_0_284_release(
                "f",
                new JSONObject()
                        .putOpt(
                                "source",
                                "sdk"));
    }
}
