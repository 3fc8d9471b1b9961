/*
 * Brings stored accounts' device registration up to date with the server. updateAccount reads an
 * account's update URL, keys and key spec from accountRepository storage and rewrites the URL with
 * buildUpdateUrl. It then has createUpdateRequest build a signed request around the device payload
 * from buildRequestWithKey, and posts it with postRequest. Finally it logs the reply and lets
 * handleUpdateResponse choose the callback and the pending-update flag. The Gson held in
 * deviceConfig both serializes the request and parses the reply. Subclasses decide which accounts
 * go through updateAccount, and they go one at a time in list order.
 */
package com.selrelix.didm_auth.common.update;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataRequest;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataResponse;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.registration.model.RegistrationServerResponse;
import com.selrelix.didm_auth.common.registration.payload.response.RegisterDeviceResponse;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.didm_auth.common.update.builder.UpdateRequestBuilder;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.DeviceInfoRepository;
import unnamed.ErrorMessages;
import com.google.gson.Gson;
import unnamed.SignedRequestBody;
import unnamed.UpdatePayload;

public abstract class BaseFingerprintUpdater {
    final NetworkController networkController;
    final RegistrationHelper fingerprintHelper;
    Context context;
    DeviceRecognition deviceRecognition;
    /**
     * Source of each account's stored update URL, keys and key spec, and, through
     * accountManager(), of the pending-update flag.
     */
    AccountComponent accountRepository;
    /**
     * Handed to SignedRequestBody each time an update request is signed.
     */
    AccountDatabase sessionStore;
    Persistence persistence;
    TokensControllerCore tokensController;
    /**
     * Gson instance that postRequest uses both to serialize the outgoing request and to parse the
     * server reply.
     */
    final Gson deviceConfig;
    DeviceInfoRepository appConfig;

    /**
     * Wraps Build.MODEL in parentheses, for example "(ModelX)".
     */
    static final String MODEL_FORMAT = "(%s)";
    /**
     * Code that makes handleUpdateResponse mark the account updated; onSuccessfulUpdate also
     * passes it to onDeviceFingerprintUpdated.
     */
    static final String CODE_UPDATE_REQUIRED = "1020";
    /**
     * Appended right after the '?' by buildUpdateUrl; its leading '&' is stripped afterwards.
     */
    static final String UPDATE_QUERY = "&operation=update";
    /**
     * Passed to onDeviceFingerprintUpdated by notifyFingerprintUpdated, which every failure path
     * in updateAccount and handleUpdateResponse calls.
     */
    static final String CODE_UPDATE_FAILED = "99";
    /**
     * Matched by isSuccessResponse; the account is then marked updated with no callback.
     */
    public static final String CODE_ALREADY_REGISTERED = "88";

    BaseFingerprintUpdater(Context context, DeviceRecognition deviceRecognition,
                           AccountDatabase sessionStore, AccountComponent accountRepository,
                           Persistence persistence, TokensControllerCore tokensController,
                           NetworkController networkController, Gson deviceConfig,
                           RegistrationHelper fingerprintHelper, DeviceInfoRepository appConfig) {
        this.networkController = networkController;
        this.context = context;
        this.deviceRecognition = deviceRecognition;
        this.sessionStore = sessionStore;
        this.accountRepository = accountRepository;
        this.persistence = persistence;
        this.tokensController = tokensController;
        this.deviceConfig = deviceConfig;
        this.fingerprintHelper = fingerprintHelper;
        this.appConfig = appConfig;
    }

    /**
     * Gets the device name and model.
     *
     * @return the "USERNAME (MODEL)" String.
     */
    private String getDeviceDescription() {
        String accountName = fingerprintHelper.getAccountUsername(context);
        // A null username drops the prefix. "user1" with model ModelX gives "user1 (ModelX)", and
        // null gives "(ModelX)". An empty but non-null name keeps the space, giving " (ModelX)".
        return ((accountName != null) ? accountName + " " : "") + String.format(MODEL_FORMAT, Build.MODEL);
    }

