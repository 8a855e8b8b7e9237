/*
 * Turns typed card-expiry text into month/year form, putting the slash after one digit when that
 * digit, or the two-digit pair, cannot start a month from 1 to 12.
 */
package com.cyvator.billing.update

import com.cyvator.extensions.digitValue

@JvmInline
value class CardExpiryFormatter(val cardExpiry: String) {

    fun format(): String {
        val formatted = StringBuilder()
        val raw = nonDigitRegex.replace(cardExpiry, "")

        for (char in raw.toCharArray()) {
            // For example, 13 becomes 1/3, because 13 is greater than 12.
            if (formatted.length == 1 && (formatted[0].digitValue() > 1 || "${formatted[0]}${char}".toInt() > 12)) {
                formatted.append("/")
            } else if (formatted.length == 2 && formatted[1] != '/') {
                formatted.append("/")
            }

            // After a one-digit month the text stops at four characters, so typing 5279 gives
            // 5/27.
            if (formatted.length < 4 || formatted[1] != '/') formatted.append(char)
        }

        return formatted.toString()
    }
}
