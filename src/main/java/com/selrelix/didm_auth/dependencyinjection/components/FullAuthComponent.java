/*
 * Declares the accessors offered for the full authentication SDK. Each @Override method
 * re-declares one inherited from AuthComponent, with the return type given here, and
 * getOfflineAuthenticationApi and getChallengeOtpApi are added on top. Callers obtain each API,
 * controller or store by calling the matching method.
 */
package com.selrelix.didm_auth.dependencyinjection.components;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;

public interface FullAuthComponent extends AuthComponent{

    /**
     * One of the two accessors not inherited from AuthComponent.
     */
    OfflineAuthenticationAPI getOfflineAuthenticationApi();

    /**
     * Returns the QR code authentication API; it shares only its name with
     * BaseFingerprintUpdater.buildUpdateRequest.
     */
    @Override
    QRCodeAuthenticationAPI buildUpdateRequest();

    @Override
    DidAuthFacade commonApi();

    @Override
    PersistenceEncrypted persistenceEncrypted();
    @Override
    PushAuthenticationAPI pushAuthentication();
    /**
     * Returns a FingerprintAuthenticationListener and has no tie to
     * AccountUpdater.updatePendingAccounts.
     */
    @Override
    FingerprintAuthenticationListener updatePendingAccounts();


    @Override
    OTPAuthenticationAPI otpAuthentication();

    @Override
    FaceAuthenticationController faceAuthControllerInstance();

    /**
     * Returns the Logger; it shares only its name with BaseFingerprintUpdater's
     * getDeviceDescription.
     */
    @Override
    Logger getDeviceDescription();

    ChallengeOtpApi getChallengeOtpApi();

    @Override
    TokensControllerCore tokensControllerApi();

    @Override
    DetectID detectId();

    @Override
    AccountDatabase core();

    @Override
    FaceAuthenticationAPI faceAuthentication();

    /**
     * Returns the AdditionalInfoRepository and has no tie to AccountUpdater.updateAllAccounts.
     */
    @Override
    AdditionalInfoRepository updateAllAccounts();

    @Override
    AccountMigration migrationApi();

    @Override
    DeviceRecognition deviceRecognitionApi();

    @Override
    PushAuthController pushAuthControllerApi();

    @Override
    Persistence persistenceApi();

    /**
     * Returns the AccountComponent, the type the updaters use for account storage and flags.
     */
    @Override
    AccountComponent appInfoApi();
}
