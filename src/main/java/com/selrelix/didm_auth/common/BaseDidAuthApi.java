/*
 * Serves as the SDK's public entry point by forwarding calls to three collaborators: account
 * queries and edits go to the AccountComponent's account manager, registration starts go to the
 * RegistrationService, and the remaining device and push calls go to the DidAuthFacade.
 * Registration takes either a URL or QR content, and each form has two variants. The older variant
 * reports bad input through registrationApi.onServerError(), and the newer one reports it as a
 * SERVICE_ERROR SDKException through onFailureHandler. Device-information updates depend on call
 * order: updateDeviceInformation must store a listener before onDeviceFingerprintUpdated will post
 * a completion callback to the main thread.
 */
package com.selrelix.didm_auth.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import com.selrelix.didm_auth.common.listener.UpdateDeviceInformationListener;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.registration.listener.DeviceRegistrationServerResponseListener;
import com.selrelix.didm_auth.common.registration.model.RegistrationServerResponse;
import com.selrelix.didm_auth.common.registration.payload.QRCodeRegistrationContent;

import java.util.List;
import java.util.Map;

import unnamed.AccountComponent;
import unnamed.ErrorMessages;
import unnamed.InvalidInputException;

/**
 * Package-private base that CommonAPI extends; its collaborator fields are private, so subclasses
 * reach them only through these methods, apart from persistence.
 */
class BaseDidAuthApi implements DidAuthApi {
    private final RegistrationService registrationApi;
    private final AccountComponent accountStore;
    private final DidAuthFacade facade;
    /**
     * Set by updateDeviceInformation and read again when a posted callback runs; null means no
     * completion is delivered.
     */
    private UpdateDeviceInformationListener updateListener;
    /**
     * Protected so subclasses can share it; this class only writes the notification flag into it.
     */
    protected Persistence persistence;
    public BaseDidAuthApi(Persistence persistence, DidAuthFacade facade, AccountComponent accountStore, RegistrationService registrationService) {
        this.persistence = persistence;
        this.facade = facade;
        this.accountStore = accountStore;
        this.registrationApi = registrationService;
    }


    @Override
    public boolean existAccounts() {
        // Asks the account manager for its list on every call and reports whether that list is
        // non-empty.
        return !accountStore.getAccountManager().getAccounts().isEmpty();
    }

    @Override
    public List<Account> getAccounts() {
        return accountStore.getAccountManager().getAccounts();
    }

    @Override
    public String getBadgeNumberCalculation() {
        return facade.getBadgeNumber();
    }

    @Override
    @Deprecated
    public String getDeviceID() {
        // Deprecated alias that returns the same value as getMaskedAppInstanceID.
        return getMaskedAppInstanceID();
    }

    @Override
    public String getMaskedAppInstanceID() {
        return facade.getMaskedAppInstanceID();
    }

    @Override
    public void pushNotificationManagement(boolean isEnabled) {
        // Only writes the flag under the key "Notification_Management"; nothing in this class
        // reads it back.
        persistence.put("Notification_Management", isEnabled);
    }

    @Override
    public boolean isValidPayload(final Map<String, String> data) {
        // A null map yields false without reaching the facade; any non-null map, even an empty
        // one, is judged by the facade.
        boolean isValidPayload = false;
        if (data != null) {
            isValidPayload = facade.isValidPayload(data);
        }
        return isValidPayload;
    }

    /**
     * This method registers the push id identifier from the notification provider.
     *
     * @param pushNotificationProviderId:        register id from push provider.
     * @param pushNotificationProvider: push service client
     */

    @Override
    public void receivePushServiceId(String pushNotificationProviderId, PushNotificationProvider pushNotificationProvider) {
        // A null id is dropped silently, with no log or callback; an empty string is still passed
        // on.
        if (pushNotificationProviderId != null) {
            facade.receivePushServiceId(pushNotificationProviderId, pushNotificationProvider);
        }
    }

    /**
     * This method removes the account using the account model.
     *
     * @param account: account model.
     */
    @Override
    public void removeAccount(final Account account) {
        accountStore.getAccountManager().removeAccount(account);
    }

    @Override
    public void setAccountUsername(final Account account, final String username) {
        accountStore.getAccountManager().setAccountUsername(account, username);
    }

    @Override
    public void subscribePayload(final Map<String, String> data) {
        // Stricter than isValidPayload, this rejects empty maps as well as null and only logs
        // them, so the facade sees only payloads with at least one entry.
        if (data != null && data.size() > 0) {
            facade.subscribePayload(data);
        } else {
            Log.d("DID_AUTH_SDK", ErrorMessages.INVALID_PAYLOAD_MESSAGE);
        }
    }

    @Override
    public void setApplicationName(String applicationName) {
        facade.setApplicationName(applicationName);
    }

    @Deprecated
    @Override
    public void setDeviceRegistrationServerResponseListener(DeviceRegistrationServerResponseListener deviceRegistrationServerResponseListener) {
        registrationApi.setDeviceRegistrationServerResponseListener(deviceRegistrationServerResponseListener);
    }

    @Override
    public String getMobileID() {
        return facade.getMobileID();
    }

