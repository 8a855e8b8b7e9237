/*
 * Produces FirebaseInitializer objects through Dagger's Factory interface from four providers: the
 * Application, an AppConfig, an AuthService and AppPreferences. The constructor or create stores
 * them. get resolves each one and passes the results to provideNotificationHelper, which calls the
 * FirebaseInitializer constructor.
 */
package com.cyvator.notifications;

import android.app.Application;

import dagger.internal.Factory;

import com.cyvator.api.entities.AppConfig;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.preferences.AppPreferences;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<FirebaseInitializer> {
  private final Provider<Application> contextProvider;

  private final Provider<AppConfig> apiProvider;

  private final Provider<AuthService> bookingRepositoryProvider;

  private final Provider<AppPreferences> reminderProvider;

  public NotificationHelperFactory(Provider<Application> contextProvider,
      Provider<AppConfig> apiProvider, Provider<AuthService> bookingRepositoryProvider,
      Provider<AppPreferences> reminderProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.reminderProvider = reminderProvider;
  }

  @Override
  public FirebaseInitializer get() {
    // The providers are resolved afresh on each call, so every get yields a new
    // FirebaseInitializer; the argument order must match the FirebaseInitializer constructor's
    // parameters.
    return provideNotificationHelper(contextProvider.get(), apiProvider.get(), bookingRepositoryProvider.get(), reminderProvider.get());
  }

  public static NotificationHelperFactory create(Provider<Application> contextProvider,
      Provider<AppConfig> apiProvider, Provider<AuthService> bookingRepositoryProvider,
      Provider<AppPreferences> reminderProvider) {
    return new NotificationHelperFactory(contextProvider, apiProvider, bookingRepositoryProvider, reminderProvider);
  }

  /**
   * Static, so a caller with ready values can skip the providers; context, api, bookingRepository
   * and reminder map one to one onto the constructor arguments.
   */
  public static FirebaseInitializer provideNotificationHelper(
      Application context, AppConfig api, AuthService bookingRepository, AppPreferences reminder) {
    return new FirebaseInitializer(context, api, bookingRepository, reminder);
  }
}