    /**
     * Adds the client public key.
     * @param clientPublicKey is the public key spec.
     * @param identity is the update payload.
     */
    private void addPublicKey(RSAPublicKeySpec clientPublicKey, UpdatePayload identity) {
        // Writes the key spec into the payload's securityDefinition through fingerprintHelper, so
        // the payload must already exist when this is called.
        fingerprintHelper.setClientRsaKey(clientPublicKey, identity.securityDefinition);
    }

    /**
     * Builds the standard messages that is the base of updating request.
     *
     * @return update payload with standard content.
     */
    UpdatePayload buildUpdateRequest() {
        UpdatePayload proxySimpleMessage = new UpdatePayload();
        // The same UUID fingerprint serves as the holder's device fingerprint and, below, as the
        // app instance id.
        proxySimpleMessage.requestHolder.setDeviceFingerprint(deviceRecognition.getUuidDeviceFingerprint());
        UpdateRequestBuilder builder = new UpdateRequestBuilder();
        // Every field is read again from deviceRecognition and appConfig on each call, so a
        // changed phone id or push provider goes out with the next update.
        proxySimpleMessage.requestHolder.setRequest(builder.withOs(deviceRecognition.getOs())
                .withSdkVersion(appConfig.getSdkVersion())
                .withAppInstanceId(deviceRecognition.getUuidDeviceFingerprint())
                .withDeviceFingerprintKeySha256(deviceRecognition.getDeviceFingerprintKeySha256())
                .withPhoneId(appConfig.getPhoneId())
                .withPushNotificationProvider(appConfig.getPushProvider())
                .withMobileId(appConfig.getMobileID())
                .withApplicationName(appConfig.getApplicationName())
                .withModel(getDeviceDescription())
                .build());
        return proxySimpleMessage;

    }

    void notifyFingerprintUpdated(String accountId) {
        DetectID.sdk(context).onDeviceFingerprintUpdated(accountId, CODE_UPDATE_FAILED);
    }

    /**
     * True when the reply, its body or its code is missing, or when the code is an empty string;
     * isAlreadyUpdated relies on this to avoid calling equals on null.
     */
    boolean isResponseEmpty(RegisterDeviceResponse accountRegistration) {
        return (accountRegistration == null
                || accountRegistration.getResponse() == null
                || TextUtils.isEmpty(accountRegistration.getResponse().getResponseCodeType()));
    }

    boolean isAlreadyUpdated(RegisterDeviceResponse accountRegistration) {
        // Matches "1020" exactly; an empty or absent code returns false without dereferencing
        // anything.
        return !isResponseEmpty(accountRegistration) && accountRegistration.getResponse().getResponseCodeType().equals(CODE_UPDATE_REQUIRED);
    }

    /**
     * Posts a request and parses the response.
     *
     * @param endpointUrl is the endpoint url.
     * @param simpleMessage "payload" from request.
     * @return the parsed server response
     */
    RegisterDeviceResponse postRequest(String endpointUrl, BusinessRequest simpleMessage) {

        String jsonBody = deviceConfig.toJson(simpleMessage);
        DataRequest dataRequest = new DataRequest(endpointUrl, jsonBody, "application/vnd.detectid.v9+json");
        DataResponse response = networkController.post(dataRequest);
        // The reply's data string is parsed with the same Gson. A null or empty string parses to
        // null, which logUpdateResult and handleUpdateResponse both accept.
        return deviceConfig.fromJson(response.getData(), RegisterDeviceResponse.class);
    }

