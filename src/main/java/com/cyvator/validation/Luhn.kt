package com.cyvator.validation

fun isValidCardNumber(cardNumber: String): Boolean {
    // Input shorter than 9 characters fails before the Luhn sum is computed.
    return cardNumber.length >= 9 && passesLuhn(cardNumber)
}

/**
 * Luhn's algorithm numeric string check
 * @param s String to be tested for Luhn algorithm sum
 *
 * @return whether the string passes the Luhn check
 */
private fun passesLuhn(s: String): Boolean {
    if (s.isEmpty()) { // weird case, but technically the sum is divisible by 10 so this will return true
        return false
    }
    var sum = 0
    var alternate = false
    for (i in s.length - 1 downTo 0) {
        val ch = s[i]
        // Any non-digit, such as a dash, rejects the whole number.
        if (!ch.isDigit()) return false
        var n = Character.getNumericValue(ch)
        if (alternate) n *= 2
        // A doubled digit above 9 drops by 9; for example, 7 doubles to 14 and becomes 5.
        if (n > 9) n -= 9
        sum += n
        alternate = !alternate
    }
    return sum % 10 == 0
}
