/*
 * Assembles the SDK's authentication object graph behind one component. Builder collects three
 * modules. build() checks that an OtpModule was set, defaults the other two, and passes all three
 * to AuthComponentImpl. That constructor stores the modules and runs initialize(), which assigns
 * every Provider field in dependency order and wraps most of them in
 * DoubleCheckProvider.doubleCheck. Accessors then either return a provider's get() or call a
 * static provide* method, often through create* helpers that rebuild their inputs on every call.
 * The constructor is private and only build() calls it, so no accessor can run before initialize()
 * has finished.
 */
package com.selrelix.didm_auth.dependencyinjection.components;

import android.app.NotificationManager;
import android.content.Context;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.update.AccountUpdater;
import com.selrelix.didm_auth.dependencyinjection.modules.AesGcmEncryptorProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.OtpModule;
import com.selrelix.didm_auth.dependencyinjection.modules.ChallengeOtpApiFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.ChallengeProviderFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.CommonServiceProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.ConnectionFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.MessageSinkProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.ContextFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.DeviceIdProviderFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.DidmAuthServicesModule;
import com.selrelix.didm_auth.dependencyinjection.modules.DeviceRecognitionProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.EncryptedPersistenceFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.EncryptorFactory2;
import com.selrelix.didm_auth.dependencyinjection.modules.FaceAuthModule;
import com.selrelix.didm_auth.dependencyinjection.modules.FaceAuthenticationApiProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.FaceAuthenticationControllerProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.FaceIdFilesProviderFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.FaceIdPersistenceFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.FilesHandlerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.FingerprintAuthenticatorProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.InboxServiceProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.AesKeyProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.KeyRecognizerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.MigrationServiceProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.NetworkControllerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.NotificationBuilderFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.NotificationManagerProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.OfflineAuthenticationFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.OtpAuthenticationApiFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.PersistenceBadgeNumberManagerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.PersistenceDeviceInfoManagerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.PersistenceGeneralInfoManagerProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PersistenceManagersProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PersistenceProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PushAuthCompatProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PushAuthControllerProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PushAuthFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.PushAuthenticationApiFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.PushNotifierProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.PushProviderManagerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.QrAuthenticationFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.QrControllerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.RemoteServiceFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.RegistrationControllerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.SdkContainerRepositoryFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.AuthServiceFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.AuthServiceFactory2;
import com.selrelix.didm_auth.dependencyinjection.modules.AuthSessionFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.AccountRepositoryProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.ApplicationInfoFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.SessionManagerProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.TokensControllerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.TransactionInboxFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.UpdateControllerFactory;
import com.selrelix.didm_auth.dependencyinjection.modules.UploadUserFaceProvider;
import com.selrelix.didm_auth.dependencyinjection.modules.UtilsFactory;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.files.FaceIdFilesProvider;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;
import com.selrelix.didm_auth.inbox.TransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.push_auth.PushNotifier2;
import com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.security.Key;
import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.OtpCalculator;
import unnamed.InboxService;
import unnamed.OfflineVerifier;
import unnamed.DeviceInfoRepository;
import unnamed.AiHandler;
import unnamed.TransactionHandler;
import unnamed.DoubleCheckProvider;
import unnamed.Preconditions;

/**
 * Entry point for the component. The only way to get a FullAuthComponent here is
 * builder().build().
 */
public final class AuthComponentFactory {

  /**
   * Private, so builder() is the only way in.
   */
  private AuthComponentFactory() {}

  /**
   * Each call returns a new Builder with all three modules still null. Separate builders share
   * nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three modules until build(). Each field stays null until its setter is called or
   * build() supplies a default.
   */
  public static final class Builder {
    private DidmAuthServicesModule authModule;

    private FaceAuthModule sdkModule;

    private OtpModule appModule;

    private Builder() {
    }

