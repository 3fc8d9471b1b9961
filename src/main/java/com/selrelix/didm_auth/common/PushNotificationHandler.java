/*
 * Routes push payloads and device-change events for the authentication SDK into account updates,
 * persisted transaction state and face-authentication screens or notifications. subscribePayload
 * turns the payload map into a BusinessRequest and gives it to compatibilityHandler with a
 * listener that calls processTransaction. processTransaction writes the transaction's fields to
 * persistence, then dispatches by type to pushAuthController or to the face enrollment and
 * authentication handlers. refresh, receivePushServiceId and setApplicationName compare current
 * device values with deviceConfig and, on a change, start an AccountInfoUpdateRequest through
 * updateAccountPhoneId. didInit runs the fingerprint setup before the device-information update.
 */
package com.selrelix.didm_auth.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.account.usecases.AccountManager;
import com.selrelix.didm_auth.common.model.generic.CallbackAsyncTask;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationActivity;
import com.selrelix.didm_auth.face_auth.transaction.FaceAuthenticationActivity;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.compatibility.AccountUpdateRequest;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.util.Map;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.DeviceInfoRepository;
import unnamed.LaunchFeatureFlags;
import unnamed.ConfigurationException;
import com.google.gson.Gson;
import unnamed.PackageInfoException;
import unnamed.PushStatus;
import unnamed.UrlUtils;

public class PushNotificationHandler implements DidAuthFacade {
    /**
     * Map key whose value handleServiceId stores as the service ID after every subscribePayload
     * call; if the key is absent, whatever data.get returns for it is stored.
     */
    private static final String PAYLOAD_SERVICE_KEY = "b";

    private final Context context;
    private final PushNotifier pushNotifier;
    private final TransactionInboxAPI transactionInboxApi;
    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase keyManager;
    private final PushAuthController pushAuthController;

    /**
     * Not final because setPersistence can swap it; every later read and write in
     * processTransaction, storeConfigUrls and the face handlers goes to the current instance.
     */
    Persistence persistence;
    final FaceAuthenticationController faceAuthController;
    final com.selrelix.didm_auth.common.update.AccountUpdater updateListener;
    final TokensControllerCore tokensController;
    final com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor compatibilityHandler;
    final AccountManager accountUseCase;
    final com.selrelix.didm_auth.common.registration.RegistrationService registrationHandler;
    /**
     * Either supplied through setDetectId or created on first need inside updateDeviceInformation.
     */
    private DetectID detectId;
    private final DeviceInfoRepository deviceConfig;

    public PushNotificationHandler(Context context, Persistence persistence,
                                   AccountComponent accountUseCase,
                                   FaceAuthenticationController faceAuthController,
                                   TransactionInboxAPI transactionInboxApi,
                                   PushAuthController pushAuthController,
                                   com.selrelix.didm_auth.common.registration.RegistrationService registrationHandler,
                                   com.selrelix.didm_auth.common.update.AccountUpdater updateListener,
                                   com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor compatibilityHandler,
                                   DeviceRecognition deviceRecognition,
                                   AccountDatabase keyManager,
                                   TokensControllerCore tokensController,
                                   PushNotifier pushNotifier,
                                   DeviceInfoRepository deviceConfig) {

        this.context = context;
        this.persistence = persistence;
        // Only the AccountManager taken from the component is kept, not the component itself.
        this.accountUseCase = accountUseCase.accountUseCase();
        this.faceAuthController = faceAuthController;
        this.transactionInboxApi = transactionInboxApi;
        this.pushAuthController = pushAuthController;
        this.registrationHandler = registrationHandler;
        this.updateListener = updateListener;
        this.compatibilityHandler = compatibilityHandler;
        this.deviceRecognition = deviceRecognition;
        this.keyManager = keyManager;
        this.tokensController = tokensController;
        this.pushNotifier = pushNotifier;
        this.deviceConfig = deviceConfig;
    }

    @Override
    public void reset() {
        Log.i("DID_AUTH_SDK", "DIDPush - PhoneId has been changed, try to update information account on DID");
        // Uses AccountUpdateRequest, whereas updateAccountPhoneId uses AccountInfoUpdateRequest,
        // although both log the same message; both get the same updateListener.
        AccountUpdateRequest requestUpdate = new AccountUpdateRequest(this.updateListener);
        new CallbackAsyncTask<>(requestUpdate).execute();
    }

    @Override
    public PushAuthController getPushAuthController() {
        return pushAuthController;
    }

