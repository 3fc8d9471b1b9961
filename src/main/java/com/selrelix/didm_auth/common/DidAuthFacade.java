/*
 * Gives the API classes one collaborator for device ids, badge count, push payload checks and
 * subscription, push service id, app name and init. Push auth, inbox, refresh, reset and
 * persistence are also reachable through it, though the API classes here do not call them.
 */
package com.selrelix.didm_auth.common;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;

import java.util.Map;

public interface DidAuthFacade {
    PushAuthController getPushAuthController();

    void refresh();

    TransactionInboxAPI getTransactionInboxApi();

    void reset();

    void didInit();

    String getMobileID();

    String getBadgeNumber();

    boolean isValidPayload(Map<String, String> payload);

    void receivePushServiceId(String pushServiceId, PushNotificationProvider pushNotificationProvider);

    void subscribePayload(Map<String, String> payload);

    void setApplicationName(String applicationName);

    /**
     * BaseDidAuthApi returns this value for both getMaskedAppInstanceID and the deprecated
     * getDeviceID.
     */
    String getMaskedAppInstanceID();

    void setPersistence(Persistence persistence);
}
