/*
 * Fragment and Context helpers for the soft keyboard and for toasts. They do nothing when the
 * fragment has no activity, no context or no focused view.
 */
package com.cyvator.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.hideSoftKeyboard() {
    val fragmentActivity = activity
    // The focused view supplies the window token that the input method manager needs to hide the
    // keyboard.
    if (fragmentActivity != null && fragmentActivity.currentFocus != null) {
        val inputMethodManager = ContextCompat.getSystemService<InputMethodManager>(fragmentActivity, InputMethodManager::class.java)
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    fragmentActivity.currentFocus!!.windowToken, 0)
        }
    }
}

fun Fragment.showSoftKeyboard() {
    val fragmentActivity = activity
    if (fragmentActivity != null && fragmentActivity.currentFocus != null) {
        val inputMethodManager = ContextCompat.getSystemService<InputMethodManager>(fragmentActivity, InputMethodManager::class.java)
        if (inputMethodManager != null) {
            // This is a toggle, not a plain show, so what it does depends on whether the keyboard
            // is already visible and how it was shown.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

fun Context.Toast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

fun Fragment.Toast(message: String, duration: Int = Toast.LENGTH_LONG) {
    // When the fragment is detached and has no context, no toast appears.
    context?.Toast(message, duration)
}
