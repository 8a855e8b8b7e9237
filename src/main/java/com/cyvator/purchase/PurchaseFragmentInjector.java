/*
 * Assigns AppPreferences to a PurchaseFragment's preferenceStore field after construction, as
 * PurchaseFragmentFactory.createFragment() does.
 */
package com.cyvator.purchase;

import com.cyvator.logic.preferences.AppPreferences;

public final class PurchaseFragmentInjector  {
  public static void injectLogic(PurchaseFragment instance, AppPreferences logic) {
    instance.preferenceStore = logic;
  }
}
