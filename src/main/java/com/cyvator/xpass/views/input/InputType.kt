/*
 * Describes the kinds of text field the app's input view can take (card number, code, CVC, email,
 * expiration, promo, zip code) and the rules for each. Every constant carries a placeholder string
 * resource and Android input-type flags, and each method switches on the constant to pick an error
 * message, judge a finished value, judge whether the text may still grow, or reformat expiration
 * text as it is typed. The input view reads only the first input-type value.
 */
package com.cyvator.xpass.views.input

import com.cyvator.AppConstants
import com.cyvator.cyclebar.R
import java.util.Calendar
import android.text.InputType.TYPE_CLASS_NUMBER as NUMBER
import android.text.InputType.TYPE_CLASS_PHONE as PHONE
import android.text.InputType.TYPE_CLASS_TEXT as TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS as TEXT_EMAIL_ADDRESS
import android.util.Patterns
import com.google.android.material.textfield.TextInputEditText

/**
 * placeholder is a string resource id; every constant passes one type value, combining flags with
 * a bitwise or where needed.
 */
enum class InputType(private val placeholder: Int, private vararg val type: Int) {

    CARD_NUMBER(
            R.string.xpass_inputview_placeholder_card_number,
            PHONE or TEXT
    ),
    CODE(
            R.string.xpass_inputview_placeholder_code,
            NUMBER
    ),
    CVC(
            R.string.xpass_inputview_placeholder_cvc,
            NUMBER
    ),
    EMAIL(
            R.string.xpass_inputview_placeholder_email,
            TEXT or TEXT_EMAIL_ADDRESS
    ),
    EXPIRATION(
            R.string.xpass_inputview_placeholder_expiration,
            NUMBER
    ),
    PROMO(
            R.string.purchase_promo_code_hint,
            TEXT
    ),
    ZIPCODE(
            R.string.xpass_inputview_placeholder_zip,
            NUMBER
    );

    fun getPlaceholder(): Int {
        return placeholder
    }

    fun getInputTypes(): IntArray {
        return type
    }

    /**
     * PROMO has no error message of its own and maps to R.string.xpass_content_blank.
     */
    fun getErrorMessage(): Int {
        return when (this) {
            ZIPCODE -> R.string.xpass_inputview_error_message_zip
            CODE -> R.string.xpass_inputview_error_message_code
            CVC -> R.string.xpass_inputview_error_message_cvc
            EMAIL -> R.string.xpass_inputview_error_message_email
            CARD_NUMBER -> R.string.xpass_inputview_error_message_card_number
            EXPIRATION -> R.string.xpass_inputview_error_message_expiration
            PROMO -> R.string.xpass_content_blank
        }
    }

    /**
     * Judges finished input, unlike validateLength, which judges text still being typed;
     * EXPIRATION only checks the length here, and the date itself is checked by
     * isValidExpirationDate.
     */
    fun isValid(text: String): Boolean {
        return when (this) {
            ZIPCODE -> text.length == AppConstants.kZipcodeMinLength
            CODE -> text.isNotEmpty()
            // With a limit of 4, lengths 3 and up pass; the upper bound comes from validateLength.
            CVC -> text.length >= AppConstants.kCVCLimit - 1
            EMAIL -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
            // A card number passes only at exactly one of the two allowed lengths, never in
            // between.
            CARD_NUMBER -> listOf(AppConstants.kCreditCardLengthAlternate, AppConstants.kCreditCardLengthStandard).contains(text.length)
            EXPIRATION -> text.length == AppConstants.kExpirationDateLength
            PROMO -> text.isNotEmpty()
        }
    }

    /**
     * Returns whether the current text stays within bounds; EMAIL instead rejects any space, and
     * null for EXPIRATION means formatExpiration governs its length.
     */
    fun validateLength(text: String): Boolean? {
        return when (this) {
            ZIPCODE -> text.length <= AppConstants.kZipcodeMinLength
            CODE -> text.length <= AppConstants.kVerificationCodeLimit
            CVC -> text.length <= AppConstants.kCVCLimit
            EMAIL -> !text.contains(" ")
            CARD_NUMBER -> text.length <= AppConstants.kCreditCardLengthStandard
            EXPIRATION -> null
            PROMO -> text.length <= AppConstants.kDefaultTextLimit
        }
    }

    /**
     * Returns false for empty text or a month outside 1..12, and true only when the month and year
     * fall strictly after the current month, so a card expiring this month fails while next month
     * passes.
     */
    fun isValidExpirationDate(date: String): Boolean {
        var result = false
        if (date.isNotEmpty()) {
            val month = date.substringBefore("/").toInt()
            // The field holds "MM/YY", so a two-digit year is a year of this century.
            val year = date.substringAfter("/").toInt().let { if (it < 100) it + 2000 else it }
            if (month in 1..12) {
                val selectedDate = Calendar.getInstance().apply {
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.YEAR, year)
                }
                val selectedDateMonth = selectedDate.get(Calendar.MONTH)
                val selectedDateYear = selectedDate.get(Calendar.YEAR)
                val currentDate = Calendar.getInstance()
                val currentMonth = currentDate.get(Calendar.MONTH)
                val currentYear = currentDate.get(Calendar.YEAR)
                result = selectedDateYear > currentYear || (selectedDateYear == currentYear && selectedDateMonth > currentMonth)
            }
        }
        return result
    }

    /**
     * Only EXPIRATION reformats; the result is true when the text reaches full length, false when
     * it is one character over, and null otherwise.
     */
    fun onTextChanged(textView: TextInputEditText, previousInputLength: Int, currentInputLength: Int): Boolean? {
        return when (this) {
            EXPIRATION -> formatExpiration(textView, previousInputLength, currentInputLength)
            else -> null
        }
    }

    // Adds the leading zero and the "/" separator while the month is typed in
    private fun formatExpiration(input: TextInputEditText, previousInputLength: Int, currentInputLength: Int): Boolean? {
        // A null text skips the block and yields null; return@apply leaves only the apply block,
        // so those paths also end at return null.
        input.text?.apply {
            when (length) {
                1 -> {
                    // A first digit of 0 or 1 may be followed by a second month digit, so it is
                    // left alone, and so is any deletion; otherwise "5" becomes "05/" with the
                    // cursor at the end.
                    if (intArrayOf(0, 1).contains(first().toString().toInt()) || currentInputLength <= previousInputLength) {
                        return@apply
                    }
                    toString().toMutableList().let { result ->
                        result.add(0, '0')
                        result.add('/')
                        input.setText(result.joinToString(""))
                        input.setSelection(result.size)
                    }
                }
                2 -> {
                    if (get(1) == '\u0000') {
                        input.text?.clear()
                        input.setSelection(0)
                    }
                    // Typing a second digit turns "12" into "12/"; skipping deletions lets
                    // backspace from "05/" leave "05" without the slash being added back.
                    if (contains('/') || currentInputLength <= previousInputLength) {
                        return@apply
                    }
                    toString().toMutableList().let { result ->
                        result.add('/')
                        input.setText(result.joinToString(""))
                        input.setSelection(result.size)
                    }
                }
                AppConstants.kExpirationDateLength -> return true
                AppConstants.kExpirationDateLength + 1 -> return false
                else -> return@apply
            }
        }
        return null
    }
}
