/*
 * Supplies a FilesHandler by passing a Context to AppModule.provideFilesHandler. get() delegates
 * to the static provideFilesHandler, which passes the module's result through
 * Preconditions.checkNotNull. create is only an alias for the constructor.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds the FilesHandler from AppModule. The Context is fetched from its provider on each get(),
 * not captured at construction.
 */
public final class FilesHandlerFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FilesHandlerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Lets a caller that already holds a Context skip the provider; no instance is kept between
   * calls.
   */
  public static FilesHandler provideFilesHandler(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFilesHandler(context));
  }

  public static FilesHandlerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new FilesHandlerFactory(module, contextProvider);
  }

  @Override
  public FilesHandler get() {
    return provideFilesHandler(module, contextProvider.get());
  }
}
