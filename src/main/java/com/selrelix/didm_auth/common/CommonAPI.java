/*
 * Extends the base API with SDK init, per-account URL lookup, persistence of push and fingerprint
 * screen settings, and a refresh of each account's global configuration. updateGlobalConfig looks
 * up the account's stored URL and keys and sends a SecureRequestSender request to the base URL
 * plus a fixed path. Only an HTTP 200 response that also passes isValidResponse goes on to
 * applyGlobalConfig, which writes the token lifetime and OTP challenge settings into the account
 * store. The fingerprint setters store each property under a fixed persistence key, and a null
 * Boolean option removes its key rather than storing a value.
 */
package com.selrelix.didm_auth.common;

import android.content.Context;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.data.utils.URLUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.fingerprint.FingerprintRegistrationViewProperties;
import com.selrelix.didm_auth.common.fingerprint.FingerprintTransactionViewProperties;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.push_auth.transaction.views.PushTransactionViewProperties;
import com.selrelix.didm_auth.push_auth.transaction.views.PushTransactionViewPropertiesFactory;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;
import com.selrelix.didm_auth.remote.model.ChallengeResponse;
import com.selrelix.didm_auth.remote.model.OtpSettings;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.ErrorMessages;
import unnamed.HttpResponse;
import unnamed.SecureRequestSender;

public class CommonAPI extends BaseDidAuthApi implements CommonApiInterface {
    private final Context context;
    /**
     * These three fields hold the same references passed to the superclass, whose own fields are
     * private, so this class reads through these copies.
     */
    private final Persistence persistence2;
    private final DidAuthFacade facade2;
    private final AccountComponent accountStore2;
    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase keyProvider;
    private final ChallengeSettingsProvider remoteApi;
    /**
     * Appended to the base of the account's stored URL to form the configuration endpoint.
     */
    private static final String globalConfigPath ="/detect/public/rest/mobile/global/config";



    public CommonAPI(Context context, Persistence persistence, DidAuthFacade otpController, AccountComponent accountStore, RegistrationService registrationController, DeviceRecognition deviceRecognition, AccountDatabase keyProvider, ChallengeSettingsProvider remoteApi) {
        super(persistence, otpController, accountStore, registrationController);
        this.context = context;
        this.persistence2 = persistence;
        this.facade2 = otpController;
        this.accountStore2 = accountStore;
        this.deviceRecognition = deviceRecognition;
        this.keyProvider = keyProvider;
        this.remoteApi = remoteApi;
    }

    @Override
    public void didInit() {
         // Delegates init entirely to the facade.
         facade2.didInit();
    }

    /**
     * The token lifetime is always written, while the challenge settings are written only when
     * non-empty; otherwise the store's earlier settings are left as they were and a warning is
     * logged.
     */
    private void applyGlobalConfig(String responseBody, Account account) {
        int tokenLifetime = remoteApi.parseTimeStepSize(responseBody);
        OtpSettings settings = remoteApi.parseChallengeSettings(responseBody);
        accountStore2.getStore().setTokenLifetime(tokenLifetime, account);
        if (!settings.isEmpty()) {
            accountStore2.getStore().setChallengeSettings(settings, account);
        } else {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "processUpdateTokenLifetimeResponse", "Invalid challenge OTP settings parameters", LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
        }
    }


    @Override
    public String getAccountURL(Account account) {
        // Uses the same AccountIdentifier key as updateGlobalConfig, so both look up the same
        // stored entry.
        return accountStore2.getStore().getUrl(AccountIdentifier.fromAccount(account));
    }

    @Override
    public PushTransactionViewProperties getPushTransactionViewPropertiesInstance() {
        // Builds the push view properties from the app context and the same persistence that the
        // setters below write to.
        return PushTransactionViewPropertiesFactory.createViewProperties(context, persistence2);
    }

    public void setFingerprintRegistrationViewProperties(final FingerprintRegistrationViewProperties fingerprintRegistrationViewProperties) {
        // A null argument only logs, so previously stored registration texts stay in place.
        if (fingerprintRegistrationViewProperties != null) {
            persistence2.put("fingerp_title", fingerprintRegistrationViewProperties.getTITLE());
            persistence2.put("fingerp_registry_message", fingerprintRegistrationViewProperties.getMESSAGE());
            persistence2.put("fingerp_regstry_button", fingerprintRegistrationViewProperties.getSETTINGS());
            persistence2.put("fingerp_regstry_cancel_button", fingerprintRegistrationViewProperties.getCANCEL());
        } else {
            Log.d("DID_AUTH_SDK", "FingerprintRegistrationViewProperties null");
        }
    }

