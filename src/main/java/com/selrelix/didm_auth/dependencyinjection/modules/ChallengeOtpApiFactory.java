package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.otp_auth.ocra.ChallengeOtpApi;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.OtpCalculator;
import unnamed.Preconditions;

/**
 * Builds a ChallengeOtpApi from OtpModule, combining the account component with a
 * OtpCalculator.
 */
public final class ChallengeOtpApiFactory implements Provider {
  private final OtpModule module;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<OtpCalculator> challengeProviderProvider;

  public ChallengeOtpApiFactory(OtpModule module, Provider<AccountComponent> accountComponentProvider,
      Provider<OtpCalculator> challengeProviderProvider) {
    this.module = module;
    this.accountComponentProvider = accountComponentProvider;
    this.challengeProviderProvider = challengeProviderProvider;
  }

  public static ChallengeOtpApiFactory create(OtpModule module,
      Provider<AccountComponent> accountComponentProvider, Provider<OtpCalculator> challengeProviderProvider) {
    return new ChallengeOtpApiFactory(module, accountComponentProvider, challengeProviderProvider);
  }

  /**
   * Static form for callers holding both inputs. The result passes through
   * NonNullChecker.checkNonNull.
   */
  public static ChallengeOtpApi provideChallengeOtpApi(OtpModule instance,
      AccountComponent accountComponent, OtpCalculator challengeProvider) {
    return Preconditions.checkNotNull(instance.createChallengeOtpApi(accountComponent, challengeProvider));
  }

  @Override
  public ChallengeOtpApi get() {
    // The account component is resolved before the challenge provider, and both are fetched again
    // on every get().
    return provideChallengeOtpApi(module, accountComponentProvider.get(), challengeProviderProvider.get());
  }
}