    public FullAuthComponent build() {
      // appModule has no default. It is passed to Preconditions.checkBuilderRequirement with its
      // class before the other modules are defaulted, so a missing appModule is dealt with there
      // first.
      Preconditions.checkBuilderRequirement(appModule, OtpModule.class);
      // The default is written back into the builder's field. A second build() on the same builder
      // therefore reuses this DidmAuthServicesModule instead of creating another one.
      if (authModule == null) {
        this.authModule = new DidmAuthServicesModule();
      }
      // Same write-back as above, so repeated builds share one FaceAuthModule.
      if (sdkModule == null) {
        this.sdkModule = new FaceAuthModule();
      }
      // Arguments follow the constructor's order: appModule, authModule, sdkModule. Each build()
      // makes a new AuthComponentImpl with its own provider fields, even when the modules are
      // shared.
      return new AuthComponentFactory.AuthComponentImpl(appModule, authModule, sdkModule);
    }

    /**
     * Value goes through Preconditions.checkNotNull before it is stored. A second call replaces
     * the first.
     */
    public Builder setAuthModule(DidmAuthServicesModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      // Returning this lets setters be chained before build().
      return this;
    }

    /**
     * Value goes through Preconditions.checkNotNull before it is stored. A second call replaces
     * the first.
     */
    public Builder setSdkModule(FaceAuthModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Value goes through Preconditions.checkNotNull before it is stored. build() needs this one.
     */
    public Builder setAppModule(OtpModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

  }

  /**
   * Holds the provider fields and answers each accessor. Fields typed Provider are filled once in
   * initialize(). The create* helpers call their factory again on every use and keep nothing.
   */
  private static final class AuthComponentImpl implements FullAuthComponent {
    /**
     * Kept for accessors and create* helpers after construction. initialize() receives the same
     * three objects as parameters.
     */
    private final OtpModule appModule;

    private final DidmAuthServicesModule authModule;

    private final FaceAuthModule sdkModule;

    private final AuthComponentFactory.AuthComponentImpl self = this;

    /**
     * Used only to build other providers in initialize(). Helpers and accessors call
     * ContextFactory.provideContext(appModule) directly instead.
     */
    private Provider<Context> context;

    /**
     * Read by almost every accessor and helper, so it must be assigned before any of them can run.
     */
    private Provider<Persistence> persistence;

    /**
     * Feeds accountDatabase and createUploadHelper. It is built from deviceRecognition.
     */
    private Provider<Key> secretKey;

    private Provider<AesGcmEncryptor> aesGcmEncryptor;

    /**
     * Not wrapped in DoubleCheckProvider.doubleCheck. Its only consumer is accountDatabase.
     */
    private Provider<FilesHandler> filesHandler;

    /**
     * Combines context, deviceRecognition, filesHandler, secretKey and aesGcmEncryptor. It is
     * returned directly by core().
     */
    private Provider<AccountDatabase> accountDatabase;

    private Provider<PersistenceEncrypted> encryptedPersistence;

    private Provider<DeviceRecognition> deviceRecognition;

    private Provider<TokensControllerCore> tokensController;

    /**
     * Built by AuthServiceFactory2 and passed into many providers and accessors. appInfoApi()
     * returns it as it is.
     */
    private Provider<AccountComponent> accountComponent;

    private Provider<MobileApplicationInfo> mobileAppInfo;

    /**
     * The four Persistence*Manager providers below all take this repository.
     */
    private Provider<SdkContainerRepository> sdkContainerRepository;

    private Provider<PersistenceBadgeNumberManager> badgeNumberManager;

    private Provider<DeviceIDProvider> deviceIdProvider;

    private Provider<PersistenceDeviceInfoManager> deviceInfoManager;

    private Provider<PersistenceGeneralInfoManager> generalInfoManager;

    private Provider<PersistencePushProviderManager> pushProviderManager;

    /**
     * Combines the four manager providers. It is passed to commonApi, createRegistration and
     * createUpdateApi.
     */
    private Provider<DeviceInfoRepository> deviceInfoRepository;

    /**
     * Shared by transactionHandler, inboxService and qrCodeTransactionDelegate. createRegistration
     * calls ConnectionFactory.provideConnection instead of reading it.
     */
    private Provider<HttpClient> httpClient;

    /**
     * Its only consumer is migrationManager. createRemoteApi builds the same type through
     * RemoteServiceFactory.provideRemoteService instead.
     */
    private Provider<ChallengeSettingsProvider> challengeSettingsProvider;

    /**
     * Read only by createInboxApi, which commonApi reaches through createTransactionInbox.
     */
    private Provider<InboxService> inboxService;

    private Provider<AccountMigration> migrationManager;

    /**
     * Feeds faceIdFilesProvider and faceIdPersistence. getDeviceDescription() bypasses it.
     */
    private Provider<Logger> logger;

    private Provider<FaceIdFilesProvider> faceIdFilesProvider;

    private Provider<UploadUserFaceFactory> uploadFaceFactory;

    private Provider<MessageSink> messageSink;

    /**
     * Feeds faceAuthController only. faceAuthentication() uses createFaceIdPersistence() instead.
     */
    private Provider<FaceIdPersistence> faceIdPersistence;

    private Provider<AdditionalInfoRepository> additionalInfoRepository;

    /**
     * Returned by faceAuthControllerInstance() and also passed into commonApi() and
     * faceAuthentication().
     */
    private Provider<FaceAuthenticationController> faceAuthController;

    private Provider<NotificationManager> notificationManager;

    /**
     * Its only consumer is pushAuthController. createPushNotifier builds the separate PushNotifier
     * type.
     */
    private Provider<PushNotifier2> pushNotifier2;

    /**
     * Built by AuthSessionFactory. Its only consumer is pushAuthController.
     */
    private Provider<TransactionHandler> transactionHandler;

    /**
     * Shared by pushAuthController and qrCodeTransactionDelegate, and returned by
     * updatePendingAccounts().
     */
    private Provider<FingerprintAuthenticationListener> fingerprintCallback;

    /**
     * Used by createTransactionInbox, commonApi, pushAuthentication and pushAuthControllerApi.
     */
    private Provider<PushAuthController> pushAuthController;

    /**
     * Used only by buildUpdateRequest().
     */
    private Provider<QRCodeTransactionDelegate> qrCodeTransactionDelegate;

    /**
     * The module fields are set before initialize(), and initialize() fills every provider before
     * the constructor returns. Any later accessor call therefore finds non-null fields.
     */
    private AuthComponentImpl(OtpModule appModuleParam, DidmAuthServicesModule authModuleParam,
        FaceAuthModule sdkModuleParam) {
      this.appModule = appModuleParam;
      this.authModule = authModuleParam;
      this.sdkModule = sdkModuleParam;
      initialize(appModuleParam, authModuleParam, sdkModuleParam);

    }

    /**
     * Built per call with direct factory calls, not through the faceIdPersistence provider field.
     * Each call yields its own result.
     */
    private FaceIdPersistence createFaceIdPersistence() {
      // The MessageSink and Logger come from direct factory calls, not from the messageSink and
      // logger providers, so they are built afresh each time.
      return FaceIdPersistenceFactory.provideFaceIdPersistence(sdkModule, persistence.get(), createMessageSink(), UtilsFactory.provideUtils(appModule));
    }

    /**
     * Every call builds a new NetworkController and calls tokensControllerApi() and
     * ConnectionFactory.provideConnection once each. It is used by commonApi,
     * createPushCompatibility and detectId.
     */
    private RegistrationService createRegistration() {
      return RegistrationControllerFactory.provideRegistrationController(authModule, ContextFactory.provideContext(appModule), deviceRecognition.get(), accountDatabase.get(), accountComponent.get(), persistence.get(), createNetworkController(), this.tokensControllerApi(), deviceInfoRepository.get(), ConnectionFactory.provideConnection(authModule));
    }

    /**
     * Called by createFaceIdPersistence, so each FaceIdPersistence gets its own sink.
     */
    private MessageSink createMessageSink() {
      return MessageSinkProvider.provideMessageSink(appModule, ContextFactory.provideContext(appModule));
    }

    /**
     * Nests createRegistration(). Each call therefore also builds a RegistrationService, with its
     * own NetworkController and tokens controller.
     */
    private BusinessRequestProcessor createPushCompatibility() {
      return PushAuthCompatProvider.providePushAuthCompat(appModule, ContextFactory.provideContext(appModule), accountComponent.get(), createRegistration(), accountDatabase.get());
    }

    /**
     * Used only by otpAuthentication().
     */
    private AiHandler createDeviceState() {
      return SessionManagerProvider.provideSessionManager(appModule, accountComponent.get());
    }

    /**
     * Reads inboxService, which is assigned near the end of initialize(). It is only reached
     * through commonApi after construction.
     */
    private TransactionFetcher createInboxApi() {
      return InboxServiceProvider.provideInboxService(authModule, persistence.get(), inboxService.get());
    }

    /**
     * Takes secretKey and deviceRecognition. Used only by getOfflineAuthenticationApi().
     */
    private OfflineVerifier createUploadHelper() {
      return KeyRecognizerFactory.provideKeyRecognizer(appModule, secretKey.get(), deviceRecognition.get());
    }

    /**
     * Used only by getChallengeOtpApi().
     */
    private OtpCalculator createPushHelper() {
      return ChallengeProviderFactory.provideChallengeProvider(appModule, accountComponent.get());
    }

    private TransactionInboxAPI createTransactionInbox() {
      // Needs pushAuthController.get() plus a fresh TransactionFetcher on each call.
      return TransactionInboxFactory.provideTransactionInbox(appModule, ContextFactory.provideContext(appModule), pushAuthController.get(), persistence.get(), createInboxApi());
    }

    /**
     * Called by createRegistration and createUpdateApi, so each of those gets its own controller.
     */
    private NetworkController createNetworkController() {
      return NetworkControllerFactory.provideNetworkController(authModule, deviceRecognition.get());
    }

    /**
     * Uses RemoteServiceFactory.provideRemoteService rather than the challengeSettingsProvider
     * field. Used by otpAuthentication() and detectId().
     */
    private ChallengeSettingsProvider createRemoteApi() {
      return RemoteServiceFactory.provideRemoteService(appModule, accountDatabase.get(), accountComponent.get());
    }

    /**
     * Passes sdkModule to the notifier but appModule to the builder it creates. Each call also
     * builds a new NotificationBuilder.
     */
    private PushNotifier createPushNotifier() {
      return PushNotifierProvider.providePushNotifier(sdkModule, ContextFactory.provideContext(appModule), createNotificationBuilder());
    }

    /**
     * Takes the same inputs as createRegistration except the connection. It likewise builds a new
     * NetworkController and calls tokensControllerApi() once.
     */
    private AccountUpdater createUpdateApi() {
      return UpdateControllerFactory.provideUpdateController(authModule, ContextFactory.provideContext(appModule), deviceRecognition.get(), accountDatabase.get(), accountComponent.get(), persistence.get(), createNetworkController(), this.tokensControllerApi(), deviceInfoRepository.get());
    }

    private NotificationBuilder createNotificationBuilder() {
      return NotificationBuilderFactory.provideNotificationBuilder(appModule, UtilsFactory.provideUtils(appModule), persistence.get(), ContextFactory.provideContext(appModule));
    }

    // Builds the provider graph in dependency order; each provider is set before it is passed on.
    private void initialize(final OtpModule appModuleParam, final DidmAuthServicesModule authModuleParam,
        final FaceAuthModule sdkModuleParam) {
      // First assignment: most providers below take context.
      this.context = ContextFactory.create(appModuleParam);
      // Needs context, which is assigned on the line above.
      this.persistence = DoubleCheckProvider.doubleCheck(PersistenceProvider.create(appModuleParam, context));
      // Takes persistence, so it must follow that line. Many later providers take
      // deviceRecognition.
      this.deviceRecognition = DoubleCheckProvider.doubleCheck(DeviceRecognitionProvider.create(appModuleParam, context, persistence));
      // Not wrapped in DoubleCheckProvider.doubleCheck.
      this.filesHandler = FilesHandlerFactory.create(appModuleParam, context);
      // Takes deviceRecognition, so it must follow that line.
      this.secretKey = DoubleCheckProvider.doubleCheck(AesKeyProvider.create(appModuleParam, deviceRecognition));
      // Takes only the module, so its position matters only in that it precedes accountDatabase.
      this.aesGcmEncryptor = DoubleCheckProvider.doubleCheck(AesGcmEncryptorProvider.create(appModuleParam));
      // All five providers it takes are already assigned. Moved above secretKey, it would receive
      // that field while it is still null.
      this.accountDatabase = DoubleCheckProvider.doubleCheck(EncryptorFactory2.create(appModuleParam, context, deviceRecognition, filesHandler, secretKey, aesGcmEncryptor));
      // Needs only context. It must precede accountComponent, sdkContainerRepository and
      // additionalInfoRepository, which take it.
      this.encryptedPersistence = DoubleCheckProvider.doubleCheck(EncryptedPersistenceFactory.create(appModuleParam, context));
      // Not wrapped in DoubleCheckProvider.doubleCheck. This field only feeds accountComponent.
      // Accessors and helpers call tokensControllerApi() instead.
      this.tokensController = TokensControllerFactory.create(authModuleParam, persistence, accountDatabase, deviceRecognition);
      // Takes tokensController and encryptedPersistence, so it must come after both.
      this.accountComponent = DoubleCheckProvider.doubleCheck(AuthServiceFactory2.create(authModuleParam, context, accountDatabase, persistence, encryptedPersistence, deviceRecognition, tokensController));
      this.mobileAppInfo = DoubleCheckProvider.doubleCheck(ApplicationInfoFactory.create(appModuleParam, context));
      // Needs mobileAppInfo from the line above.
      this.sdkContainerRepository = DoubleCheckProvider.doubleCheck(SdkContainerRepositoryFactory.create(appModuleParam, persistence, encryptedPersistence, deviceRecognition, mobileAppInfo));
      // This and the next four lines depend on sdkContainerRepository. deviceInfoManager also
      // needs deviceIdProvider, so that one must come first.
      this.badgeNumberManager = DoubleCheckProvider.doubleCheck(PersistenceBadgeNumberManagerFactory.create(appModuleParam, sdkContainerRepository));
      this.deviceIdProvider = DoubleCheckProvider.doubleCheck(DeviceIdProviderFactory.create(appModuleParam, context));
      this.deviceInfoManager = DoubleCheckProvider.doubleCheck(PersistenceDeviceInfoManagerFactory.create(appModuleParam, sdkContainerRepository, deviceIdProvider));
      this.generalInfoManager = DoubleCheckProvider.doubleCheck(PersistenceGeneralInfoManagerProvider.create(appModuleParam, sdkContainerRepository, mobileAppInfo, deviceRecognition));
      this.pushProviderManager = DoubleCheckProvider.doubleCheck(PushProviderManagerFactory.create(appModuleParam, sdkContainerRepository, deviceRecognition));
      // Needs all four managers, so it cannot move above any of them.
      this.deviceInfoRepository = DoubleCheckProvider.doubleCheck(PersistenceManagersProvider.create(appModuleParam, badgeNumberManager, deviceInfoManager, generalInfoManager, pushProviderManager));
      // Takes accountComponent, so it cannot move above that assignment. Not wrapped in
      // DoubleCheckProvider.doubleCheck.
      this.challengeSettingsProvider = RemoteServiceFactory.create(appModuleParam, accountDatabase, accountComponent);
      // Takes challengeSettingsProvider from the line above.
      this.migrationManager = DoubleCheckProvider.doubleCheck(MigrationServiceProvider.create(appModuleParam, context, challengeSettingsProvider));
      // Not wrapped in DoubleCheckProvider.doubleCheck. The next line and faceIdPersistence take
      // it.
      this.logger = UtilsFactory.create(appModuleParam);
      this.faceIdFilesProvider = FaceIdFilesProviderFactory.create(sdkModuleParam, context, logger);
      // Needs faceIdFilesProvider from the line above.
      this.uploadFaceFactory = UploadUserFaceProvider.create(sdkModuleParam, accountDatabase, deviceRecognition, faceIdFilesProvider);
      this.messageSink = MessageSinkProvider.create(appModuleParam, context);
      // Needs messageSink and logger, both assigned above.
      this.faceIdPersistence = FaceIdPersistenceFactory.create(sdkModuleParam, persistence, messageSink, logger);
      // Must precede faceAuthController, transactionHandler, pushAuthController and
      // qrCodeTransactionDelegate, which all take it.
      this.additionalInfoRepository = DoubleCheckProvider.doubleCheck(AccountRepositoryProvider.create(appModuleParam, persistence, encryptedPersistence, accountDatabase, deviceRecognition));
      // Needs uploadFaceFactory, faceIdPersistence and additionalInfoRepository, all assigned in
      // the preceding lines.
      this.faceAuthController = DoubleCheckProvider.doubleCheck(FaceAuthenticationControllerProvider.create(sdkModuleParam, context, persistence, accountDatabase, uploadFaceFactory, faceIdPersistence, additionalInfoRepository));
      this.notificationManager = NotificationManagerProvider.create(appModuleParam, context);
      // Needs notificationManager from the line above.
      this.pushNotifier2 = PushAuthFactory.create(appModuleParam, notificationManager);
      // Assigned late but before its three users: transactionHandler, inboxService and
      // qrCodeTransactionDelegate.
      this.httpClient = ConnectionFactory.create(authModuleParam);
      // Takes nine arguments: the module and eight providers, all assigned earlier, including
      // httpClient from the line above.
      this.transactionHandler = AuthSessionFactory.create(appModuleParam, accountDatabase, deviceRecognition, persistence, logger, accountComponent, httpClient, messageSink, additionalInfoRepository);
      // Only context is needed, but it must precede pushAuthController and
      // qrCodeTransactionDelegate.
      this.fingerprintCallback = DoubleCheckProvider.doubleCheck(FingerprintAuthenticatorProvider.create(authModuleParam, context));
      // Needs transactionHandler and fingerprintCallback from the two steps above, and
      // pushNotifier2.
      this.pushAuthController = DoubleCheckProvider.doubleCheck(PushAuthControllerProvider.create(authModuleParam, context, accountDatabase, persistence, pushNotifier2, transactionHandler, fingerprintCallback, additionalInfoRepository));
      // Comes after pushAuthController but does not take it. Its inputs were all ready by the
      // httpClient line.
      this.inboxService = DoubleCheckProvider.doubleCheck(AuthServiceFactory.create(authModuleParam, accountComponent, accountDatabase, deviceRecognition, httpClient));
      // Shares fingerprintCallback, httpClient, messageSink and additionalInfoRepository with the
      // providers above.
      this.qrCodeTransactionDelegate = DoubleCheckProvider.doubleCheck(QrControllerFactory.create(authModuleParam, context, accountDatabase, persistence, accountComponent, fingerprintCallback, httpClient, messageSink, additionalInfoRepository));
    }

    /**
     * Builds a new offline API on every call. createUploadHelper supplies it with secretKey and
     * deviceRecognition.
     */
    @Override
    public OfflineAuthenticationAPI getOfflineAuthenticationApi() {
      return OfflineAuthenticationFactory.provideOfflineAuthenticationApi(appModule, createUploadHelper());
    }

    @Override
    public QRCodeAuthenticationAPI buildUpdateRequest() {
      // Takes qrCodeTransactionDelegate, the last provider assigned in initialize().
      return QrAuthenticationFactory.provideQrCodeAuthenticationApi(appModule, ContextFactory.provideContext(appModule), persistence.get(), qrCodeTransactionDelegate.get());
    }

    /**
     * One call makes four TokensControllerFactory.provideTokensController calls:
     * createRegistration, createUpdateApi, the direct tokensControllerApi(), and the
     * createRegistration inside createPushCompatibility. It also makes three NetworkController
     * builds, through both registrations and the updater.
     */
    @Override
    public DidAuthFacade commonApi() {
      return CommonServiceProvider.provideCommonService(authModule, ContextFactory.provideContext(appModule), persistence.get(), accountComponent.get(), accountDatabase.get(), deviceRecognition.get(), createRegistration(), createUpdateApi(), faceAuthController.get(), pushAuthController.get(), createTransactionInbox(), createPushCompatibility(), this.tokensControllerApi(), createPushNotifier(), deviceInfoRepository.get());
    }

    /**
     * Returns the encryptedPersistence provider's value.
     */
    @Override
    public PersistenceEncrypted persistenceEncrypted() {
      return encryptedPersistence.get();
    }

    /**
     * Builds a new API per call around the pushAuthController provider's value.
     */
    @Override
    public PushAuthenticationAPI pushAuthentication() {
      return PushAuthenticationApiFactory.providePushAuthenticationApi(appModule, pushAuthController.get(), persistence.get());
    }

    /**
     * Despite its name, it only returns fingerprintCallback.get().
     */
    @Override
    public FingerprintAuthenticationListener updatePendingAccounts() {
      return fingerprintCallback.get();
    }

    /**
     * createRemoteApi() and createDeviceState() run on every call, so each OTP API gets fresh
     * helpers.
     */
    @Override
    public OTPAuthenticationAPI otpAuthentication() {
      return OtpAuthenticationApiFactory.provideOtpAuthenticationApi(appModule, persistence.get(), deviceRecognition.get(), accountDatabase.get(), accountComponent.get(), createRemoteApi(), createDeviceState());
    }

    /**
     * Returns the same provider value that commonApi() and faceAuthentication() receive.
     */
    @Override
    public FaceAuthenticationController faceAuthControllerInstance() {
      return faceAuthController.get();
    }

    @Override
    public Logger getDeviceDescription() {
      // Calls the factory directly instead of using logger.
      return UtilsFactory.provideUtils(appModule);
    }

    /**
     * createPushHelper() runs on every call.
     */
    @Override
    public ChallengeOtpApi getChallengeOtpApi() {
      return ChallengeOtpApiFactory.provideChallengeOtpApi(appModule, accountComponent.get(), createPushHelper());
    }

    /**
     * Calls the factory directly on every use rather than reading tokensController.
     */
    @Override
    public TokensControllerCore tokensControllerApi() {
      return TokensControllerFactory.provideTokensController(authModule, persistence.get(), accountDatabase.get(), deviceRecognition.get());
    }

    /**
     * Counting the four tokens controller calls inside commonApi() and one more from the extra
     * createRegistration(), each call reaches provideTokensController five times.
     */
    @Override
    public DetectID detectId() {
      // Calls commonApi() again, so each DetectID gets its own DidAuthFacade chain.
      return new DetectID(ContextFactory.provideContext(appModule), persistence.get(), this.commonApi(), accountComponent.get(), createRegistration(), deviceRecognition.get(), accountDatabase.get(), createRemoteApi());
    }

    @Override
    public AccountDatabase core() {
      return accountDatabase.get();
    }

    /**
     * Mixes the shared faceAuthController with a FaceIdPersistence built for this call only.
     */
    @Override
    public FaceAuthenticationAPI faceAuthentication() {
      return FaceAuthenticationApiProvider.provideFaceAuthenticationApi(sdkModule, persistence.get(), faceAuthController.get(), createFaceIdPersistence());
    }

    @Override
    public AdditionalInfoRepository updateAllAccounts() {
      // Returns the additionalInfoRepository provider's value.
      return additionalInfoRepository.get();
    }

    /**
     * Returns the migrationManager provider's value, built from challengeSettingsProvider.
     */
    @Override
    public AccountMigration migrationApi() {
      return migrationManager.get();
    }

    /**
     * Returns the deviceRecognition provider, the same one passed to most other providers.
     */
    @Override
    public DeviceRecognition deviceRecognitionApi() {
      return deviceRecognition.get();
    }

    @Override
    public PushAuthController pushAuthControllerApi() {
      // Returns the same controller that push, inbox and common APIs receive.
      return pushAuthController.get();
    }

    @Override
    public Persistence persistenceApi() {
      // Returns the persistence provider's value, the first provider assigned after context.
      return persistence.get();
    }

    /**
     * Returns the accountComponent provider's value, not application metadata from mobileAppInfo.
     */
    @Override
    public AccountComponent appInfoApi() {
      return accountComponent.get();
    }
  }
}