    /**
     * DidRegistration method shall be invoked with the manual URL to request the server information
     * for proceed with registration process. An empty URL is reported as a server error.
     *
     * @param url: the server URL .
     */
    @Deprecated
    @Override
    public void didRegistration(final String url) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one ends in the
        // server-error path instead of a registration attempt.
        if (TextUtils.isEmpty(url)) {
            registrationApi.onServerError();
        } else {
            registrationApi.startRegistration(url, RegistrationType.URL_REGISTRATION.getCode());
        }
    }


    @Override
    public void didRegistration(final String url, EnrollmentResultHandler enrollmentResultHandler) {
        // With no handler, onFailureHandler still logs the warning, so a null handler only loses
        // the callback.
        if (TextUtils.isEmpty(url)) {
            onFailureHandler(enrollmentResultHandler, new SDKException(RegistrationServerResponse.SERVICE_ERROR.getValue()));
        } else {
            registrationApi.startRegistrationWithHandler(url, RegistrationType.URL_REGISTRATION.getCode(), enrollmentResultHandler);
        }
    }


    @Deprecated
    @Override
    public void didRegistrationByQRCode(final String content, final String serverPrefix) {
        // Non-empty content can still fail later, in registerWithQrCode, if parsing leaves nothing
        // after trimming.
        if (!TextUtils.isEmpty(content)) {
            registerWithQrCode(content, serverPrefix);
        } else {
            registrationApi.onServerError();
        }
    }

    @Override
    public void didRegistrationByQRCode(final String content, final String serverPrefix, EnrollmentResultHandler enrollmentResultHandler) {
        if (!TextUtils.isEmpty(content)) {
            registerWithQrCodeHandler(content, serverPrefix, enrollmentResultHandler);
        } else {
            onFailureHandler(enrollmentResultHandler, new SDKException(RegistrationServerResponse.SERVICE_ERROR.getValue()));
        }
    }

    @Override
    public RegistrationService getRegistrationController() {
        return registrationApi;
    }

    public void updateDeviceInformation(UpdateDeviceInformationListener listener) {
        // Replaces any earlier listener; passing null turns off later completion callbacks.
        updateListener = listener;
    }

    public void onDeviceFingerprintUpdated(final String serverURL, final String appId) {
        // Input is checked before the listener, so a null or empty argument throws even when no
        // listener is registered.
        if (TextUtils.isEmpty(serverURL) || TextUtils.isEmpty(appId)) {
            throw new InvalidInputException();
        }
        if (updateListener != null) {
            // Handing the callback to the main looper lets this method be called from any thread
            // while the listener always runs on the main thread.
            postCompleted(serverURL, appId);
        }
    }


    private void notifyCompleted(final String serverURL, final String appId) {
        // Reads the field when the posted task runs, not when it was posted, so a listener
        // replaced or cleared in between decides what happens.
        UpdateDeviceInformationListener listener = updateListener;
        if (listener != null) {
            listener.onCompleted(serverURL, appId);
        }
    }

    private void postCompleted(final String serverUrl, final String appId) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The task runs later on the main looper, so onDeviceFingerprintUpdated returns before the
        // listener is called.
        handler.post(() -> notifyCompleted(serverUrl, appId));
    }


    private void registerWithQrCode(final String content, final String serverPrefix) {
        // Parsing and trimming happen first; the result is "" when the parsed content is empty.
        String qrCodeContent = extractQrContent(content);

        // Whitespace-only parsed content trims to "" and takes this failure path, just like empty
        // content.
        if (qrCodeContent.isEmpty()) {
            registrationApi.onServerError();
        } else {
            String prefix = joinWithPrefix(serverPrefix, qrCodeContent);
            registrationApi.startRegistration(prefix, RegistrationType.QR_REGISTRATION.getCode());
        }
    }

    /**
     * Prepends the prefix only when it is non-empty; for example, prefix "P-" with content "abc"
     * gives "P-abc", while a null prefix returns "abc" unchanged.
     */
    private String joinWithPrefix(final String serverPrefix, final String qrCodeContent) {
        String content = qrCodeContent;
        if (!TextUtils.isEmpty(serverPrefix)) {
            content = serverPrefix.concat(content);
        }
        return content;
    }

    private String extractQrContent(final String content) {
        // The registration service turns the raw QR string into a content object, and only its
        // content field is used here.
        QRCodeRegistrationContent qrCodeRegistrationContent = registrationApi.parseQrContent(content);

        String qrCodeContent = "";
        if (!qrCodeRegistrationContent.isEmpty()) {
            // Surrounding whitespace is trimmed so that the emptiness check and the prefix join
            // both work on the bare value.
            qrCodeContent = qrCodeRegistrationContent.content.trim();
        }
        return qrCodeContent;
    }


    private void registerWithQrCodeHandler(final String content, final String serverPrefix, EnrollmentResultHandler enrollmentResultHandler) {
        String qrCodeContent = extractQrContent(content);

        if (qrCodeContent.isEmpty()) {
            onFailureHandler(enrollmentResultHandler, new SDKException(RegistrationServerResponse.SERVICE_ERROR.getValue()));
        } else {
            String prefix = joinWithPrefix(serverPrefix, qrCodeContent);
            // Mirrors registerWithQrCode but hands the handler through, so success and failure
            // both reach the caller's handler.
            registrationApi.startRegistrationWithHandler(prefix, RegistrationType.QR_REGISTRATION.getCode(), enrollmentResultHandler);
        }
    }

    /**
     * Public so that subclasses and the registration paths share one way of failing: the handler
     * is notified first, if present, and the warning is logged in every case.
     */
    public void onFailureHandler(EnrollmentResultHandler handler, SDKException sdkException) {
        if (handler != null) {
            handler.onFailure(sdkException);
        }
        LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), sdkException.getClass().getName(), sdkException.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
    }

    /**
     * Supplies the int code given to the registration service: 0 for a URL start and 1 for QR
     * content.
     */
    private enum RegistrationType {
        URL_REGISTRATION(0),
        QR_REGISTRATION(1);

        private final int code;

        RegistrationType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
