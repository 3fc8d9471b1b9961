/*
 * Acts as the single entry point that hands out one object per authentication channel (offline,
 * challenge OTP, OTP, push, QR code, face and transaction inbox) on top of CommonAPI. The
 * constructor takes each channel object from ComponentProvider3 for the given context, except the
 * inbox API, which comes from the DidAuthFacade passed in. Callers reach the object through
 * sdk(context). On its first call, sdk obtains the instance from the provider, migrates stored
 * accounts if needed, and then refreshes and resets the inbox manager. Each channel is exposed
 * both through a getter and through a deprecated public field that holds the same reference.
 */
package com.selrelix.didm_auth;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.aglogs.AGLogEnvironment;
import com.selrelix.selrelix_sdk.data.utils.aglogs.AGLogFeatures;
import com.selrelix.selrelix_sdk.data.utils.aglogs.AGLogType;
import com.selrelix.selrelix_sdk.data.utils.aglogs.AGLogs;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.CommonAPI;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.ComponentProvider3;
import unnamed.LogTags;

public class DetectID extends CommonAPI {
    /**
     * Cached result of sdk(context). Once it is set, later sdk calls return it without going back
     * to the provider.
     */
    private static DetectID instance;

    private final OfflineAuthenticationAPI offlineApi;
    private final ChallengeOtpApi challengeOtpApi;
    private final OTPAuthenticationAPI otpApi;
    private final PushAuthenticationAPI pushApi;
    private final QRCodeAuthenticationAPI qrApi;
    private final TransactionInboxAPI inboxApi;
    /**
     * Not final, unlike the other channel fields; in the shown code it is assigned only in the
     * constructor.
     */
    private FaceAuthenticationAPI faceApi;

    /** @deprecated use getOtpApi() method instead */
    @Deprecated
    public final OTPAuthenticationAPI OTP_API;

    /** @deprecated use getPushApi() method instead */
    @Deprecated
    public final PushAuthenticationAPI PUSH_API;

    /** @deprecated use getInboxApi() method instead */
    @Deprecated
    public final TransactionInboxAPI INBOX_API;

    /** @deprecated use getQrApi() method instead */
    @Deprecated
    public final QRCodeAuthenticationAPI QR_API;

    /** @deprecated use getFaceApi() method instead */
    @Deprecated
    public final FaceAuthenticationAPI FACE_API;

    /** @deprecated use getOfflineApi() method instead */
    @Deprecated
    public final OfflineAuthenticationAPI OFFLINE_API;

    /** @deprecated use getChallengeOtpApi() method instead */
    @Deprecated
    public final ChallengeOtpApi CHALLENGE_OTP_API;

    public DetectID(Context context,
                    Persistence persistence,
                    DidAuthFacade inboxManager,
                    AccountComponent accountComponent,
                    RegistrationService registrationService,
                    DeviceRecognition deviceRecognition,
                    AccountDatabase encryptor,
                    ChallengeSettingsProvider challengeSettingsProvider) {
        // All eight dependencies go to CommonAPI unchanged; this constructor adds only the channel
        // objects on top of them.
        super(context,
                persistence,
                inboxManager,
                accountComponent,
                registrationService,
                deviceRecognition,
                encryptor,
                challengeSettingsProvider);

        // Each lookup calls ComponentProvider3.getInstance(context) again, and each channel object
        // is whatever that provider returns for this context.
        this.offlineApi = ComponentProvider3.getInstance(context).getOfflineAuthenticationApi();
        this.challengeOtpApi = ComponentProvider3.getInstance(context).getChallengeOtpApi();
        this.otpApi = ComponentProvider3.getInstance(context).getOtpAuthenticationApi();
        this.pushApi = ComponentProvider3.getInstance(context).getPushAuthenticationApi();
        this.qrApi = ComponentProvider3.getInstance(context).getQrCodeAuthenticationApi();
        // The inbox API is the only channel taken from the injected facade rather than from the
        // provider, so it comes from whichever DidAuthFacade the caller supplies.
        this.inboxApi = inboxManager.getTransactionInboxApi();

        if (faceApi == null) {
            this.faceApi = ComponentProvider3.getInstance(context).getFaceAuthenticationApi();
        } else {
            this.faceApi.setEncryptor(encryptor);
        }

        // The deprecated fields are final, so they must be set here. They receive the same
        // references as the private fields, which means old code using OTP_API and new code using
        // getOtpApi() share one object. FACE_API copies faceApi as it stands at this point.
        this.OTP_API = otpApi;
        this.PUSH_API = pushApi;
        this.INBOX_API = inboxApi;
        this.QR_API = qrApi;
        this.FACE_API = faceApi;
        this.OFFLINE_API = offlineApi;
        this.CHALLENGE_OTP_API = challengeOtpApi;
    }

    /**
     * Builds the instance only while the static field is null. The context is used only on that
     * call; later calls return the cached object whatever context they pass.
     */
    public static DetectID sdk(Context context) {
        if (instance == null) {
            AGLogs.print(LogTags.DEFAULT, AGLogFeatures.GENERAL, "DetectID", AGLogType.INFO, AGLogEnvironment.BOTH);
            // The instance is stored before migration so that migrate receives the fully
            // constructed facade.
            instance = ComponentProvider3.getInstance(context).getDetectId();

            // Migrate stored accounts when needed
            final AccountMigration accountMigration = ComponentProvider3.getInstance(context).getAccountMigration();
            // Migration is checked only on the call that creates the instance, and it runs only
            // when the migration object reports that it is needed.
            if (accountMigration.needsMigration()) {
                accountMigration.migrate(instance);
            }

            // The inbox manager is fetched after migration, and refresh is called before reset;
            // keep this order when changing startup.
            final DidAuthFacade inboxManager = ComponentProvider3.getInstance(context).getInboxManager();
            inboxManager.refresh();
            inboxManager.reset();
        }

        return instance;
    }

    public ChallengeOtpApi getChallengeOtpApi() {
        return challengeOtpApi;
    }

    /**
     * Returns the face channel set in the constructor. The other getters likewise return the
     * objects fetched there, identical to their deprecated fields.
     */
    public FaceAuthenticationAPI getFaceApi() {
        return faceApi;
    }

    public TransactionInboxAPI getInboxApi() {
        return inboxApi;
    }

    public OfflineAuthenticationAPI getOfflineApi() {
        return offlineApi;
    }

    public OTPAuthenticationAPI getOtpApi() {
        return otpApi;
    }

    public PushAuthenticationAPI getPushApi() {
        return pushApi;
    }

    public QRCodeAuthenticationAPI getQrApi() {
        return qrApi;
    }
}
