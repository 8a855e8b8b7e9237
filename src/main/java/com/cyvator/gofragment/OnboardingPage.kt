/*
 * Holds one carousel page's content and button setup. Only the image, title, body and button text
 * have no defaults.
 */
package com.cyvator.gofragment

class OnboardingPage(
    val imageRes: Int,
    val title: String,
    val body: String,
    val buttonText: String,
    val handler: OnboardingActionHandler? = null,
    val buttonType: ButtonAction? = null,
    val isPrimaryVisible: Boolean = false,
    val isSecondaryVisible: Boolean = false,
    val isButtonVisible: Boolean = false,
    val isAutoAdvance: Boolean = true
)
