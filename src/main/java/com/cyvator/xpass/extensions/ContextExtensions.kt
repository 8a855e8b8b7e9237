/*
 * Opens a URL with whatever app handles ACTION_VIEW, and resolves color resources to ARGB ints
 * through ContextCompat.
 */
package com.cyvator.xpass.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cyvator.xpass.managers.CrashLogger

fun Context.openBrowser(
    url: String
) {
    try {
        // NEW_TASK lets a non-Activity context start the activity. A missing handler throws, and
        // that exception is only logged, so the call fails silently.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: Exception) {
        CrashLogger.logException(e)
    }
}

fun Context.resolveColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
