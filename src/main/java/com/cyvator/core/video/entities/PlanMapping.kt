/*
 * Converts an API plan into the app's plan DTO, copying fields one to one and keeping only the
 * Google Play marketplace id.
 */
package com.cyvator.core.video.entities

import com.cyvator.zypeapi.entities.ZypePlan

fun ZypePlan.toPlanDto(): PlanDto {
    return PlanDto(
        id = id,
        name = name,
        description = description,
        amount = amount,
        currency = currency,
        interval = interval,
        intervalCount = intervalCount,
        trialPeriodDays = trialPeriodDays,
        marketplaceId = marketplaceIds.googlePlay,
        siteId = siteId
    )
}
