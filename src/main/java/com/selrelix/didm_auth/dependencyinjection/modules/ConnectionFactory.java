/*
 * Supplies an HttpClient from DidmAuthServicesModule.createConnectionProvider with no other
 * dependencies. Both get() and the static provideConnection reach the module and pass its result
 * through Preconditions.checkNotNull, and nothing is cached.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.common.connection.HttpClient;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class ConnectionFactory implements Provider {
  private final DidmAuthServicesModule module;

  public ConnectionFactory(DidmAuthServicesModule module) {
    this.module = module;
  }

  public static HttpClient provideConnection(DidmAuthServicesModule instance) {
    return Preconditions.checkNotNull(instance.createConnectionProvider());
  }

  public static ConnectionFactory create(DidmAuthServicesModule module) {
    return new ConnectionFactory(module);
  }

  @Override
  public HttpClient get() {
    return provideConnection(module);
  }
}
