package com.cyvator.xpass.screens.alert

/**
 * The alert's two buttons: primary (titleResId) and secondary (buttonResId). An alert's
 * backAction names the one that Back presses.
 */
enum class AlertAction {
    PRIMARY,
    SECONDARY
}
