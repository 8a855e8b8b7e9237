/*
 * Assigns the given AppPreferences to a VideosFragment's preferenceStore field, replacing any
 * earlier value.
 */
package com.cyvator.video;

import com.cyvator.logic.preferences.AppPreferences;

public final class VideosFragmentInjector {

    public static void injectLogic(VideosFragment videosFragment, AppPreferences logic) {

        videosFragment.preferenceStore = logic;
    }
}
