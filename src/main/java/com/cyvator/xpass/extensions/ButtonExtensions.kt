/*
 * Shows a button's text, or blanks it while the button is drawn as a skeleton placeholder.
 */
package com.cyvator.xpass.extensions

import android.widget.Button

fun Button.setTextOrEmpty(isSkeleton: Boolean, text: String) {
    if (isSkeleton) {
        this.text = ""
    } else {
        this.text = text
    }
}
