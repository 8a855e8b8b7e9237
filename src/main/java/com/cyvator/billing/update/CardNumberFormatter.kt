/*
 * Reformats a raw card number string for display; as an inline class it wraps the String without a
 * separate wrapper object in most uses.
 */
package com.cyvator.billing.update

inline class CardNumberFormatter(val cardNumber: String) {
    // Strips spaces and regroups the digits in blocks of four
    fun formatCardNumber(): String {
        val noSpaces = cardNumber.replace(" ", "")

        var digitAddedCount = 0
        var formattedCardNumber = ""

        noSpaces.toCharArray().forEach {
            formattedCardNumber += it

            digitAddedCount += 1
            if (digitAddedCount % 4 == 0) {
                formattedCardNumber += " "
            }
        }

        // Removes the space added after a final full group, so "12345678" gives "1234 5678" and
        // "12345" gives "1234 5"; characters other than spaces are kept and counted.
        return formattedCardNumber.trim()
    }
}
