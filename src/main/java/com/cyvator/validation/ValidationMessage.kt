/*
 * Models a user-facing message that becomes text only once Resources are available: a literal,
 * styled text, a string or plural resource with arguments, or a format string whose arguments are
 * themselves messages.
 */
package com.cyvator.validation

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class ValidationMessage {
    /**
     * Converts the result to a plain String, which drops any styling from Styled text.
     */
    fun resolveString(resources: Resources): String = resolve(resources).toString()

    /**
     * Format resolves each nested argument to a plain string first, so Format("%s: %s", [Str("A"),
     * Str("B")]) gives "A: B".
     */
    fun resolve(resources: Resources): CharSequence = when(this) {
        is Str -> text
        is Styled -> text
        is Res -> resources.getString(resId, *args.toTypedArray())
        is Plural -> resources.getQuantityString(resId, quantity, *args.toTypedArray())
        is Format -> format.format(*args.map { it.resolveString(resources) }.toTypedArray())
        is EmptyMessage -> ""
    }

    data class Str(val text: String) : ValidationMessage()
    data class Styled(val text: CharSequence) : ValidationMessage()
    data class Res(@StringRes val resId: Int, val args: List<Any> = emptyList()) : ValidationMessage()
    data class Plural(@PluralsRes val resId: Int, val quantity: Int, val args: List<Any>) : ValidationMessage()
    data class Format(val format: String, val args: List<ValidationMessage>) : ValidationMessage()
    object EmptyMessage : ValidationMessage()

    /**
     * Vararg builders that wrap their arguments in lists for the matching data classes.
     */
    companion object Factory {
        fun format(format: String, vararg vArgs: ValidationMessage) =
                Format(format, vArgs.asList())

        fun res(@StringRes resId: Int, vararg vArgs: Any) = Res(resId, vArgs.asList())

        fun plural(@PluralsRes resId: Int, quantity: Int, vararg vArgs: Any) = Plural(resId, quantity, vArgs.asList())
    }
}
