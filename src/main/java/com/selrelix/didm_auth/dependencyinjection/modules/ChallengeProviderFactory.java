/*
 * Yields an OtpCalculator that OtpModule.createOtpCalculator builds from a single
 * AccountComponent. get() fetches the component from its provider each time and delegates to the
 * static provideChallengeProvider.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.OtpCalculator;
import unnamed.Preconditions;

/**
 * Supplies a OtpCalculator. The module method invoked is createOtpCalculator, whose result is
 * returned as the OtpCalculator.
 */
public final class ChallengeProviderFactory implements Provider {
  private final OtpModule module;

  private final Provider<AccountComponent> accountComponentProvider;

  public ChallengeProviderFactory(OtpModule module,
      Provider<AccountComponent> accountComponentProvider) {
    this.module = module;
    this.accountComponentProvider = accountComponentProvider;
  }

  public static ChallengeProviderFactory create(OtpModule module,
      Provider<AccountComponent> accountComponentProvider) {
    return new ChallengeProviderFactory(module, accountComponentProvider);
  }

  /**
   * Passes the module's result through Preconditions.checkNotNull and returns that. Nothing is
   * stored, so repeated calls each reach the module.
   */
  public static OtpCalculator provideChallengeProvider(OtpModule instance,
      AccountComponent accountComponent) {
    return Preconditions.checkNotNull(instance.createOtpCalculator(accountComponent));
  }

  @Override
  public OtpCalculator get() {
    return provideChallengeProvider(module, accountComponentProvider.get());
  }
}
