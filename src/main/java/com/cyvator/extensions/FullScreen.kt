/*
 * Switches an activity's window between immersive full screen and a normal layout by setting
 * system UI visibility flags on the decor view; on Android P and later it also sets the display
 * cutout mode.
 */
package com.cyvator.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Enters full screen mode, hiding navigation and status bars.
 */
fun Activity.enterFullScreenMode() {
    val decorView = window.decorView
    var flags = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    )
    decorView.systemUiVisibility = flags

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back to the window makes the changed cutout mode take
            // effect.
            window.attributes = this
        }
    }
}

/**
 * Exits full screen mode, revealing navigation and status bars again.
 */
fun Activity.exitFullscreenMode() {
    val decorView = window.decorView
    // The layout flags are kept so content still lays out behind the bars; only the flags that
    // hide the bars are dropped.
    var flags = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    )
    decorView.systemUiVisibility = flags

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = this
        }
    }
}
