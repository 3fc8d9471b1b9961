/*
 * Builds, by hand, the objects the authentication code needs: storage, device identity,
 * encryption, notifications and the push, OTP, QR and inbox APIs. Most methods create a new
 * instance from their arguments on each call, and the small factory classes in this package call
 * them that way. The one stored value is the Context given to the constructor, which getContext
 * and provideOtpAuthenticationApi read. The result of provideEncryptedPersistence decides storage
 * further down: when it is null, provideSdkContainerRepository and provideConfigRepository both
 * pick their plain-preferences variant. provideAesKey turns a DeviceRecognition fingerprint into
 * the Key that provideCryptoRepository uses to build the account database.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.MasterKeyControlllerImpl;
import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManagerImp;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManagerImp;
import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManagerImp;
import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManager;
import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManagerImp;
import com.selrelix.selrelix_sdk.data.device.hardware.DeviceIDHardwareProviderImp;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepositoryLegacyImp;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepositorySecureImp;
import com.selrelix.selrelix_sdk.data.device.software.DeviceIDSoftwareProviderImp;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceFactory;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfoImp;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognitionFactory;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.symmetric.AesGcmBuilder;
import com.selrelix.selrelix_sdk.encryptor.legacy.api.EncryptorFactory;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandlerImpl;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.common.migration.AccountMigrationImpl;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.persistence.repository.ContainerAdditionalInfoRepository;
import com.selrelix.didm_auth.common.persistence.repository.EncryptedAdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;
import com.selrelix.didm_auth.face_auth.builders.PushNotificationBuilder;
import com.selrelix.didm_auth.inbox.TransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.inbox.TransactionInboxImpl;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.OtpAuthenticator;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPIImpl;
import com.selrelix.didm_auth.push_auth.PushNotifier2;
import com.selrelix.didm_auth.push_auth.PushNotifierImpl;
import com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor;
import com.selrelix.didm_auth.push_auth.compatibility.DefaultBusinessRequestProcessor;
import com.selrelix.didm_auth.push_auth.connection.SignedHttpConnection;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPIImpl;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;
import com.selrelix.didm_auth.remote.ChallengeSettingsProviderImpl;
import com.selrelix.didm_auth.remote.ResponseCodeExtractor;
import com.selrelix.didm_auth.remote.ResponseCodeParser;
import com.selrelix.didm_auth.utils.AppLogger;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;
import com.selrelix.didm_auth.utils.ToastNotifier;

import java.security.Key;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AiHandler;
import unnamed.AiHandlerImpl;
import unnamed.DeviceStateStore;
import com.google.gson.Gson;
import unnamed.PushTransactionHandler;
import unnamed.CryptoWrapper;
import unnamed.DeviceInfoRepository;
import unnamed.TransactionHandler;

public class AppModule {

    /**
     * Set once in the constructor. provideOtpAuthenticationApi has no Context parameter and reads
     * this field, while every other method that needs a Context takes one as an argument, so the
     * two can be different objects.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * getSystemService returns Object, so it is cast here. The manager is what
     * provideNotificationChannelHelper takes as its argument.
     */
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    public FilesHandler provideFilesHandler(Context context) {
        return new FilesHandlerImpl(context);
    }

    public MobileApplicationInfo provideMobileApplicationInfo(Context context) {
        return new MobileApplicationInfoImp(context);
    }

    public Logger provideAuthUtils() {
        return new AppLogger();
    }

    public MessageSink provideAppInfoProvider(Context context) {
        return new ToastNotifier(context);
    }

    /**
     * Opens the private "preferences" file. This plain store is separate from the
     * "preferences_encrypted" file that provideEncryptedPersistence opens. DeviceRecognition and
     * the legacy repositories are built on it.
     */
    public Persistence providePersistence(Context context) {
        return PersistenceFactory.getNewPersistenceInstance(
                context.getSharedPreferences("preferences", Context.MODE_PRIVATE), context);
    }

    public AiHandler provideAiHandler(AccountComponent accountComponent) {
        return new AiHandlerImpl(accountComponent);
    }

    public DeviceIDProvider provideDeviceIDProvider(Context context) {
        // The check is inclusive: API level Q and above get the software ID provider, and anything
        // lower gets the hardware one. For example, a device on API 28 falls into the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new DeviceIDSoftwareProviderImp(context);
        } else {
            return new DeviceIDHardwareProviderImp(context);
        }
    }

    /**
     * This manager and the device-info, general-info and push-provider managers below all take an
     * SdkContainerRepository, and provideRepositoryAggregate bundles the four. Whether they share
     * one repository depends on the caller.
     */
    public PersistenceBadgeNumberManager providePersistenceBadgeNumberManager(SdkContainerRepository sdkContainerRepository) {
        return new PersistenceBadgeNumberManagerImp(sdkContainerRepository);
    }

    public PersistenceDeviceInfoManager providePersistenceDeviceInfoManager(SdkContainerRepository sdkContainerRepository, DeviceIDProvider deviceIDProvider) {
        return new PersistenceDeviceInfoManagerImp(sdkContainerRepository, deviceIDProvider);
    }

    public PersistenceGeneralInfoManager providePersistenceGeneralInfoManager(SdkContainerRepository sdkContainerRepository,MobileApplicationInfo mobileApplicationInfo,
                                                                       DeviceRecognition deviceRecognition) {
        return new PersistenceGeneralInfoManagerImp(sdkContainerRepository, mobileApplicationInfo, deviceRecognition);

    }

    public PersistencePushProviderManager providePersistencePushProviderManager(SdkContainerRepository sdkContainerRepository, DeviceRecognition deviceRecognition) {
        return new PersistencePushProviderManagerImp(sdkContainerRepository, deviceRecognition);
    }

    // Falls back to the legacy repository when encrypted preferences are unavailable.
    public SdkContainerRepository provideSdkContainerRepository(Persistence persistence, PersistenceEncrypted encryptedPersistence, DeviceRecognition deviceRecognition, MobileApplicationInfo mobileApplicationInfo) {
        // The null here is what provideEncryptedPersistence returns when building the encrypted
        // preferences threw. The legacy branch needs the plain Persistence, DeviceRecognition and
        // the app info. The secure branch uses only the encrypted store and ignores the other
        // arguments.
        return (encryptedPersistence == null) ?
                new SdkContainerRepositoryLegacyImp(deviceRecognition, persistence, mobileApplicationInfo)
                : new SdkContainerRepositorySecureImp(encryptedPersistence);
    }

    public DeviceRecognition provideDeviceRecognition(Context context, Persistence persistence) {
        // The factory receives the plain Persistence, so a Persistence must exist before any
        // DeviceRecognition is built.
        return DeviceRecognitionFactory.getNewDeviceRecognitionInstance(context, persistence);
    }

    public AesGcmEncryptor provideAesGcmEncryptor() {
        return AesGcmBuilder.getNewAesGcmManagerInstance();
    }

    public AccountMigration provideMigrationHelper(Context context,
                                            ChallengeSettingsProvider remoteService) {
        return new AccountMigrationImpl(context, remoteService);
    }

    public AdditionalInfoRepository provideConfigRepository(
            Persistence persistence,
            PersistenceEncrypted encryptedPersistence,
            AccountDatabase accountDatabase,
            DeviceRecognition legacySymmetricalEncryptor
    ) {
        // Uses the same null test as provideSdkContainerRepository, so for a given
        // encrypted-persistence value both repositories choose the same kind of storage. When it
        // is null, the DeviceRecognition argument, the account database and the plain Persistence
        // go to EncryptedAdditionalInfoRepository. Otherwise ContainerAdditionalInfoRepository
        // gets only the encrypted store.
        return (encryptedPersistence == null) ?
                new EncryptedAdditionalInfoRepository(
                        legacySymmetricalEncryptor,
                        accountDatabase,
                        persistence
                )
                : new ContainerAdditionalInfoRepository(encryptedPersistence);
    }

    public NotificationBuilder provideNotificationBuilder(Logger logger, Persistence persistence, Context context) {
        return new PushNotificationBuilder(logger, persistence, context);
    }

    public TransactionInboxAPI provideTransactionInboxApi(Context context,
                                                   PushAuthController pushAuthController,
                                                   Persistence persistence,
                                                   TransactionFetcher fetcher) {
        return new TransactionInboxImpl(context, pushAuthController, persistence, fetcher);
    }

    public OTPAuthenticationAPI provideOtpAuthenticationApi(Persistence persistence,
                                                     DeviceRecognition deviceRecognition,
                                                     AccountDatabase accountDatabase,
                                                     AccountComponent accountComponent,
                                                     ChallengeSettingsProvider remoteService,
                                                     AiHandler aiHandler) {
        // Passes the module's stored context field, not a parameter, as the first constructor
        // argument.
        return new OtpAuthenticator(context, accountComponent, persistence, accountDatabase, deviceRecognition, remoteService, aiHandler);
    }

    public PushAuthenticationAPI providePushAuthenticationApi(PushAuthController pushAuthController,
                                                       Persistence persistence) {
        return new PushAuthenticationAPIImpl(pushAuthController, persistence);
    }

    public PushNotifier2 provideNotificationChannelHelper(NotificationManager notificationManager) {
        return new PushNotifierImpl(notificationManager);
    }

    public BusinessRequestProcessor provideCompatibilityPushAuth(Context context,
                                                          AccountComponent accountComponent,
                                                          RegistrationService registrationService,
                                                          AccountDatabase accountDatabase) {
        return new DefaultBusinessRequestProcessor(context, accountComponent, registrationService, accountDatabase);
    }

    public QRCodeAuthenticationAPI provideQrCodeAuthenticationApi(Context context,
                                                           Persistence persistence,
                                                           QRCodeTransactionDelegate qrCodeTransactionDelegate) {

        return new QRCodeAuthenticationAPIImpl(persistence, qrCodeTransactionDelegate);
    }

    public ChallengeSettingsProvider provideRemoteDataSource(AccountDatabase accountDatabase, AccountComponent accountComponent) {
        return new ChallengeSettingsProviderImpl(accountDatabase, accountComponent);
    }

    public ResponseCodeParser provideRemoteClient(Logger authUtils) {
        // A new Gson is created for every parser; none is shared between calls.
        Gson jsonMapper = new Gson();
        return new ResponseCodeExtractor(authUtils, jsonMapper);
    }

    public DeviceInfoRepository provideRepositoryAggregate(PersistenceBadgeNumberManager persistenceBadgeNumberManager, PersistenceDeviceInfoManager persistenceDeviceInfoManager, PersistenceGeneralInfoManager persistenceGeneralInfoManager, PersistencePushProviderManager persistencePushProviderManager) {
        // Combines the four persistence managers into one DeviceStateStore, which is returned as
        // the DeviceInfoRepository type.
        return new DeviceStateStore(persistenceBadgeNumberManager, persistenceDeviceInfoManager, persistenceGeneralInfoManager, persistencePushProviderManager);
    }

    public AccountDatabase provideCryptoRepository(Context context, DeviceRecognition deviceRecognition,
                                            FilesHandler fileHandler, Key aesKey,
                                            AesGcmEncryptor aesGcmEncryptor) {
        // The symmetric encryptor must be created first, because the asymmetric one is built from
        // it together with the context and file handler. aesKey is usually the result of
        // provideAesKey.
        SymmetricalEncryptor symmetricalEncryptor = EncryptorFactory.getSymmetricEncryptor(aesKey);
        AsymmetricalEncryptor asymmetricEncryptor = EncryptorFactory.getAsymmetricEncryptor(context, symmetricalEncryptor, fileHandler);
        // CryptoWrapper bundles DeviceRecognition, both legacy encryptors and the AES-GCM
        // encryptor, and it is the object returned as the AccountDatabase.
        return new CryptoWrapper(deviceRecognition, symmetricalEncryptor, asymmetricEncryptor, aesGcmEncryptor);
    }

    // Prefers the legacy fingerprint key when one is stored.
    public Key provideAesKey(DeviceRecognition deviceRecognition) {
        Key aesKey;
        String legacyOTPKey = deviceRecognition.getLegacyFingerprintKey();
        // TextUtils.isEmpty is true for both null and a zero-length string. If the legacy key is
        // null, the device fingerprint key is decoded instead. Both keys are decoded as hex
        // strings by getAesKeyFromHexaString.
        if (TextUtils.isEmpty(legacyOTPKey))
            aesKey = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
        else
            aesKey = AESKeysGenerator.getAesKeyFromHexaString(legacyOTPKey);

        return aesKey;
    }

    public TransactionHandler provideSessionManager(AccountDatabase accountDatabase,
                                             DeviceRecognition deviceRecognition,
                                             Persistence persistence,
                                             Logger logger,
                                             AccountComponent accountComponent,
                                             HttpClient httpClient,
                                             MessageSink messageSink,
                                             AdditionalInfoRepository additionalInfoRepository) {

        // A new SignedHttpConnection is built on each call from the account component's client
        // info, the account database and the HTTP client. It goes only to the
        // PushTransactionHandler created on the next line.
        SignedHttpConnection httpConnection = new SignedHttpConnection(accountComponent.getClientInfo(), accountDatabase, httpClient);
        return new PushTransactionHandler(accountDatabase, deviceRecognition, persistence, logger, httpConnection, messageSink, additionalInfoRepository);
    }

    // Returns null when encrypted preferences cannot be created.
    public PersistenceEncrypted provideEncryptedPersistence(Context context) {
        try {
            // Creating the master-key controller and the "preferences_encrypted" store both happen
            // inside the try. A failure in either step takes the same catch path.
            MasterKeyControlllerImpl masterKeyControllerImpl = new MasterKeyControlllerImpl(context);
            return PersistenceFactory.getNewPersistenceEncryptedInstance(masterKeyControllerImpl.generateEncryptedSharedPreferences("preferences_encrypted"));
        } catch (Exception e) {
            // The catch takes any Exception, not just one failure type, and logs its message
            // before the method returns null, which sends callers down the legacy storage
            // branches.
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),"sharedPreferences",e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }
}
