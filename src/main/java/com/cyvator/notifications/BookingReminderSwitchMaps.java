/*
 * Keeps two separate ordinal-to-case tables over BookingNotificationType, both sized to the enum's
 * constant count and filled once when the class is initialized. Each table numbers the same four
 * constants differently.
 */
package com.cyvator.notifications;

/** Ordinal-to-case tables for two switches over BookingNotificationType. */
public final class BookingReminderSwitchMaps {
  public static final int[] $SwitchMap$com$cyvator$core$notifications$BookingNotificationType = new int[com.cyvator.core.notifications.BookingNotificationType.values().length];
  /**
   * Declared final without an initializer, so Java requires it to be assigned exactly once in the
   * static block below.
   */
  public static final int[] $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$;

  static {
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_CHECKIN.ordinal()] = 1;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_1_HOUR.ordinal()] = 2;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_24_HOUR.ordinal()] = 3;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_CONFIRMATION.ordinal()] = 4;
    // Worked example: BOOKING_REMINDER_CHECKIN maps to case 1 in the first table but to case 4 in
    // this one, so each switch has to read the table built for it; reading the other table would
    // select a different branch.
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$ = new int[com.cyvator.core.notifications.BookingNotificationType.values().length];
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_1_HOUR.ordinal()] = 1;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_24_HOUR.ordinal()] = 2;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$[com.cyvator.core.notifications.BookingNotificationType.BOOKING_CONFIRMATION.ordinal()] = 3;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType$[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_CHECKIN.ordinal()] = 4;
  }
}
