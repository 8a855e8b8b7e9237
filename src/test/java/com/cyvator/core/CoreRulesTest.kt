/*
 * Checks plain rules from the core and validation code with no Android setup: length bounds, chart
 * unit conversion and inversion, ordinal suffixes, list removal and unique brand names.
 */
package com.cyvator.core

import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.HomeContract.ChartSplit
import com.cyvator.core.home.HomeContract.ChartUnit
import com.cyvator.core.switchmaps.removeMatching
import com.cyvator.core.xpassdialog.BrandCarouselModel
import com.cyvator.validation.LengthValidator
import com.cyvator.validation.PasswordValidator
import com.cyvator.validation.RoutingNumberValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreRulesTest {
    @Test
    fun lengthRulesAreInclusive() {
        // Both bounds are inclusive: 6 characters fail, 7 and 14 pass, and 15 fail.
        val phone = LengthValidator(7, 14)
        assertFalse(phone.isValid("123456"))
        assertTrue(phone.isValid("1234567"))
        assertTrue(phone.isValid("12345678901234"))
        assertFalse(phone.isValid("123456789012345"))
        assertFalse(PasswordValidator().isValid("abcde"))
        assertTrue(PasswordValidator().isValid("abcdef"))
        assertFalse(RoutingNumberValidator().isValid("12345678"))
    }

    @Test
    fun distanceIsShownInTheUsersUnitAndRankAndPaceAreLowerIsBetter() {
        assertEquals(10, ChartType.Distance(ChartUnit.ImperialUnit).converter.convert(10))
        // A value of 10 stays 10 in imperial units and becomes 16 in metric.
        assertEquals(16, ChartType.Distance(ChartUnit.MetricUnit).converter.convert(10))
        // isInverted marks charts where a lower value ranks higher, such as rank and best split;
        // power is not one of them.
        assertTrue(ChartType.Rank.isInverted())
        assertTrue(ChartType.MonthlyChartType(ChartSplit.BEST_SPLIT).isInverted())
        assertFalse(ChartType.Power.isInverted())
    }

    @Test
    fun ordinalsAndRemoval() {
        // 11 and 13 take th even though they end in 1 and 3, while 22 and 103 keep nd and rd.
        assertEquals(listOf("1st", "11th", "22nd", "13th", "103rd"), listOf(1, 11, 22, 13, 103).map(::ordinal))
        // removeMatching drops the given element 2 and every element the predicate matches, here
        // 3, leaving 1 and 4.
        assertEquals(listOf(1, 4), listOf(1, 2, 3, 4).removeMatching(2) { it == 3 })
    }

    /** The pass download's brand carousel names each brand with its own name. */
    @Test
    fun everyBrandOfThePassCarouselHasItsOwnName() {
        val names = BrandCarouselModel.loadBrands().map { it.brandName }
        // A repeated name would shrink the set, so equal sizes mean no two brands share a name.
        assertEquals(names.size, names.toSet().size)
    }
}
