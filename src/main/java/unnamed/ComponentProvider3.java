/*
 * Keeps one auth component per process, built on first use from the application context with an
 * OtpModule, and exposes its parts through getters. Each getter calls the matching component
 * accessor every time, so whether the same object comes back depends on the component. Several
 * getter pairs share one accessor, such as getAccountComponent and getAccountController.
 */
package unnamed;

import android.content.Context;

import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.dependencyinjection.components.AuthComponent;
import com.selrelix.didm_auth.dependencyinjection.components.AuthComponentFactory;
import com.selrelix.didm_auth.dependencyinjection.components.FullAuthComponent;
import com.selrelix.didm_auth.dependencyinjection.modules.OtpModule;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

/**
 * Holds the SDK's component for the process. The holder is published before anything is built
 * from the component, because DetectID's constructor asks the holder for its APIs again.
 */
public final class ComponentProvider3 {
    /**
     * This field is written and read only inside the synchronized getInstance, so the lock alone
     * orders its publication.
     */
    private static ComponentProvider3 instance;

    private final FullAuthComponent component;

    /**
     * Builds the whole component graph at once. The first getInstance call pays that cost, and a
     * builder failure propagates from it, leaving instance null so a later call tries again.
     */
    private ComponentProvider3(Context appContext) {
        this.component = AuthComponentFactory.builder().setAppModule(new OtpModule(appContext)).build();
    }

    /**
     * The first caller's context decides and later contexts are ignored. Only its application
     * context reaches the component, so an activity passed in is not kept by the singleton.
     */
    public static synchronized ComponentProvider3 getInstance(Context context) {
        if (instance == null) {
            instance = new ComponentProvider3(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Static shortcut that creates the holder if needed and hands out the component under its
     * narrower AuthComponent type.
     */
    public static AuthComponent getComponent(Context context) {
        return getInstance(context).component;
    }

    public DetectID getDetectId() {
        return component.detectId();
    }

    public AccountMigration getAccountMigration() {
        return component.migrationApi();
    }

    public DidAuthFacade getInboxManager() {
        return component.commonApi();
    }

    public OfflineAuthenticationAPI getOfflineAuthenticationApi() {
        return component.getOfflineAuthenticationApi();
    }

    public ChallengeOtpApi getChallengeOtpApi() {
        return component.getChallengeOtpApi();
    }

    public OTPAuthenticationAPI getOtpAuthenticationApi() {
        return component.otpAuthentication();
    }

    public PushAuthenticationAPI getPushAuthenticationApi() {
        return component.pushAuthentication();
    }

    public QRCodeAuthenticationAPI getQrCodeAuthenticationApi() {
        return component.buildUpdateRequest();
    }

    public FaceAuthenticationAPI getFaceAuthenticationApi() {
        return component.faceAuthentication();
    }

    public FaceAuthenticationController getFaceAuthenticationController() {
        return component.faceAuthControllerInstance();
    }

    public AccountComponent getAccountComponent() {
        return component.appInfoApi();
    }

    /**
     * Uses the same accessor as getAccountComponent, so both return whatever appInfoApi gives.
     */
    public AccountComponent getAccountController() {
        return component.appInfoApi();
    }

    public AccountDatabase getAccountDatabase() {
        return component.core();
    }

    /**
     * Calls core() just as getAccountDatabase does, with the same AccountDatabase type.
     */
    public AccountDatabase getEncryptor() {
        return component.core();
    }

    public DeviceRecognition getDeviceRecognition() {
        return component.deviceRecognitionApi();
    }

    public AdditionalInfoRepository getDidSdkContainerRepository() {
        return component.updateAllAccounts();
    }

    public FingerprintAuthenticationListener getFingerprintListener() {
        return component.updatePendingAccounts();
    }

    public Persistence getPersistence() {
        return component.persistenceApi();
    }

    public PushAuthController getPushAuthController() {
        return component.pushAuthControllerApi();
    }

    /**
     * Another name for getPushAuthController; both call pushAuthControllerApi.
     */
    public PushAuthController getAuthController() {
        return component.pushAuthControllerApi();
    }

    public Logger getLogger() {
        return component.getDeviceDescription();
    }
}
