/*
 * Serves tokens and challenge OTP settings from the AccountContainer kept in the encrypted store,
 * instead of from a tokens controller. Reads locate the mobile token or mobile challenge token
 * factor in the container and convert its definition. Writes load the container, replace or change
 * the factor's definition and store the whole container back.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.didm_auth.common.registration.payload.response.Definition;
import com.selrelix.didm_auth.common.registration.payload.response.SeedHashModel;
import com.selrelix.didm_auth.common.registration.payload.response.TimeStep;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;

import unnamed.AccountIdentifier;
import unnamed.AuthenticationFactor;
import unnamed.ChallengeOtpParameters;

public class TokenDefinitionUseCase extends EncryptedAccountStore implements ChallengeParameterSource {

    public TokenDefinitionUseCase(PersistenceEncrypted storage) {
        super(storage);
    }

    private Definition toDefinition(ChallengeOtpSettings settings) {
        // Setting strings are parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException; for example "30" and "6" give a time step value of 30 and an OTP
        // length of 6.
        return new Definition(
                new TimeStep(
                        Integer.parseInt(settings.getTimeStepValue()),
                        settings.getTimeStepType()
                ),
                Integer.parseInt(settings.getOtpLength())
        );
    }

    private ChallengeOtpParameters toOtpParameter(Definition definition) {
        return new ChallengeOtpParameters(
                String.valueOf(definition.getOtpLength()), definition.getTimeStep().getType(),
                String.valueOf(definition.getTimeStep().getValue())
        );
    }

    @Override
    public ChallengeOtpParameters getChallengeOtpParameter(Account account) {
        // The container is looked up by the account's identifier, and the challenge factor's
        // definition is converted back to string parameters.
        AccountContainer container = this.getAccountContainer(AccountIdentifier.getIdentifier(account));
        AdditionalDefinition additionalDefinition = this.findAuthFactor(
                container, AuthenticationFactor.MOBILE_CHALLENGE_TOKEN
        );
        return this.toOtpParameter(additionalDefinition.getDefinition());
    }

    @Override
    public Token getToken(Account account) {
        AccountContainer container = this.getAccountContainer(AccountIdentifier.getIdentifier(account));
        // With no stored container there is no token.
        if (container == null) {
            return null;
        }
        AdditionalDefinition additionalDefinition = this.findAuthFactor(
                container, AuthenticationFactor.MOBILE_TOKEN
        );
        // The Token is built entirely from the seed hash fields of the mobile token factor's
        // definition.
        SeedHashModel seedHashModel = additionalDefinition.getDefinition().getSeedHash();
        return new Token(
                seedHashModel.getAuthenticationType(),
                seedHashModel.getTimeStepSize(),
                seedHashModel.getSize(),
                seedHashModel.getSerial(),
                seedHashModel.getSeed(),
                seedHashModel.getClientName()
        );
    }

    @Override
    public void setFailedAttempts(int timeStepSized, Account account) {
        AccountContainer container = this.getAccountContainer(AccountIdentifier.getIdentifier(account));
        AdditionalDefinition additionalDefinition = this.findAuthFactor(
                container, AuthenticationFactor.MOBILE_TOKEN
        );
        Definition definition = additionalDefinition.getDefinition();
        // The definition object is changed in place, assigned back to the mobile token factor, and
        // then the whole container is stored again.
        definition.getSeedHash().setTimeStepSize(timeStepSized);
        this.setAuthFactorDefinition(container, AuthenticationFactor.MOBILE_TOKEN, definition);
        this.storeAccountContainer(container);
    }

    @Override
    public void storeChallengeSettings(ChallengeOtpSettings settings, Account account) {
        AccountContainer container = this.getAccountContainer(AccountIdentifier.getIdentifier(account));
        // The challenge factor's definition is replaced with one built from the settings, and the
        // container is stored again; the change is only persisted by that storeAccountContainer
        // call.
        this.setAuthFactorDefinition(
                container, AuthenticationFactor.MOBILE_CHALLENGE_TOKEN, this.toDefinition(settings)
        );
        this.storeAccountContainer(container);
    }
}
