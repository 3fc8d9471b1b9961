package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.common.connection.HttpClient;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Supplies the HttpClient from DidmAuthServicesModule.createConnectionProvider. There are no other
 * dependencies, so only the module is held.
 */
public final class ConnectionFactory implements Provider {
  private final DidmAuthServicesModule provider;

  public ConnectionFactory(DidmAuthServicesModule provider) {
    this.provider = provider;
  }

  public static HttpClient provideConnection(DidmAuthServicesModule instance) {
    return Preconditions.checkNotNull(instance.createConnectionProvider());
  }

  public static ConnectionFactory create(DidmAuthServicesModule provider) {
    return new ConnectionFactory(provider);
  }

  @Override
  public HttpClient get() {
    return provideConnection(provider);
  }
}
