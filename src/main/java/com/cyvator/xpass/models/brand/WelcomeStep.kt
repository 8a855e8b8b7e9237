/*
 * Gives the intro and welcome steps their text resources.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.cyclebar.R

enum class WelcomeStep {
    INTRO, WELCOME;

    /**
     * Both steps use the same resource here; only buttonTextRes differs between them.
     */
    val topTextRes: Int = R.string.xpass_intro_top_text

    val bottomTextRes: Int = R.string.xpass_intro_bottom_text

    val buttonTextRes: Int
        get() = when(this) {
            INTRO -> R.string.xpass_intro_primary_btn_intro
            WELCOME -> R.string.xpass_intro_primary_btn_welcome
        }
}
