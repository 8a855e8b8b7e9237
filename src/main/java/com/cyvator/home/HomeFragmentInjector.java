/*
 * Writes the given preference store straight into the fragment's preferenceStore field, with no
 * checks.
 */
package com.cyvator.home;

import com.cyvator.logic.preferences.AppPreferences;

public final class HomeFragmentInjector {
  public static void injectPresenter(HomeFragment fragment, AppPreferences preferenceStore) { fragment.preferenceStore = preferenceStore; }
}
