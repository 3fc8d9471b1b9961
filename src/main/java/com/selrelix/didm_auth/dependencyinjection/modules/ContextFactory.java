package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import unnamed.NonNullChecker;
import unnamed.Provider2;

/**
 * Exposes SdkModule.getContext() as a provider, so other factories can depend on a Provider2 of
 * Context.
 */
public final class ContextFactory implements Provider2 {
  private final SdkModule module;

  public ContextFactory(SdkModule module) {
    this.module = module;
  }

  public static Context provideContext(SdkModule instance) {
    return NonNullChecker.checkNonNull(instance.getContext());
  }

  public static ContextFactory create(SdkModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
