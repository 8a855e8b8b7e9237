/*
 * Records one past booking or purchase with its optional title, occurrence and cost text, optional
 * time and end status.
 */
package com.cyvator.core.purchase.entities

import org.joda.time.DateTime

data class PurchaseHistory(
    val type: PurchaseType,
    val title: String?,
    val occuredOn: String,
    val cost: String,
    val time: DateTime?,
    val status: PurchaseStatus
) {
    override fun toString(): String =
        "PurchaseHistoryDto(type=$type, title=$title, occuredOn=$occuredOn, cost=$cost, time=$time, status=$status)"
}
