package com.cyvator.xpass.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.res.ResourcesCompat
import com.cyvator.xpass.common.CustomTypefaceSpan
import java.text.Normalizer
import java.util.Locale

/**
 * Text helpers of the Xpass screens.
 */
object StringUtils {

    /** "new york" -> "New York": every word starts upper case. */
    fun capitalize(value: String?): String =
        value.orEmpty().split(" ").joinToString(" ") { it.capitalize() }

    /** A geocoder locality as shown: trimmed, words capitalized, "" for none. */
    fun cleanCity(value: String?): String = capitalize(value?.trim())

    /** Comma-separated values without blanks around the commas. */
    fun join(value: String): String = value.split(",").joinToString(",") { it.trim() }

    /** A tab title: upper case. */
    fun formatTitle(value: String): String = value.uppercase(Locale.getDefault())
}

/** First letter upper case, the rest as given. */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Accents dropped and no-break spaces (which date formats put before AM/PM) made plain, so text
 * compares and displays alike; case is kept.
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .replace('\u00A0', ' ')
        .replace('\u202F', ' ')

fun String?.nullToEmpty(): String = this ?: ""

/** An enum name as the pass API writes it: "SCHEDULE" -> "schedule". */
fun String.toApiValue(): String = lowercase(Locale.US)

/** [text] in [color]. */
fun Context.styled(text: String, color: Int): SpannableString =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * [text] with every occurrence of each of [highlights] (ignoring case) set in [highlightColor],
 * [highlightFont], [highlightUnderline] and [highlightSize] (sp); the rest in the normal ones.
 */
fun buildHighlightedText(
    context: Context,
    text: String,
    highlights: List<String>,
    normalColor: Int,
    highlightColor: Int,
    normalFont: Int?,
    highlightFont: Int?,
    normalUnderline: Boolean,
    highlightUnderline: Boolean,
    normalSize: Int,
    highlightSize: Int
): SpannableString {
    val result = SpannableString(text)
    fun style(start: Int, end: Int, color: Int, font: Int?, underline: Boolean, size: Int) {
        result.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        font?.let { ResourcesCompat.getFont(context, it) }?.let { typeface: Typeface ->
            result.setSpan(CustomTypefaceSpan("", typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (underline) result.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    style(0, text.length, normalColor, normalFont, normalUnderline, normalSize)
    highlights.filter { it.isNotEmpty() }.forEach { highlight ->
        var index = text.indexOf(highlight, ignoreCase = true)
        while (index >= 0) {
            style(index, index + highlight.length, highlightColor, highlightFont, highlightUnderline, highlightSize)
            index = text.indexOf(highlight, index + highlight.length, ignoreCase = true)
        }
    }
    return result
}
