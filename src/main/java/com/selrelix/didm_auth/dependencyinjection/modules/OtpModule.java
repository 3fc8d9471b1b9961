/*
 * Builds the one-time-password and offline-authentication services on top of AppModule, reusing
 * its Context-taking constructor. The objects depend on one another through their arguments.
 * createOtpCalculator's result feeds createChallengeOtpApi, and createOfflineVerifier's result
 * feeds createOfflineAuthenticationAPI.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;
import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationDelegate;
import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;
import com.selrelix.didm_auth.otp_auth.ocra.OcraChallengeOtp;

import java.security.Key;

import unnamed.AccountComponent;
import unnamed.OfflineVerifier;
import unnamed.OfflineVerifierFactory;
import unnamed.OtpCalculator;
import unnamed.OtpChallengeGenerator;
import com.selrelix.token.otp.controller.OcraController;

public class OtpModule extends AppModule {

    public OtpModule(Context context) {
        super(context);
    }

    public OtpCalculator createOtpCalculator(AccountComponent accountComponent) {
        // A new OcraController is made on each call, so calculators from separate calls never
        // share one.
        OcraController otpSecretSource = new OcraController();
        return new OtpChallengeGenerator(otpSecretSource, accountComponent);
    }

    public OfflineAuthenticationAPI createOfflineAuthenticationAPI(OfflineVerifier offlineVerifier) {
        return new OfflineAuthenticationDelegate(offlineVerifier);
    }

    public ChallengeOtpApi createChallengeOtpApi(AccountComponent accountComponent, OtpCalculator otpCalculator) {
        return new OcraChallengeOtp(accountComponent, otpCalculator);
    }

    public OfflineVerifier createOfflineVerifier(Key internalEncryptionKey, DeviceRecognition deviceRecognition) {
        // The verifier factory is likewise fresh on each call and is dropped once create returns.
        OfflineVerifierFactory factory = new OfflineVerifierFactory();
        return factory.create(internalEncryptionKey, deviceRecognition);
    }
}
