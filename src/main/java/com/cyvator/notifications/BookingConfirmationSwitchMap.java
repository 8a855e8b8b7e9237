/*
 * Holds a lookup table, built once when the class is initialized, that turns a
 * BookingNotificationType constant's ordinal into a small case number. Indexing by ordinal lets a
 * switch branch on the enum without depending on its declared order.
 */
package com.cyvator.notifications;

/** Ordinal-to-case table for a switch over BookingNotificationType. */
public final class BookingConfirmationSwitchMap {
  public static final int[] $SwitchMap$com$cyvator$core$notifications$BookingNotificationType = new int[com.cyvator.core.notifications.BookingNotificationType.values().length];

  static {
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_1_HOUR.ordinal()] = 1;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_24_HOUR.ordinal()] = 2;
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_REMINDER_CHECKIN.ordinal()] = 3;
    // Constants without an entry keep Java's default 0, which no numbered case uses, so they reach
    // the default branch.
    $SwitchMap$com$cyvator$core$notifications$BookingNotificationType[com.cyvator.core.notifications.BookingNotificationType.BOOKING_CONFIRMATION.ordinal()] = 4;
  }
}
