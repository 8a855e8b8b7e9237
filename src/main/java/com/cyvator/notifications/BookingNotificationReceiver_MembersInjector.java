/*
 * Fills four dependency fields of a BookingNotificationReceiver after the object exists, with one
 * static setter per field, each assigning the given value straight to its field.
 */
package com.cyvator.notifications;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.BookingRepository;

public final class BookingNotificationReceiver_MembersInjector {
  /**
   * Each setter touches one field, so the setters can run in any order; injectNotifier fills
   * notificationsHandler and injectSessionManager fills communicationBusProvider.
   */
  public static void injectNotifier(
      BookingNotificationReceiver instance, NotificationDispatcher notifier) {
    instance.notificationsHandler = notifier;
  }

  public static void injectBookingRepository(BookingNotificationReceiver instance,
      BookingRepository bookingRepository) {
    instance.bookingsService = bookingRepository;
  }

  public static void injectSessionManager(BookingNotificationReceiver instance,
      ResultBus communicationBus) {
    instance.communicationBusProvider = communicationBus;
  }

  public static void injectSchedulers(BookingNotificationReceiver instance,
      SchedulersProvider schedulers) {
    instance.schedulersProvider = schedulers;
  }
}
