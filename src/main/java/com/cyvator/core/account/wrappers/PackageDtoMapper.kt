/*
 * Converts a ServicePackage into a PackageDto, throwing NullPointerException when id, packageType,
 * name or clubreadyId is null.
 */
package com.cyvator.core.account.wrappers

import com.cyvator.api.entities.ServicePackage

fun ServicePackage.toPackageDto() = PackageDto(
    id = this.id!!,
    type = this.packageType!!,
    name = this.name!!,
    isRecurring = this.isRecurring,
    isUnlimited = this.isUnlimited,
    price = this.price?.numeric ?: 0.0,
    currency = this.price?.currencyCode.orEmpty(),
    clubreadyId = this.clubreadyId!!,
    clubreadyPlanId = this.clubreadyPlanId,
    interval = this.interval,
    intervalCount = this.intervalCount,
    isService = this.isService,
    isFree = this.isFree
)
