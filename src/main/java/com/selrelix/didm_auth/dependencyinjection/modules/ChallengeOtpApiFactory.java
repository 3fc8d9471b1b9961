/*
 * Creates a ChallengeOtpApi on request by resolving an AccountComponent and an OtpCalculator and
 * passing them to OtpModule.createChallengeOtpApi. get() delegates to the static
 * provideChallengeOtpApi, which passes the module's result through Preconditions.checkNotNull. The
 * constructor and create only store references.
 */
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

  private final Provider<OtpCalculator> otpCalculatorProvider;

  /**
   * Only stores the module and both providers; neither dependency is requested until get().
   */
  public ChallengeOtpApiFactory(OtpModule module, Provider<AccountComponent> accountComponentProvider,
      Provider<OtpCalculator> otpCalculatorProvider) {
    this.module = module;
    this.accountComponentProvider = accountComponentProvider;
    this.otpCalculatorProvider = otpCalculatorProvider;
  }

  public static ChallengeOtpApiFactory create(OtpModule module,
      Provider<AccountComponent> accountComponentProvider, Provider<OtpCalculator> otpCalculatorProvider) {
    return new ChallengeOtpApiFactory(module, accountComponentProvider, otpCalculatorProvider);
  }

  /**
   * Usable without providers when both values are already at hand. No instance is cached, so every
   * call reaches the module again.
   */
  public static ChallengeOtpApi provideChallengeOtpApi(OtpModule instance,
      AccountComponent accountComponent, OtpCalculator otpCalculator) {
    return Preconditions.checkNotNull(instance.createChallengeOtpApi(accountComponent, otpCalculator));
  }

  @Override
  public ChallengeOtpApi get() {
    // The account component is resolved before the OTP calculator, and both are fetched again
    // on every get().
    return provideChallengeOtpApi(module, accountComponentProvider.get(), otpCalculatorProvider.get());
  }
}
