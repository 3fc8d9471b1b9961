/*
 * Supplies the offline authentication API. On each get() it resolves an OfflineVerifier and passes
 * it to the OTP module's createOfflineAuthenticationAPI, then null-checks the result. No instance
 * is cached between calls.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.offline_auth.OfflineAuthenticationAPI;

import javax.inject.Provider;

import unnamed.OfflineVerifier;
import unnamed.Preconditions;

public final class OfflineAuthenticationFactory implements Provider<OfflineAuthenticationAPI> {
    private final OtpModule offlineModule;
    private final Provider<OfflineVerifier> dependencyProvider;

    public OfflineAuthenticationFactory(OtpModule offlineModule, Provider<OfflineVerifier> dependencyProvider) {
        this.offlineModule = offlineModule;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public OfflineAuthenticationAPI get() {
        return provideOfflineAuthenticationApi(this.offlineModule, this.dependencyProvider.get());
    }

    public static OfflineAuthenticationFactory create(OtpModule offlineModule, Provider<OfflineVerifier> dependencyProvider) {
        return new OfflineAuthenticationFactory(offlineModule, dependencyProvider);
    }

    /**
     * The parameter named offlineAuthentication carries the OfflineVerifier resolved from
     * dependencyProvider in get(). It is forwarded without a null check; only the API the module
     * returns is checked.
     */
    public static OfflineAuthenticationAPI provideOfflineAuthenticationApi(OtpModule instance, OfflineVerifier offlineAuthentication) {
        return Preconditions.checkNotNull(instance.createOfflineAuthenticationAPI(offlineAuthentication));
    }
}
