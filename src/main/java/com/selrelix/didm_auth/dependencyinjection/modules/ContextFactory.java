package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Exposes AppModule.getContext() as a provider, so other factories can depend on a Provider of
 * Context.
 */
public final class ContextFactory implements Provider {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext());
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
