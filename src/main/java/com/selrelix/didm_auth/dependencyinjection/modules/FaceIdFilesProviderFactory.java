/*
 * Produces a FaceIdFilesProvider from FaceAuthModule using a Context and a Logger. The constructor
 * and create only store the module and the two providers. get() resolves the Context first, then
 * the Logger, and passes both to the static provideFaceIdFilesProvider, which returns the module's
 * result after Preconditions.checkNotNull.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.face_auth.files.FaceIdFilesProvider;
import com.selrelix.didm_auth.utils.Logger;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class FaceIdFilesProviderFactory implements Provider {
  private final FaceAuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public FaceIdFilesProviderFactory(FaceAuthModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FaceIdFilesProviderFactory create(FaceAuthModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new FaceIdFilesProviderFactory(module, contextProvider, loggerProvider);
  }

  public static FaceIdFilesProvider provideFaceIdFilesProvider(FaceAuthModule instance,
      Context context, Logger logger) {
    return Preconditions.checkNotNull(instance.createFaceIdFilesProvider(context, logger));
  }

  /**
   * Nothing is cached, so each call asks the module again with freshly resolved values.
   */
  @Override
  public FaceIdFilesProvider get() {
    return provideFaceIdFilesProvider(module, contextProvider.get(), loggerProvider.get());
  }
}
