package com.selrelix.didm_auth.dependencyinjection.modules;

import android.app.NotificationManager;

import com.selrelix.didm_auth.push_auth.PushNotifier2;

import unnamed.NonNullChecker;
import unnamed.Provider2;

/**
 * Builds a PushNotifier2 from SdkModule. The NotificationManager is fetched from its provider on
 * each get(), not captured at construction.
 */
public final class PushAuthFactory implements Provider2 {
  private final SdkModule module;

  private final Provider2<NotificationManager> notificationManagerProvider;

  public PushAuthFactory(SdkModule module,
      Provider2<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static PushAuthFactory create(SdkModule module,
      Provider2<NotificationManager> notificationManagerProvider) {
    return new PushAuthFactory(module, notificationManagerProvider);
  }

  /**
   * Delegates to provideNotificationChannelHelper, and the result passes through
   * NonNullChecker.checkNonNull before it is returned.
   */
  public static PushNotifier2 providePushAuth(SdkModule instance,
      NotificationManager notificationManager) {
    return NonNullChecker.checkNonNull(instance.provideNotificationChannelHelper(notificationManager));
  }

  @Override
  public PushNotifier2 get() {
    return providePushAuth(module, notificationManagerProvider.get());
  }
}
