/*
 * Declares no-argument accessors, each returning one authentication or storage service, so callers
 * take ready-built objects from the component instead of building them. Many method names do not
 * match what they return, so the return type is the reliable guide, and the names have to be used
 * exactly as they stand.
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
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;

public interface AuthComponent {

  /**
   * Returns a QRCodeAuthenticationAPI, not a request object.
   */
  QRCodeAuthenticationAPI buildUpdateRequest();

  DidAuthFacade commonApi();

  PersistenceEncrypted persistenceEncrypted();

  PushAuthenticationAPI pushAuthentication();

  /**
   * Returns the FingerprintAuthenticationListener.
   */
  FingerprintAuthenticationListener updatePendingAccounts();

  OTPAuthenticationAPI otpAuthentication();

  FaceAuthenticationController faceAuthControllerInstance();

  /**
   * Returns a Logger. Nothing about the device is read here.
   */
  Logger getDeviceDescription();

  TokensControllerCore tokensControllerApi();

  DetectID detectId();

  /**
   * Returns the AccountDatabase.
   */
  AccountDatabase core();

  FaceAuthenticationAPI faceAuthentication();

  /**
   * Returns an AdditionalInfoRepository. In AuthComponentImpl, calling it only reads a provider
   * and updates nothing.
   */
  AdditionalInfoRepository updateAllAccounts();

  AccountMigration migrationApi();

  DeviceRecognition deviceRecognitionApi();

  PushAuthController pushAuthControllerApi();

  Persistence persistenceApi();

  /**
   * Returns the AccountComponent service object.
   */
  AccountComponent appInfoApi();
}