    @Override
    public void refresh() {
        String sdkVersion = "9.0.0";
        // Both flags are computed before the if, so these two checks run on every call even when
        // the mobile ID check alone would already trigger the update.
        boolean sdkVersionChanged = this.deviceConfig.isSdkVersionChanged(sdkVersion);
        boolean osChanged = this.deviceConfig.hasChangedOSVersion(this.deviceRecognition.getOs());

        // Any one condition is enough: a changed mobile ID, a changed OS version, or a reported
        // SDK version change.
        if (this.deviceConfig.hasChangedMobileID() || osChanged || sdkVersionChanged) {
            this.updateAccountPhoneId();
        }
    }

    @Override
    public TransactionInboxAPI getTransactionInboxApi() {
        return transactionInboxApi;
    }

    @Override
    public void didInit() {
        // Delegates to initializeSdk, which keeps the order of fingerprint setup first, then the
        // device-information update.
        this.initializeSdk();
    }

    @Override
    public String getMobileID() {
        return this.deviceConfig.getMobileID();
    }

    @Override
    public String getBadgeNumber() {
        return this.deviceConfig.getPushId();
    }

    @Override
    public boolean isValidPayload(Map<String, String> data) {
        boolean isServiceValid;
        try {
            // The payload is serialised to JSON and parsed back as a BusinessRequest; an
            // SDKException from this conversion or from canProcess is logged and yields false,
            // while other exceptions propagate to the caller.
            BusinessRequest businessRequest = GsonUtil.fromJson(
                    GsonUtil.toJson(data),
                    BusinessRequest.class);
            isServiceValid = this.compatibilityHandler.canProcess(businessRequest);
        } catch (SDKException e) {
            Log.e("DID_AUTH_SDK", e.getMessage());
            isServiceValid = false;
        }
        return isServiceValid;
    }

    /**
     * Package-private hook; a DetectID set here is used by updateDeviceInformation instead of one
     * created from the context.
     */
    void setDetectId(DetectID detectId) {
        this.detectId = detectId;
    }

    @Override
    public String getMaskedAppInstanceID() {
        return deviceRecognition.getDeviceFingerprintKeySha256();
    }

    @Override
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    @Override
    public void setApplicationName(String applicationName) {
        // A null name never triggers an update and is never passed to isApplicationNameChanged; a
        // non-null name triggers one only when deviceConfig reports it as changed.
        if (applicationName != null && this.deviceConfig.isApplicationNameChanged(applicationName)) {
            this.updateAccountPhoneId();
        }
    }

    void updateDeviceInformation() {
        // Proceeds only when deviceRecognition reports that the fingerprint has not been updated.
        if (this.hasFingerprintChanged()) {
            if (this.detectId == null) {
                // Created lazily from the stored context when setDetectId was not called first.
                this.detectId = DetectID.sdk(this.context);
            }

            this.detectId.updateDeviceInformation(null);
        }
    }

    void runFingerprintSetupIfNeeded() {
        // Presence of the "fingerprint_valid" key alone gates the check; its stored value is never
        // read here.
        if (!this.persistence.contains("fingerprint_valid")) {
            com.selrelix.didm_auth.application.FingerprintValidityChecker sdkInitialization = new com.selrelix.didm_auth.application.FingerprintValidityChecker(
                    this.context,
                    this.persistence,
                    this.deviceRecognition,
                    this.keyManager
            );
            sdkInitialization.checkFingerprintValid();
        }
    }

    @Override
    public void receivePushServiceId(String serviceID, PushNotificationProvider provider) {
        String operativeSystem = this.deviceRecognition.getOs();
        String sdkVersion = "9.0.0";
        Log.i("DID_AUTH_SDK", "DIDPush - Saving regId on sdk version " + sdkVersion);
        // A null OS from deviceRecognition leaves the saved OS untouched.
        if (operativeSystem != null) {
            this.deviceConfig.saveOs(operativeSystem);
        }

        // Both checks run before the if; either a token change for this provider or an SDK version
        // change is enough to start the account update.
        boolean sdkVersionChanged = this.deviceConfig.isSdkVersionChanged(sdkVersion);
        boolean needsPhoneIdUpdate = this.deviceConfig.isTokenChanged(provider, serviceID);
        if (needsPhoneIdUpdate || sdkVersionChanged) {
            this.updateAccountPhoneId();
        }

        // Logged whether or not an update was started.
        Log.i("DID_AUTH_SDK", "DIDPush - reg ID = " + "success");
    }

