package com.cyvator.xpass.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Closes the soft keyboard that [view] holds open. */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/** Margins in dp; a null side keeps its current margin. */
fun View.setMargins(start: Float?, top: Float?, end: Float?, bottom: Float?) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = dpToPx(it) }
    top?.let { params.topMargin = dpToPx(it) }
    end?.let { params.marginEnd = dpToPx(it) }
    bottom?.let { params.bottomMargin = dpToPx(it) }
    layoutParams = params
}

/** Padding in dp; a null side keeps its current padding. */
fun View.applyPadding(start: Float? = null, top: Float? = null, end: Float? = null, bottom: Float? = null) {
    setPaddingRelative(
        start?.let { dpToPx(it) } ?: paddingStart,
        top?.let { dpToPx(it) } ?: paddingTop,
        end?.let { dpToPx(it) } ?: paddingEnd,
        bottom?.let { dpToPx(it) } ?: paddingBottom
    )
}

/** Top padding of [paddingTop] dp, for a bar drawn under the status bar. */
fun View.applyTopInset(paddingTop: Int) {
    applyPadding(top = paddingTop.toFloat())
}

/** Plays [animation] on this view and runs [onEnd] once it has finished. */
fun View.animateOut(animation: Animation, onEnd: () -> Unit) {
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) = onEnd()
    })
    startAnimation(animation)
}
