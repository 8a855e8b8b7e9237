/*
 * Names the three onboarding button kinds; their lowercase names double as screen names.
 */
package com.cyvator.gofragment

enum class ButtonAction {
    NEXT_SCREEN,
    SUBSCRIPTION,
    DOWNLOAD
}