    private void updateAccountPhoneId() {
        Log.i("DID_AUTH_SDK", "DIDPush - PhoneId has been changed, try to update information account on DID");

        com.selrelix.didm_auth.push_auth.compatibility.AccountInfoUpdateRequest request = new com.selrelix.didm_auth.push_auth.compatibility.AccountInfoUpdateRequest(this.updateListener);
        new CallbackAsyncTask<>(request).execute();
    }

    @Override
    public void subscribePayload(Map<String, String> data) {
        // Each TransactionInfo the compatibility handler produces for this payload is routed into
        // processTransaction.
        com.selrelix.didm_auth.push_auth.compatibility.TransactionListener listener = info -> processTransaction(info);
        try {
            BusinessRequest businessRequest = GsonUtil.fromJson(
                    GsonUtil.toJson(data),
                    BusinessRequest.class);
            this.compatibilityHandler.setListener(listener).process(businessRequest);
        } catch (SDKException | ConfigurationException e) {
            Log.e("DID_AUTH_SDK", e.getMessage());
        }

        handleServiceId(data);

    }

    private void processTransaction(TransactionInfo transaction) {
        // These keys are written before dispatch, so every type, biometrics included, leaves them
        // in persistence; getAccount must be non-null here or this throws.
        persistence.put("push_subject", transaction.getSubject());
        persistence.put("transaction_message", transaction.getMessage());
        persistence.put("transaction_id", transaction.getTransactionID());
        persistence.put("targetURL", transaction.getUrlToResponse());
        persistence.put("push_transaction_client_name", transaction.getAccount().getOrganizationName());
        persistence.put("push_transaction_client_registration_date", transaction.getAccount().getRegistrationDate());

        switch (transaction.getType()) {
            case PUSH_AUTHENTICATION:
                // The controller is told of the arrival first, then asked to send the notification
                // for the same transaction ID.
                pushAuthController.onReceivePushTransactionNotification(transaction);
                pushAuthController.sendPushTransactionNotification(transaction.getTransactionID(), transaction);
                break;
            case PUSH_ALERT:
                // The alert is confirmed as ARRIVED to the response URL before the account is
                // flagged as having an active alert and the notification goes out.
                pushAuthController.confirmPushAlert(transaction.getTransactionID(), PushStatus.ARRIVED, transaction.getUrlToResponse());
                accountUseCase.setActivePushAlert(transaction.getAccount(), true);
                pushAuthController.onReceivePushAlertNotification(transaction);
                pushAuthController.sendPushAlertNotification(transaction.getTransactionID(), transaction);
                break;
            case BIOMETRICS:
                // Each inner branch returns or throws, so control never falls through into the
                // outer default.
                switch (transaction.getBiometricTransactionType()) {
                    case FACE_ENROLLMENT:
                        this.handleFaceEnrollment(transaction);
                        return;
                    case FACE_AUTHENTICATION:
                        this.handleFaceAuthentication(transaction);
                        return;
                    default:
                        Log.e("DID_AUTH_SDK", "Transaction type not supported");
                        // The AssertionError propagates out of the listener callback and through
                        // subscribePayload, since only SDKException and ConfigurationException are
                        // caught there.
                        throw new AssertionError();
                }
            default:
                Log.e("DID_AUTH_SDK", "Transaction type not supported");
                throw new AssertionError();
        }

    }

    private boolean isAutomaticFaceAuthPushOpen() {
        // Absent key reads as false, so automatic opening is off until explicitly enabled.
        return persistence.get("ENABLE_AUTOMATIC_FACE_AUTHENTICATION_PUSH_OPEN", false);
    }

    private boolean isAutomaticFaceRegistrationPushOpen() {
        return persistence.get("ENABLE_AUTOMATIC_FACE_REGISTRATION_PUSH_OPEN", false);
    }

    private void handleFaceEnrollment(TransactionInfo transaction) {
        // Config URLs are stored first so they are in persistence before any screen or
        // notification is produced.
        this.storeConfigUrls(transaction);
        this.faceAuthController.onReceivefaceRegistrationNotification();

        // Opening the screen directly needs both the persisted flag and an unrestricted launch; in
        // that branch a null or empty transaction ID saves nothing and starts nothing, while the
        // notification branch saves and notifies whatever the ID.
        if (this.isAutomaticFaceRegistrationPushOpen() && !LaunchFeatureFlags.getInstance().isLaunchRestricted()) {
            if (transaction.getTransactionID() != null && !transaction.getTransactionID().isEmpty()) {
                this.saveFaceEnrollmentObject(transaction);
                this.startTransactionActivity(transaction, FaceRegistrationActivity.class, "face_enrollment_object");
            }
        } else {
            this.saveFaceEnrollmentObject(transaction);
            this.pushNotifier.sendRegistrationNotification(transaction);
        }

    }

