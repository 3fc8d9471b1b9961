/*
 * Holds one outgoing server message. It has a fixed header, supplied once through the constructor,
 * and a JSON object of per-kind parameters that starts empty and grows through the parameter
 * setter. Subclasses decide whether the message is mandatory and may report that it sets server
 * state. The sender reads the header, the parameters and the result listener back through the
 * getters.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message to the server: the session header given at construction plus the parameters each
 * kind of message sets.
 */
public abstract class WupMessage {
    private final long messageId;
    private final String deviceSource;
    private final String siteServerUrl;
    private final String customerId;
    private final ServerSession serverSession;
    private final String sessionId;
    private final String agentType;
    private final ITransmissionResultListener resultHandler;
    /**
     * Created empty for each message. getParams hands out this same object, so entries added
     * through it or through the setter are seen by every reader.
     */
    private final JSONObject params = new JSONObject();

    public WupMessage(long messageId, String deviceSource, String siteServerUrl, String customerId,
                      ServerSession serverSession, String sessionId, String agentType,
                      ITransmissionResultListener resultHandler) {
        this.messageId = messageId;
        this.deviceSource = deviceSource;
        this.siteServerUrl = siteServerUrl;
        this.customerId = customerId;
        this.serverSession = serverSession;
        this.sessionId = sessionId;
        this.agentType = agentType;
        this.resultHandler = resultHandler;
    }

    /**
     * org.json rejects some keys and values, such as a null key or a NaN double. The checked
     * JSONException is rethrown unchecked, with the key named in the message.
     */
    public final void setParam$sdk_3_5_0_284_release(String key, Object value) {
        try {
            this.params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid message parameter " + key, e);
        }
    }

    public abstract boolean isMandatory();

    public abstract void setMandatory(boolean isMandatory);

    /**
     * Defaults to false; the method is not final, so a subclass can answer true.
     */
    public boolean getSetServerStateParameters() {
        return false;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final String getDeviceSource() {
        return this.deviceSource;
    }

    public final String getSiteServerUrl() {
        return this.siteServerUrl;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final ServerSession getServerSession() {
        return this.serverSession;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getAgentType() {
        return this.agentType;
    }

    public final ITransmissionResultListener getResultHandler() {
        return this.resultHandler;
    }

    public final JSONObject getParams() {
        return this.params;
    }
}
