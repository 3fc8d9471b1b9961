/*
 * Copies accounts from a repository over plain Persistence into stores over PersistenceEncrypted,
 * and records for each account whether the copy can be read back. needsMigration reads the source
 * accounts and their Is-Migrated- flags. migrate walks the source accounts. For each one it builds
 * an AccountContainer from the key pair, token and factor switches, stores it, looks it up again
 * and writes the flag. It then passes every account in the encrypted repository to
 * DetectID.updateGlobalConfig. Accounts left unflagged keep needsMigration true, so a later
 * migrate call handles them again.
 */
package com.selrelix.didm_auth.common.migration;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.account.usecases.AccountRepository;
import com.selrelix.didm_auth.common.account.usecases.AccountRepositoryImpl;
import com.selrelix.didm_auth.common.account.usecases.ControllerTokenUseCase;
import com.selrelix.didm_auth.common.account.usecases.EncryptedAccountStore;
import com.selrelix.didm_auth.common.account.usecases.TokenDefinitionUseCase;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.didm_auth.common.registration.payload.response.Definition;
import com.selrelix.didm_auth.common.registration.payload.response.SeedHashModel;
import com.selrelix.didm_auth.common.registration.payload.response.ServiceDefinition;
import com.selrelix.didm_auth.common.registration.payload.response.TimeStep;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.dependencyinjection.components.AuthComponent;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;
import com.selrelix.token.tokens.api.Token;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.AuthenticationFactor;
import unnamed.ChallengeOtpParameters;
import unnamed.ComponentProvider3;
import unnamed.ErrorMessages;

public class AccountMigrationImpl implements AccountMigration {

  /**
   * The full flag key is this prefix plus the account identifier, for example "Is-Migrated-" +
   * "abc" gives "Is-Migrated-abc".
   */
  public static final String MIGRATED_PREFIX = "Is-Migrated-";
  /**
   * Status texts written into each AdditionalDefinition. toStatusText chooses between them.
   */
  private static final String ACTIVE_STATUS = "ACTIVE";
  private static final String INACTIVE_STATUS = "INACTIVE";
  private final Context context;
  private final ChallengeSettingsProvider remoteCallback;
  private final Persistence persistence;
  private final AccountDatabase storage;
  private final DeviceRecognition deviceRecognition;
  /**
   * Source of the accounts to migrate, built over the plain persistence.
   */
  private final AccountRepository accountRepository;
  /**
   * Supplies keys, tokens and challenge parameters for each account. migrate passes it to
   * buildAccountContainer.
   */
  private final ControllerTokenUseCase keyManager;

  public AccountMigrationImpl(Context context, ChallengeSettingsProvider remoteCallback) {
    this.context = context;
    this.remoteCallback = remoteCallback;
    AuthComponent component =
        ComponentProvider3.getComponent(this.context);
    this.persistence = component.persistenceApi();
    this.storage = component.core();
    this.deviceRecognition = component.deviceRecognitionApi();
    TokensControllerCore tokensController = component.tokensControllerApi();
    this.accountRepository =
        new AccountRepository(this.context, this.persistence, this.storage, this.deviceRecognition);
    this.keyManager =
        new ControllerTokenUseCase(
            this.deviceRecognition, this.storage, this.persistence, tokensController);
  }

  private AdditionalDefinition createAdditionalDefinition(
      int iconId, String name, String status, Definition definition) {
    AdditionalDefinition additionalDefinition = new AdditionalDefinition();
    additionalDefinition.setId(iconId);
    additionalDefinition.setName(name);
    additionalDefinition.setStatus(status);
    additionalDefinition.setDefinition(definition);
    return additionalDefinition;
  }

  private String toStatusText(boolean isActive) {
    return isActive ? ACTIVE_STATUS : INACTIVE_STATUS;
  }

  private boolean isMigrated(String identifier) {
    // A missing flag reads as false, so an account that was never handled counts as not migrated.
    return persistence.get(MIGRATED_PREFIX + identifier, false);
  }

