package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;

import unnamed.NonNullChecker;
import unnamed.Provider2;

/**
 * Builds the FilesHandler from SdkModule. The Context is fetched from its provider on each get(),
 * not captured at construction.
 */
public final class FilesHandlerFactory implements Provider2 {
  private final SdkModule module;

  private final Provider2<Context> contextProvider;

  public FilesHandlerFactory(SdkModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FilesHandler provideFilesHandler(SdkModule instance, Context context) {
    return NonNullChecker.checkNonNull(instance.provideFilesHandler(context));
  }

  public static FilesHandlerFactory create(SdkModule module,
      Provider2<Context> contextProvider) {
    return new FilesHandlerFactory(module, contextProvider);
  }

  @Override
  public FilesHandler get() {
    return provideFilesHandler(module, contextProvider.get());
  }
}
