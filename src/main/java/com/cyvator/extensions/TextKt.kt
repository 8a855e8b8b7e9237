package com.cyvator.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.text.NumberFormat
import java.util.Locale

/**
 * Searches a substring in a SpannableStringBuilder and applies spans to its first occurrence.
 *
 * Example usage:
 *
 *     val spannable = SpannableStringBuilder("This is \n a string")
 *     spannable.applySpan("\n", RelativeSizeSpan(1.4f)).applySpan("This", StyleSpan(BOLD))
 *
 * @param subString the substring to match
 * @param spans the spans to apply
 * @return the SpannableStringBuilder where the spans were applied
 */
fun SpannableStringBuilder.applySpan(subString: String, vararg spans: Any): SpannableStringBuilder {
    // Only the first occurrence gets the spans. The text must contain subString, because start is
    // -1 otherwise.
    val start = indexOf(subString)
    val end = start + subString.length
    spans.forEach {
        setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Empty or whitespace-only strings become null.
 */
fun String.toNullIfBlank(): String? {
    return if (isBlank()) {
        null
    } else {
        this
    }
}

/**
 * Locale.US fixes the grouping whatever the device locale, so 1234567 becomes "1,234,567".
 */
fun Int.formatNumber(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

fun Char.digitValue(): Int {
    if (!isDigit()) {
        throw IllegalArgumentException("Out of range")
    }
    // The result is the offset from '0', so '7' gives 7.
    return this - '0'
}