  /**
   * Returns null when no key pair exists for the identifier, which makes migrate skip the account
   * without writing its flag. keyManager is taken as a parameter rather than from the field.
   */
  AccountContainer buildAccountContainer(
      Account account,
      String identifier,
      ControllerTokenUseCase keyManager) {
    if (keyManager.hasKeyPair(identifier)) {
      PublicKey serverPublicKey = keyManager.getServerPublicKey(identifier);
      Token token = keyManager.getToken(account);
      PublicKey publicKey = keyManager.getPublicKey(identifier);
      PrivateKey privateKey = keyManager.getPrivateKey(identifier);
      String encryptedAuthenticationToken = keyManager.decryptValue(identifier);
      ChallengeOtpParameters challengeTokenSettings;
      List<AdditionalDefinition> accountFactors = new ArrayList<>();
      List<AdditionalDefinition> settings = new ArrayList<>();
      Definition parameters = new Definition(null, 0);
      // Round-trips the token through JSON so that its fields land in a SeedHashModel by matching
      // names. Gson ignores fields that have no match.
      parameters.setSeedHash(GsonUtil.fromJson(GsonUtil.toJson(token), SeedHashModel.class));
      try {
        // Any exception is logged and replaced by the fixed parameters below, so the account is
        // still migrated with a challenge-token definition.
        challengeTokenSettings = keyManager.getChallengeOtpParameter(account);
      } catch (Exception e) {
        LogUtils.logWarningWithPriority(
            getClass().getCanonicalName(),
            "ChallengeTokenSettings",
            e.getMessage(),
            LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        challengeTokenSettings = new ChallengeOtpParameters("4", "SECONDS", "1");
      }

      // The factor order is PUSH, QR_CODE, MOBILE_TOKEN, MOBILE_CHALLENGE_TOKEN. Only the two
      // token factors carry a Definition, and push and QR get null.
      accountFactors.add(
          createAdditionalDefinition(
              AuthenticationFactor.PUSH.getId(),
              AuthenticationFactor.PUSH.getName(),
              toStatusText(account.isActivePushAuth()),
              null));
      accountFactors.add(
          createAdditionalDefinition(
              AuthenticationFactor.QR_CODE.getId(),
              AuthenticationFactor.QR_CODE.getName(),
              toStatusText(account.isActiveQRAuth()),
              null));
      accountFactors.add(
          createAdditionalDefinition(
              AuthenticationFactor.MOBILE_TOKEN.getId(),
              AuthenticationFactor.MOBILE_TOKEN.getName(),
              toStatusText(account.isActiveOTPAuth()),
              parameters));
      // The challenge-token factor is always written ACTIVE, whatever the account's switches. Its
      // step size and unit become a TimeStep, and digits becomes the digit count.
      accountFactors.add(
          createAdditionalDefinition(
              AuthenticationFactor.MOBILE_CHALLENGE_TOKEN.getId(),
              AuthenticationFactor.MOBILE_CHALLENGE_TOKEN.getName(),
              toStatusText(true),
              new Definition(
                  new TimeStep(
                      challengeTokenSettings.getStepSize(), challengeTokenSettings.getStepUnit()),
                  challengeTokenSettings.getDigits())));

      // Push alert goes into the settings list, not the factor list.
      settings.add(
          createAdditionalDefinition(
              AuthenticationFactor.PUSH_ALERT.getId(),
              AuthenticationFactor.PUSH_ALERT.getName(),
              toStatusText(account.isActivePushAlert()),
              null));

      ServiceDefinition serviceDefinition = new ServiceDefinition();
      serviceDefinition.setAuthenticationFactors(accountFactors);
      serviceDefinition.setAdditionalDefinitions(settings);
      serviceDefinition.setOrganizationName(account.getOrganizationName());
      // These casts require RSA keys. Any other key type throws ClassCastException, which nothing
      // here catches, so the whole migrate call stops.
      AccountPairKey serverPublicKeyPairKey =
          AccountKeyFactory.fromPublicKey((RSAPublicKey) serverPublicKey);
      AccountPairKey devicePublicKeyPairKey =
          AccountKeyFactory.fromKeyPair((RSAPublicKey) publicKey, (RSAPrivateKey) privateKey);
      return new AccountContainer(
          account,
          serverPublicKeyPairKey,
          devicePublicKeyPairKey,
          serviceDefinition,
          encryptedAuthenticationToken);
    } else {
      LogUtils.logWarningWithPriority(
          getClass().getCanonicalName(),
          ErrorMessages.TAG,
          ErrorMessages.MESSAGE,
          LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
    }
    return null;
  }

  @Override
  public void migrate(DetectID didmAuth) {

    AuthComponent component =
        ComponentProvider3.getComponent(this.context);
    // The target stores are created on each call over the encrypted persistence, separate from the
    // source repository.
    PersistenceEncrypted persistenceEncrypted = component.persistenceEncrypted();
    EncryptedAccountStore encryptedAccountStore =
        new TokenDefinitionUseCase(persistenceEncrypted);
    AccountRepositoryImpl accountRepositoryImpl =
        new AccountRepositoryImpl(persistenceEncrypted, component.deviceRecognitionApi());
    for (Account account : accountRepository.getAccounts()) {
      String identifier = AccountIdentifier.getIdentifier(account);
      // This runs before the container check, so the push account is updated even for accounts
      // skipped below.
      accountRepositoryImpl.updatePushAccount(account);
      AccountContainer container = buildAccountContainer(account, identifier, keyManager);
      if (container != null) {
        encryptedAccountStore.storeAccountContainer(container);
        // Reads the account back by organization and registration date. The flag is true only if
        // that lookup finds it, so a store that cannot be read back leaves the account pending.
        Account confirmAccount =
            accountRepositoryImpl.findAccountByOrgAndDate(
                account.getOrganizationName(), account.getRegistrationDate());
        setMigrated(identifier, confirmAccount != null);
      }
    }
    // Iterates the target repository, so accounts migrated by earlier calls also reach
    // updateGlobalConfig.
    for (Account account : accountRepositoryImpl.getAccounts()) {
      didmAuth.updateGlobalConfig(account);
    }
  }

  void setMigrated(String identifier, boolean value) {
    // Writes to the plain persistence, the same store that isMigrated reads.
    persistence.put(MIGRATED_PREFIX + identifier, value);
  }

  @Override
  public boolean needsMigration() {
    // For example, two source accounts flagged true and false make allMigrated false, so migration
    // is needed. No source accounts gives false at once.
    return !accountRepository.getAccounts().isEmpty()
        && !allMigrated(accountRepository.getAccounts());
  }

  public boolean allMigrated(List<Account> accounts) {
    // Starts true so that an empty list counts as migrated. The first unflagged account ends the
    // loop.
    boolean migrated = true;
    for (Account account : accounts) {
      String identifier = AccountIdentifier.getIdentifier(account);
      if (!isMigrated(identifier)) {
        migrated = false;
        break;
      }
    }
    return migrated;
  }
}
