package com.cyvator.extensions

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cyvator.validation.Validator
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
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

/**
 * Calls [listener] after every change of the text, with the text and the watcher itself (so the
 * listener can detach it while it rewrites the text). Returns the watcher that was added.
 */
fun TextView.afterTextChanged(listener: (Editable, TextWatcher) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = listener(s, this)
    }
    addTextChangedListener(watcher)
    return watcher
}

/**
 * The text after each change; the watcher is removed when the subscription is disposed.
 */
fun TextView.afterTextChanged(): Observable<String> = Observable.create { emitter ->
    val watcher = afterTextChanged { text, _ -> emitter.onNext(text.toString()) }
    emitter.setCancellable { removeTextChangedListener(watcher) }
}

/**
 * Replaces the whole content with [text].
 */
fun Editable.replaceText(text: CharSequence) {
    replace(0, length, text)
}

/**
 * Runs [action] when the keyboard's done action is pressed in this field.
 */
fun TextView.onEditorAction(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}

/**
 * Validates the field's text with [validators] on every change: shows the first failing
 * validator's message (none while the text is valid) and emits whether all of them pass. The
 * current text's validity is emitted first, without showing an error.
 */
fun TextInputLayout.validate(vararg validators: Validator): Observable<Boolean> {
    val field = editText ?: return Observable.just(false)
    fun check(text: String, showError: Boolean): Boolean {
        val failed = validators.firstOrNull { !it.isValid(text) }
        if (showError) {
            error = failed?.errorMessage?.resolve(resources)?.takeIf { it.isNotEmpty() }
        }
        return failed == null
    }
    return field.afterTextChanged()
        .map { check(it, true) }
        .startWith(check(field.text.toString(), false))
}
