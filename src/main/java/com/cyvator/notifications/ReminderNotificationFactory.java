/*
 * Builds BookingNotificationManager objects for Dagger from six providers: a Context, a
 * BookingRepository, a UserRepository, an AuthService, a ResultBus and a SchedulersProvider. The
 * providers are stored at construction, either directly or through create. Each get call resolves
 * all six and passes them to provideReminderNotification, which invokes the
 * BookingNotificationManager constructor with the arguments in the same order.
 */
package com.cyvator.notifications;

import android.content.Context;

import dagger.internal.Factory;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.UserRepository;

import javax.inject.Provider;

public final class ReminderNotificationFactory implements Factory<BookingNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * reminderRepositoryProvider yields the BookingRepository, settingsProvider the UserRepository
   * and bookingRepositoryProvider the AuthService; these fill the second to fourth constructor
   * slots.
   */
  private final Provider<BookingRepository> reminderRepositoryProvider;

  private final Provider<UserRepository> settingsProvider;

  private final Provider<AuthService> bookingRepositoryProvider;

  private final Provider<ResultBus> accountSettingsProvider;

  private final Provider<SchedulersProvider> sessionProvider;

  public ReminderNotificationFactory(Provider<Context> contextProvider,
      Provider<BookingRepository> reminderRepositoryProvider,
      Provider<UserRepository> settingsProvider,
      Provider<AuthService> bookingRepositoryProvider,
      Provider<ResultBus> accountSettingsProvider,
      Provider<SchedulersProvider> sessionProvider) {
    this.contextProvider = contextProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BookingNotificationManager get() {
    // Every call resolves all six providers and returns a new manager; this factory keeps no
    // result.
    return provideReminderNotification(contextProvider.get(), reminderRepositoryProvider.get(), settingsProvider.get(), bookingRepositoryProvider.get(), accountSettingsProvider.get(), sessionProvider.get());
  }

  public static ReminderNotificationFactory create(Provider<Context> contextProvider,
      Provider<BookingRepository> reminderRepositoryProvider,
      Provider<UserRepository> settingsProvider,
      Provider<AuthService> bookingRepositoryProvider,
      Provider<ResultBus> accountSettingsProvider,
      Provider<SchedulersProvider> sessionProvider) {
    return new ReminderNotificationFactory(contextProvider, reminderRepositoryProvider, settingsProvider, bookingRepositoryProvider, accountSettingsProvider, sessionProvider);
  }

  /**
   * Static entry point for callers that already hold the six values; they reach the constructor
   * unchanged and in the same order.
   */
  public static BookingNotificationManager provideReminderNotification(Context context,
      BookingRepository reminderRepository, UserRepository settings, AuthService bookingRepository,
      ResultBus accountSettings, SchedulersProvider session) {
    return new BookingNotificationManager(context, reminderRepository, settings, bookingRepository, accountSettings, session);
  }
}
