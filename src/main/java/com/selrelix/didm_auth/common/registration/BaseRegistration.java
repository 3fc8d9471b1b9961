/*
 * Holds the collaborators shared by device registration flows and writes a finished registration
 * as an account. The constructor takes every collaborator except the server-response listener,
 * which stays null until a subclass assigns it. saveAccount builds the Account and wraps it in an
 * AccountContainer together with both key pairs, the service definition and the QR payload. It
 * then passes the account and the container to account storage.
 */
package com.selrelix.didm_auth.common.registration;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.registration.listener.DeviceRegistrationServerResponseListener;
import com.selrelix.didm_auth.common.registration.payload.response.RegisterDeviceResponse;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountBuilder;
import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import com.google.gson.Gson;
import unnamed.DeviceInfoRepository;

public abstract class BaseRegistration {
    final NetworkController networkController;
    Context context;
    DeviceRecognition deviceRecognition;
    AccountDatabase encryptionKeys;
    Persistence persistence;
    TokensControllerCore tokensController;
    AccountComponent accountStorage;
    /**
     * The constructor does not set this; a subclass assigns it, and the uses shown check it for
     * null first.
     */
    DeviceRegistrationServerResponseListener serverResponseListener;
    final Gson requestFactory;
    final RegistrationHelper registrationUtils;
    DeviceInfoRepository responseMapper;

    BaseRegistration(Context context,
                     DeviceRecognition deviceRecognition,
                     AccountDatabase encryptionKeys,
                     AccountComponent accountStorage,
                     Persistence persistence,
                     TokensControllerCore tokensController,
                     NetworkController networkController,
                     Gson requestFactory,
                     RegistrationHelper registrationUtils,
                     DeviceInfoRepository responseMapper) {
        this.networkController = networkController;
        this.context = context;
        this.deviceRecognition = deviceRecognition;
        this.encryptionKeys = encryptionKeys;
        this.accountStorage = accountStorage;
        this.persistence = persistence;
        this.tokensController = tokensController;
        this.requestFactory = requestFactory;
        this.registrationUtils = registrationUtils;
        this.responseMapper = responseMapper;
    }

    /**
     * DATE is the registration time in epoch milliseconds as QrDeviceRegistration passes it;
     * responseBody must be non-null, because its service definition is read.
     */
    void saveAccount(AccountPairKey deviceKeyPair,
                     long DATE,
                     String qrCodeContent,
                     RegisterDeviceResponse responseBody,
                     int attestationMode,
                     AccountPairKey remoteKeysPair) {
        // The account gets only the time, response and attestation type; the key pairs are kept in
        // the container alone.
        Account account = new AccountBuilder()
                .withTime(DATE)
                .withResponse(responseBody)
                .withType(attestationMode)
                .build();
        AccountContainer accountContainer = new AccountContainer(account,
                remoteKeysPair,
                deviceKeyPair,
                responseBody.getServiceDefinition(),
                qrCodeContent);
        // The account is updated as the push account before the container is saved, so if the
        // first call throws, no container is saved.
        accountStorage.accounts().updatePushAccount(account);
        accountStorage.containers().save(accountContainer);

    }
}
