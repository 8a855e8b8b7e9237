/*
 * Assigns an AppPreferences to a BookingConfirmationFragment's preferenceStore field once the
 * fragment exists.
 */
package com.cyvator.booking;

import com.cyvator.logic.preferences.AppPreferences;

public final class BookingConfirmationFragmentMembersInjector {
  public static void injectPresenter(BookingConfirmationFragment instance, AppPreferences presenter) {
    instance.preferenceStore = presenter;
  }
}
