/*
 * Converts between dp and pixels.
 */
package com.cyvator.xpass.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * The Int helpers use the system display metrics rather than a context's, and toInt truncates. For
 * example, 3 dp at density 2.625 is 7.875, which becomes 7 px.
 */
fun Int.pxToDpInt(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.dpToPxInt(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Float.pxToDpFloat(): Float {
    return this / Resources.getSystem().displayMetrics.density
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * Uses the given context's own display metrics, and the result is truncated toward zero.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()
