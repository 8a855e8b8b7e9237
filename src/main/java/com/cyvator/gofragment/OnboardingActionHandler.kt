/*
 * Callback a page's button uses to report which ButtonAction was tapped.
 */
package com.cyvator.gofragment

interface OnboardingActionHandler {
    fun onAction(handlerType: ButtonAction)
}
