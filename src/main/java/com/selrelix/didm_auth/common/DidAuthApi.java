/*
 * Lists the host app's calls for accounts, push payloads and ids, device identifiers and
 * registration, which BaseDidAuthApi implements. Registration comes in pairs: one form reports
 * errors through the deprecated server-response listener path, and the other takes an
 * EnrollmentResultHandler. The QR form's second argument is what BaseDidAuthApi uses as a prefix
 * for the parsed content.
 */
package com.selrelix.didm_auth.common;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.registration.listener.DeviceRegistrationServerResponseListener;

import java.util.List;
import java.util.Map;

public interface DidAuthApi {

    void setApplicationName(String applicationName);

    boolean existAccounts();

    List<Account> getAccounts();

    String getBadgeNumberCalculation();

    @Deprecated
    String getDeviceID();

    String getMaskedAppInstanceID();

    void pushNotificationManagement(boolean isEnabled);

    void subscribePayload(Map<String, String> payload);

    boolean isValidPayload(Map<String, String> payload);

    void receivePushServiceId(String pushServiceId, PushNotificationProvider pushNotificationProvider);

    void removeAccount(Account account);

    void setAccountUsername(Account account, String username);

    void didRegistration(String url);
    /**
     * An empty URL leads to a handler failure instead of a registration attempt.
     */
    void didRegistration(String url, EnrollmentResultHandler enrollmentResultHandler);

    void didRegistrationByQRCode(String jwe, String jwtSecret);
    void didRegistrationByQRCode(String jwe, String jwtSecret, EnrollmentResultHandler enrollmentResultHandler);

    /**
     * Returns the service itself, letting callers work with registration directly.
     */
    RegistrationService getRegistrationController();

    @Deprecated
    void setDeviceRegistrationServerResponseListener(DeviceRegistrationServerResponseListener deviceRegistrationServerResponseListener);

    String getMobileID();

}
