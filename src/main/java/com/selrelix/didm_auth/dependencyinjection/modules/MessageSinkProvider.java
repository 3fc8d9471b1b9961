package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.Preconditions;
import unnamed.Provider2;

public final class MessageSinkProvider implements Provider2<MessageSink> {
  private final AppModule module;

  private final Provider2<Context> contextProvider;

  public MessageSinkProvider(AppModule module, Provider2<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  @Override
  public MessageSink get() {
    // The context is fetched from its provider on every get() call, not once at construction.
    return provideMessageSink(module, contextProvider.get());
  }

  public static MessageSinkProvider create(AppModule module, Provider2<Context> contextProvider) {
    return new MessageSinkProvider(module, contextProvider);
  }

  /**
   * Builds the MessageSink from the module's provideAppInfoProvider, and passes the result through
   * NullChecks.checkNotNull.
   */
  public static MessageSink provideMessageSink(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppInfoProvider(context));
  }
}
