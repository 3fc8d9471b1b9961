/*
 * Supplies a PushNotifier2 by passing a NotificationManager to
 * AppModule.provideNotificationChannelHelper. get() delegates to the static providePushAuth, which
 * returns that module method's result after Preconditions.checkNotNull. The constructor and create
 * only store the module and the provider.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.app.NotificationManager;

import com.selrelix.didm_auth.push_auth.PushNotifier2;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds a PushNotifier2 from AppModule. The NotificationManager is fetched from its provider on
 * each get(), not captured at construction.
 */
public final class PushAuthFactory implements Provider {
  private final AppModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  public PushAuthFactory(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static PushAuthFactory create(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new PushAuthFactory(module, notificationManagerProvider);
  }

  /**
   * The module method called is provideNotificationChannelHelper, not one named after
   * PushNotifier2, so changing what builds the notifier means changing this call.
   */
  public static PushNotifier2 providePushAuth(AppModule instance,
      NotificationManager notificationManager) {
    return Preconditions.checkNotNull(instance.provideNotificationChannelHelper(notificationManager));
  }

  @Override
  public PushNotifier2 get() {
    return providePushAuth(module, notificationManagerProvider.get());
  }
}
