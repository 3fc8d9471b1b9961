/*
 * Extends AccountKeyStore with challenge OTP handling through the tokens controller. After the
 * base store has written a container, the mobile challenge token factor's OTP length and time step
 * are turned into OtpSettings and saved under the account identifier. Tokens and challenge
 * parameters are read back from the same controller.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.didm_auth.remote.model.OtpSettings;
import com.selrelix.token.tokens.api.Token;
import com.selrelix.token.tokens.api.TokensController;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.AuthenticationFactor;
import unnamed.ChallengeOtpParameters;

public class ControllerTokenUseCase extends AccountKeyStore implements ChallengeParameterSource {

    private final TokensController controller;

    public ControllerTokenUseCase(
            DeviceRecognition keyTool,
            AccountDatabase preference,
            Persistence persistence,
            TokensControllerCore tokensController
    ) {
        super(keyTool, preference, persistence, tokensController);
        // The TokensControllerCore passed in must actually be a TokensController, or the cast
        // throws ClassCastException at construction.
        this.controller = (TokensController) tokensController;
    }

    private void saveChallengeParameter(AccountContainer container, String accountIdentifier) {
        AdditionalDefinition additionalDefinition = this.findAuthFactor(
                container,
                AuthenticationFactor.MOBILE_CHALLENGE_TOKEN
        );
        OtpSettings otpSettings = this.toChallengeOtpParams(additionalDefinition);
        // Settings are saved only when the conversion produced something; a missing or unparseable
        // factor saves nothing.
        if (!otpSettings.isEmpty()) {
            this.controller.saveChallengeOtpTokenParameter(otpSettings, accountIdentifier);
        }
    }

    private OtpSettings toChallengeOtpParams(AdditionalDefinition authFactor) {
        // Any exception while reading the definition gives OtpSettings.EMPTY. For example, an OTP
        // length of 6 with a time step value of 30 becomes the strings "6", the step type, and
        // "30".
        try {
            return new OtpSettings(
                    String.valueOf(authFactor.getDefinition().getOtpLength()),
                    authFactor.getDefinition().getTimeStep().getType(),
                    String.valueOf(authFactor.getDefinition().getTimeStep().getValue())
            );
        } catch (Exception e) {
            return OtpSettings.EMPTY;
        }
    }

    @Override
    public ChallengeOtpParameters getChallengeOtpParameter(Account account) {
        return this.controller.getChallengeOtpTokenParameter(AccountIdentifier.getIdentifier(account));
    }

    @Override
    public Token getToken(Account account) {
        // Overrides the base lookup so tokens come from the TokensController field; the base
        // setFailedAttempts also goes through this method.
        return this.controller.getTokenByAccount(account);
    }

    @Override
    public void storeAccountContainer(AccountContainer container) {
        // The base store runs first; the challenge parameters are saved afterwards under the same
        // identifier.
        super.storeAccountContainer(container);
        this.saveChallengeParameter(container, AccountIdentifier.getIdentifier(container.getAccount()));
    }
}
