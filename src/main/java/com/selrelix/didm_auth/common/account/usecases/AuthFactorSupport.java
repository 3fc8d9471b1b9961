/*
 * Finds or updates an AccountContainer's authentication factor entries by the id of an
 * AuthenticationFactor, with a linear scan of the service definition's factor list.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.didm_auth.common.registration.payload.response.Definition;

import java.util.List;

import unnamed.AuthenticationFactor;

abstract class AuthFactorSupport {
    protected AdditionalDefinition findAuthFactor(AccountContainer container, AuthenticationFactor authFactory) {
        List<AdditionalDefinition> factors = container.getServiceDefinition().getAuthenticationFactors();

        for (AdditionalDefinition item : factors) {
            if (authFactory.getId() == item.getId()) {
                return item;
            }
        }

        // With no factor matching the id, the EMPTY sentinel is returned instead of null, so
        // callers can call getDefinition on the result without a null check.
        return AdditionalDefinition.EMPTY;
    }

    protected void setAuthFactorDefinition(AccountContainer container, AuthenticationFactor authFactory,
                                           Definition definition) {
        List<AdditionalDefinition> factors = container.getServiceDefinition().getAuthenticationFactors();

        for (AdditionalDefinition item : factors) {
            if (authFactory.getId() == item.getId()) {
                // Only the first entry with the matching id is updated; if none matches, the
                // container is left unchanged.
                item.setDefinition(definition);
                break;
            }
        }
    }
}
