/*
 * Assigns a MessagingService's two dependency fields through static setters.
 * injectBookingRepository stores its AuthService in the authService field, and the two setters may
 * run in either order.
 */
package com.cyvator.notifications;

import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.preferences.AppPreferences;

public final class MessagingService_MembersInjector {
  public static void injectPreferenceStore(MessagingService instance,
      AppPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectBookingRepository(MessagingService instance,
      AuthService bookingRepository) {
    instance.authService = bookingRepository;
  }
}