    /**
     * Create update request
     *
     * @param account - account to update.
     * @param appPrivateKey - account private key
     * @param serverPublicKey - server public key
     * @param clientPublicKey - client public key spec
     * @return BusinessRequest, or null on failure
     */
    BusinessRequest createUpdateRequest(Account account, Key appPrivateKey, Key serverPublicKey, RSAPublicKeySpec clientPublicKey) {
        try {
            // Storage is checked again here, so a direct call with an unknown account returns null
            // instead of reading keys that are not stored.
            if (accountRepository.accountStorage().contains(AccountIdentifier.fromAccount(account))) {
                // Pairs the stored account public key with the supplied private key. Both casts
                // throw ClassCastException for non-RSA keys, which the SDKException handler below
                // does not catch.
                AccountPairKey accountPairKey = AccountKeyFactory.fromKeyPair((RSAPublicKey)accountRepository.accountStorage().getStoredPublicKey(AccountIdentifier.fromAccount(account)), (RSAPrivateKey)appPrivateKey);
                AccountPairKey serverPublic = AccountKeyFactory.fromPublicKey((RSAPublicKey)serverPublicKey);
                return new SignedRequestBody(sessionStore, serverPublic, accountPairKey).build(buildRequestWithKey(clientPublicKey),false);
            } else {
                LogUtils.logWarningWithPriority(getClass().getCanonicalName(), ErrorMessages.ACCOUNT_NOT_FOUND_METHOD, ErrorMessages.ACCOUNT_NOT_FOUND_MESSAGE, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
                return null;
            }
        } catch (SDKException e) {
            // Only SDKException becomes null here; updateAccount reports "99" for either null
            // outcome.
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "getUpdateRequest", "getUpdateRequest", LogMessagePriority.IMPORTANT_AND_URGENT);
            return null;
        }

    }

    /**
     * Build update url.
     *
     * @param url - base url
     * @return String
     */
    String buildUpdateUrl(String url) {
        // Keeps everything up to and including the first '?', appends "&operation=update", then
        // deletes every '&'. So "base/path?x=1&y=2" becomes "base/path?operation=update". With no
        // '?', indexOf gives -1, the kept prefix is empty and the result is just
        // "operation=update".
        return (url.substring(0, url.indexOf('?') + 1) + UPDATE_QUERY).replace("&", "");
    }

    /**
     * Build request with key
     *
     * @param clientPublicKey - public key
     * @return the update payload
     */
    UpdatePayload buildRequestWithKey(RSAPublicKeySpec clientPublicKey) {
        // The base payload has to exist before addPublicKey writes the client key into its
        // securityDefinition.
        UpdatePayload simpleMessage = buildUpdateRequest();
        addPublicKey(clientPublicKey, simpleMessage);
        return simpleMessage;
    }

