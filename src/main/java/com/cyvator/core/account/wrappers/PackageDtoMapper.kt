package com.cyvator.core.account.wrappers

import com.cyvator.api.entities.ServicePackage

/**
 * Flattens price into separate value and currency fields. All other fields copy across unchanged.
 */
fun ServicePackage.toPackageDto() = PackageDto(
    id = this.id,
    type = this.packageType,
    name = this.name,
    isRecurring = this.isRecurring,
    isUnlimited = this.isUnlimited,
    price = this.price.value,
    currency = this.price.currency,
    clubreadyId = this.clubreadyId,
    clubreadyPlanId = this.clubreadyPlanId,
    interval = this.interval,
    intervalCount = this.intervalCount,
    isService = this.isService,
    isFree = this.isFree
)
