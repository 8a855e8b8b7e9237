/*
 * Checks isValidCardNumber: a 16-digit number that passes the Luhn checksum is accepted, while a
 * changed last digit, dashes or a single zero are rejected.
 */
package com.cyvator.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardNumberRuleTest {
    @Test
    fun luhnChecksumDecidesWithMinimumLengthAndDigitsOnly() {
        assertTrue(isValidCardNumber("4111111111111111"))
        assertFalse(isValidCardNumber("4111111111111112"))
        assertFalse(isValidCardNumber("4111-1111-1111-1111"))
        assertFalse(isValidCardNumber("0"))
    }
}