    private void handleFaceAuthentication(TransactionInfo transaction) {
        this.storeConfigUrls(transaction);
        this.faceAuthController.onReceivefaceAuthenticationNotification(transaction);

        // Same gate as face enrollment: with a null or empty transaction ID on the automatic path
        // nothing is saved or launched.
        if (this.isAutomaticFaceAuthPushOpen() && !LaunchFeatureFlags.getInstance().isLaunchRestricted()) {
            if (transaction.getTransactionID() != null && !transaction.getTransactionID().isEmpty()) {
                this.saveFaceAuthenticationObject(transaction);
                this.startTransactionActivity(transaction, FaceAuthenticationActivity.class, "face_authentication_object");
            }
        } else {
            this.saveFaceAuthenticationObject(transaction);
            this.pushNotifier.sendAuthenticationNotification(transaction);
        }

    }

    private boolean hasFingerprintChanged() {
        // True when deviceRecognition reports no updated fingerprint, which is the condition
        // updateDeviceInformation acts on.
        return !this.deviceRecognition.hasUpdatedFingerprint();
    }

    private void saveFaceEnrollmentObject(TransactionInfo transaction) {
        // Stored under the same name that startTransactionActivity uses as the intent extra key,
        // together with the response URL.
        persistence.put("face_enrollment_object", this.serializeTransaction(transaction));
        persistence.put("face_enrollment_url", transaction.getUrlToResponse());
    }

    private void initializeSdk() {
        // Fingerprint setup runs before the device-information update, whose gate reads the
        // fingerprint state through deviceRecognition.
        this.runFingerprintSetupIfNeeded();
        this.updateDeviceInformation();
    }

    /**
     * Reads the versionCode of this app's own package; NameNotFoundException is rethrown wrapped
     * in PackageInfoException.
     */
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new PackageInfoException("Could not get package name: ", e);
        }
    }

    private String serializeTransaction(TransactionInfo transaction) {
        Gson gson = new Gson();

        // Serialises with the declared type TransactionInfo using a fresh Gson per call.
        return gson.toJson(transaction, TransactionInfo.class);
    }

    private void startTransactionActivity(TransactionInfo transaction, Class<?> clazz, String intentTag) {
        Intent intent = new Intent(this.context, clazz);
        // The transaction travels as a JSON string extra under the given tag rather than as a
        // parcel.
        intent.putExtra(intentTag, this.serializeTransaction(transaction));
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // The new-task flag lets the stored context start an activity even when it is not itself
        // an Activity.
        context.startActivity(intent);
    }

    private void handleServiceId(Map<String, String> data) {
        String serviceId = data.get(PAYLOAD_SERVICE_KEY);
        this.deviceConfig.setServiceId(serviceId);
    }


    public void storeConfigUrls(TransactionInfo transaction) {
        try {
            // A fresh key is generated per transaction and used to encrypt the config URL; the
            // encrypted URL, the plain URL's hash and the key are then stored side by side.
            String masterKey = keyManager.generateAesKeyHash();
            String configUrlEncrypted = keyManager.encryptUrl(transaction.getUrlToConfigFaceID(), masterKey);
            String configUrlHash = UrlUtils.hash(transaction.getUrlToConfigFaceID());
            persistence.put("push_notification_url_config", configUrlEncrypted);
            persistence.put("push_notification_new_token_config", configUrlHash);
            persistence.put("push_notification_key", masterKey);

            // Written only when absent, so it keeps the first hash seen while
            // push_notification_new_token_config tracks the latest: URL A then URL B leaves
            // token_config at hash(A) and new_token_config at hash(B).
            if (persistence.get("push_notification_token_config", null) == null) {
                persistence.put("push_notification_token_config", UrlUtils.hash(transaction.getUrlToConfigFaceID()));
            }

        } catch (SDKException exception) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(),
                    "SDKException",
                    exception.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }

    }

    private void saveFaceAuthenticationObject(TransactionInfo transaction) {
        // Mirrors saveFaceEnrollmentObject with the authentication keys that
        // FaceAuthenticationActivity's extra tag matches.
        persistence.put("face_authentication_object", this.serializeTransaction(transaction));
        persistence.put("face_authentication_url", transaction.getUrlToResponse());
    }


}
