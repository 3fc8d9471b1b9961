/*
 * Yields a MessageSink for injection by passing a Context from the stored provider to
 * AppModule.provideAppInfoProvider and returning that result through Preconditions.checkNotNull.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.utils.MessageSink;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class MessageSinkProvider implements Provider<MessageSink> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public MessageSinkProvider(AppModule module, Provider<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  @Override
  public MessageSink get() {
    return provideMessageSink(module, contextProvider.get());
  }

  public static MessageSinkProvider create(AppModule module, Provider<Context> contextProvider) {
    return new MessageSinkProvider(module, contextProvider);
  }

  /**
   * The module method called here is provideAppInfoProvider, so searching AppModule for a
   * MessageSink-named method will not find the one used.
   */
  public static MessageSink provideMessageSink(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppInfoProvider(context));
  }
}
