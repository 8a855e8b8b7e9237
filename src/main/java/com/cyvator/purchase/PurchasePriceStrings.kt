/*
 * Builds localized price text for packages and purchases as ValidationMessage values.
 * getExpirationString picks one suffix from the description, the renewal or expiry interval, or an
 * explicit date. getPriceString adds that suffix to the price when one exists. The Purchase
 * version picks the recurring or total price and the credit expiry date, then uses the package
 * version.
 */
package com.cyvator.purchase

import com.cyvator.api.entities.IntervalUnit
import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.ServicePackage
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage
import org.joda.time.DateTime

/**
 * Example: price "$20" with an empty suffix gives just "$20"; with a monthly count of 1 it formats
 * "$20 - " plus the plural text.
 */
internal fun ServicePackage.getPriceString(priceStr: String = price?.formatted ?: "", time: DateTime? = null): ValidationMessage {
    val expirationStr = getExpirationString(time)
    return when (expirationStr) {
        ValidationMessage.EmptyMessage -> ValidationMessage.Str(priceStr)
        else -> ValidationMessage.Factory.format("$priceStr - %s", expirationStr)
    }
}

fun ServicePackage.getExpirationString(time: DateTime?): ValidationMessage {
    // Copying the properties into locals lets the null checks below smart-cast them.
    val description = description
    val interval = interval
    val intervalCount = intervalCount
    // Branches are tried in order: description, then a recurring interval, then a date, then a
    // non-recurring interval, otherwise empty.
    return when {
        description != null -> ValidationMessage.Str(description)
        isRecurring && interval != null && intervalCount != null -> when (interval) {
            IntervalUnit.DAY -> ValidationMessage.Factory.plural(R.plurals.packages_price_recurring_daily, intervalCount, intervalCount)
            IntervalUnit.MONTH -> ValidationMessage.Factory.plural(R.plurals.packages_price_recurring_monthly, intervalCount, intervalCount)
            IntervalUnit.DATE -> ValidationMessage.Res(R.string.packages_auto_renews)
        }
        // A date is used only when there is no description and the package is not recurring with
        // an interval.
        time != null -> time.toString("MM/dd/YY").let {
            ValidationMessage.Factory.res(R.string.packages_expires_at, it)
        }
        interval != null && intervalCount != null -> when (interval) {
            IntervalUnit.DAY -> ValidationMessage.Factory.plural(R.plurals.packages_price_expires_daily, intervalCount, intervalCount)
            IntervalUnit.MONTH -> ValidationMessage.Factory.plural(R.plurals.packages_price_expires_monthly, intervalCount, intervalCount)
            // A non-recurring DATE interval with no date gives no suffix.
            IntervalUnit.DATE -> ValidationMessage.EmptyMessage
        }
        else -> ValidationMessage.EmptyMessage
    }
}

internal fun Purchase.getPriceString(): ValidationMessage {
    // A missing formatted price becomes an empty string, so the result may be just the suffix.
    val priceStr = if (isRecurring) {
        recurringPrice?.formatted ?: ""
    } else {
        totalPrice?.formatted ?: ""
    }
    // Requires a non-null purchasedPackage; creditsExpireAt supplies the date that outranks a
    // non-recurring interval.
    return purchasedPackage!!.getPriceString(priceStr, creditsExpireAt)
}