    public void setFingerprintTransactionViewProperties(final FingerprintTransactionViewProperties fingerprintTransactionViewProperties) {
        if (fingerprintTransactionViewProperties != null) {
            persistence2.put("fingerp_validate_title", fingerprintTransactionViewProperties.getTitle());
            persistence2.put("fingerp_validate_message", fingerprintTransactionViewProperties.getMessage());
            persistence2.put("fingerp_cancel_button", fingerprintTransactionViewProperties.getCancel());
            persistence2.put("fingerp_state", fingerprintTransactionViewProperties.getDefaultTouchStateMessage());
            persistence2.put("fingerp_state_lockout", fingerprintTransactionViewProperties.getLockoutTouchState());
            persistence2.put("fingerp_state_error_detected", fingerprintTransactionViewProperties.getNotDetectedTouchState());
            persistence2.put("fingerp_state_not_recognized", fingerprintTransactionViewProperties.getNotRecognizedTouchState());
            persistence2.put("fingerp_state_success", fingerprintTransactionViewProperties.getSuccessTouchState());
            // A null Boolean removes the key so that an older value does not remain;
            // booleanValue() runs only after the null check, so it cannot fail on unboxing.
            if (fingerprintTransactionViewProperties.getAllowSecondPassword() != null) {
                persistence2.put("fingerp_passcode_enable", fingerprintTransactionViewProperties.getAllowSecondPassword().booleanValue());
            } else {
                persistence2.remove("fingerp_passcode_enable");
            }
            if (fingerprintTransactionViewProperties.getActivePushTransaction() != null) {
                persistence2.put("push_fingerp_validate_enable", fingerprintTransactionViewProperties.getActivePushTransaction().booleanValue());
            } else {
                persistence2.remove("push_fingerp_validate_enable");
            }
            if (fingerprintTransactionViewProperties.getActiveQrCodeTransaction() != null) {
                persistence2.put("qr_fingerp_validate_enable", fingerprintTransactionViewProperties.getActiveQrCodeTransaction().booleanValue());
            } else {
                persistence2.remove("qr_fingerp_validate_enable");
            }
            if (fingerprintTransactionViewProperties.getForceFingerprintRegistration() != null) {
                persistence2.put("fingerp_registry_enable", fingerprintTransactionViewProperties.getForceFingerprintRegistration().booleanValue());
            } else {
                persistence2.remove("fingerp_registry_enable");
            }
            // The passcode button text and the not-authorized message are stored unconditionally,
            // unlike the optional Boolean flags above.
            persistence2.put("fingerp_passcode_button", fingerprintTransactionViewProperties.getOptionalPasscode());
            persistence2.put("FINGERPRINT_TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT", fingerprintTransactionViewProperties.getTransactionNotAuthorizedByFingerprint());
        } else {
            Log.d("DID_AUTH_SDK", "TouchIDAuthenticationViewProperties is null");
        }
    }

    @Override
    public void updateGlobalConfig(Account account) {
        // A new sender is built for each refresh from the device recognition component and the key
        // database.
        SecureRequestSender methodCallHandler = new SecureRequestSender(deviceRecognition, keyProvider);
        String accountId = AccountIdentifier.fromAccount(account);
        try {
            // An unknown account logs a warning and sends no request.
            if (accountStore2.getStore().contains(accountId)) {
                // A malformed stored URL throws here and ends in the catch below, with nothing
                // written.
                URL baseUrl = new URL(accountStore2.getStore().getUrl(accountId));

                String rootValuespush = URLUtils.getBaseURL(baseUrl) + globalConfigPath;
                // The casts require the stored keys to be RSA; any other key type throws
                // ClassCastException, which the catch below handles.
                AccountPairKey accountPairKey = AccountKeyFactory.fromKeyPair((RSAPublicKey) accountStore2.getStore().getPublicKey(accountId), (RSAPrivateKey) accountStore2.getStore().getPrivateKey(accountId));
                HttpResponse httpResponseChallenge = methodCallHandler.sendRequest(rootValuespush, AccountKeyFactory.fromPublicKey((RSAPublicKey) accountStore2.getStore().getServerPublicKey(accountId)), accountPairKey);
                // Both the 200 status and isValidResponse must hold, and a 200 that fails
                // validation is logged like a bad status.
                if (httpResponseChallenge.getCode() == HttpURLConnection.HTTP_OK && methodCallHandler.isValidResponse(httpResponseChallenge)) {
                    ChallengeResponse challengeResponse = methodCallHandler.getDataHttpRespose(httpResponseChallenge, ChallengeResponse.class);
                    // The parsed response is turned back into JSON because the parse methods that
                    // applyGlobalConfig uses read a response body string.
                    applyGlobalConfig(GsonUtil.toJson(challengeResponse), account);
                } else {
                    Log.d("DID_AUTH_SDK", "Code http is invalid " + httpResponseChallenge.getCode() + " " + httpResponseChallenge.getMessage());
                }
            }else{
                LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), ErrorMessages.CONFIG_METHOD_NAME, ErrorMessages.CONFIG_MESSAGE, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);

            }
        } catch (Exception ex) {
            // Every exception from the lookup, request or parsing is caught and logged, so callers
            // never see a failed refresh.
            Log.d("DID_AUTH_SDK", "GlobalConfig error" + ex.getMessage());
        }
    }
}
