/*
 * Maps BookingNotificationType ordinals to case numbers 1 to 3 for the three reminder constants,
 * in a table filled once at class initialization.
 */
package com.cyvator.notifications;

/** Ordinal-to-case table for a switch over BookingNotificationType. */
public final class BookingNotificationTypeSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$core$notifications$BookingNotificationType = new int[com.cyvator.core.notifications.BookingNotificationType.values().length];

  static {
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_1_HOUR.ordinal()] = 1;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_24_HOUR.ordinal()] = 2;
    // BOOKING_CONFIRMATION and any other constant get no entry here, so their slot stays 0 and
    // matches no numbered case.
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_CHECKIN.ordinal()] = 3;
  }
}
