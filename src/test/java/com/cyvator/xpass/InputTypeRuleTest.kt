/*
 * Checks the payment field types' input rules with plain JUnit asserts and no device: each case
 * gives one field type a string and asserts whether isValid, validateLength or
 * isValidExpirationDate accepts it.
 */
package com.cyvator.xpass

import com.cyvator.xpass.views.input.InputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputTypeRuleTest {
    @Test
    fun cardFieldsAcceptOnlyTheirLengths() {
        assertTrue(InputType.CARD_NUMBER.isValid("4".repeat(16)))
        assertTrue(InputType.CARD_NUMBER.isValid("3".repeat(15)))
        assertFalse(InputType.CARD_NUMBER.isValid("4".repeat(14)))
        assertTrue(InputType.CVC.isValid("123"))
        assertFalse(InputType.CVC.isValid("12"))
        // validateLength is asserted on its own, so five digits must fail the CVC's length rule
        // itself.
        assertEquals(false, InputType.CVC.validateLength("12345"))
        assertTrue(InputType.ZIPCODE.isValid("10011"))
        assertFalse(InputType.ZIPCODE.isValid("1001"))
        assertTrue(InputType.EXPIRATION.isValid("08/30"))
        assertFalse(InputType.CODE.isValid(""))
    }

    @Test
    fun expiryMustBeAfterThisMonthWithTwoDigitYears() {
        // Years have two digits: 99 passes and 20 fails, while month 13 or an empty string fails
        // whatever the year.
        assertTrue(InputType.EXPIRATION.isValidExpirationDate("08/99"))
        assertFalse(InputType.EXPIRATION.isValidExpirationDate("01/20"))
        assertFalse(InputType.EXPIRATION.isValidExpirationDate("13/99"))
        assertFalse(InputType.EXPIRATION.isValidExpirationDate(""))
    }
}