    /**
     * Updates the given account.
     *
     * @param account is the account which is going to be updated.
     */
    void updateAccount(final Account account) {

        // Unknown accounts, and accounts whose update URL is null or empty, are only logged; their
        // pending flag is left untouched and no callback fires.
        if (accountRepository.accountStorage().contains(AccountIdentifier.fromAccount(account))) {
            String updateUrl = accountRepository.accountStorage().getUpdateUrl(AccountIdentifier.fromAccount(account));

            if (!TextUtils.isEmpty(updateUrl)) {
                updateUrl = buildUpdateUrl(updateUrl);
                String accountId = AccountIdentifier.fromAccount(account);
                // Keys and key spec are looked up by the same account id that the callbacks later
                // report.
                Key pKey = accountRepository.accountStorage().getPrivateKey(accountId);
                Key publicKey = accountRepository.accountStorage().getServerPublicKey(accountId);
                RSAPublicKeySpec keySpec = accountRepository.accountStorage().getKeySpec(accountId);
                BusinessRequest updateRequest = createUpdateRequest(account, pKey, publicKey, keySpec);
                if (updateRequest == null) {
                    // The request could not be built: report "99" and leave the updated flag as it is.
                    notifyFingerprintUpdated(accountId);
                    return;
                }
                // The reply is logged first, then handleUpdateResponse picks the callback and the
                // flag; both handle a null reply.
                RegisterDeviceResponse accountRegistration = postRequest(updateUrl, updateRequest);
                logUpdateResult(accountRegistration, accountId);
                handleUpdateResponse(account, accountRegistration);
            }
            else {
                LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "updateAccount", "Null account url", LogMessagePriority.IMPORTANT_AND_URGENT);
            }

        } else {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), ErrorMessages.ACCOUNT_NOT_FOUND_METHOD, ErrorMessages.ACCOUNT_NOT_FOUND_MESSAGE, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
    }

    /**
     * Handle fingerprint update status
     *
     * @param account  - concrete account
     * @param accountRegistration - update request response
     */

    void handleUpdateResponse(final Account account, RegisterDeviceResponse accountRegistration) {
        // An empty code passes the null check below and falls to the last branch, where it matches
        // neither "88" nor "1020" and so reports "99".
        final String accountId = AccountIdentifier.fromAccount(account);

        // Null response, body or code: report "99" and mark the account not updated.
        if (accountRegistration == null
                || accountRegistration.getResponse() == null
                || (accountRegistration.getResponse().getResponseCodeType() == null)) {
            notifyFingerprintUpdated(accountId);
            markAccountUpdated(account, false);
        } else if (isSuccessResponse(accountRegistration)) {
            // Code "88" clears the pending-update mark without any callback to DetectID.
            markAccountUpdated(account, true);
        } else {
            // "1020": report it through onSuccessfulUpdate and mark the account updated. Any
            // other code: report "99" and mark it not updated.
            boolean alreadyUpdated = isAlreadyUpdated(accountRegistration);
            if (alreadyUpdated) {
                onSuccessfulUpdate(account, accountId);
            } else {
                notifyFingerprintUpdated(accountId);
            }
            // The flag follows the "1020" match, so only that code sets updated to true.
            markAccountUpdated(account, alreadyUpdated);
        }
    }

    void onSuccessfulUpdate(Account account, String accountId) {
        // Logs at the lowest priority, then reports CODE_UPDATE_REQUIRED, "1020", to DetectID for
        // this account id.
        LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "onSuccessfulUpdate", "Success!", LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
        DetectID.sdk(context).onDeviceFingerprintUpdated(accountId, CODE_UPDATE_REQUIRED);
    }

    void markAccountUpdated(Account account, boolean updated) {
        // The stored flag is the inverse of the argument: true clears the pending-update mark and
        // false sets it.
        accountRepository.accountManager().setPendingUpdateFlag(account, !updated);
    }

    /**
     * Logs the corresponding message after updating.
     *
     * @param accountId    is the account id.
     */
    void logUpdateResult(RegisterDeviceResponse response, String accountId) {
        String errorMessage;
        // Every outcome, success included, is written at error level under the PUSH_AUTH_API tag;
        // a null reply, body or code gives the generic wrong-response message.
        if (response != null && response.getResponse() != null && response.getResponse().getResponseCodeType() != null) {
            if (RegistrationServerResponse.SUCCESS_OPERATION.getValue().equals(response.getResponse().getResponseCodeType())) {
                errorMessage = "Upddate PhoneId process was successfull for account :" + accountId;
            } else {
                errorMessage = "Update PhoneId process failed with error code :" + response.getResponse().getResponseCodeType();
            }
        } else {
            errorMessage = "Update PhoneId process failed, wrong server response";
        }
        Log.e("PUSH_AUTH_API", errorMessage);
    }

    void updateAccounts(List<Account> accounts) {
        // Each account's full update, post included, returns before the next one starts, and an
        // exception thrown for one account ends the loop for the rest.
        for (final Account account : accounts) {
            updateAccount(account);
        }
    }

    /**
     * Checks whether the response code is "88".
     */
    boolean isSuccessResponse(RegisterDeviceResponse response) {
        // Does no null checks of its own. handleUpdateResponse calls it only after ruling out a
        // null body and code, and any other caller must pass a reply that has both.
        return response.getResponse().getResponseCodeType().equals(CODE_ALREADY_REGISTERED);
    }
}
