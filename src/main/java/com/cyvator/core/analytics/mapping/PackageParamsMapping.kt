/*
 * Builds PackageParams from either package source, in the constructor's field order.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.api.entities.ServicePackage
import com.cyvator.core.account.wrappers.PackageDto

/**
 * Throws NullPointerException if id, packageType, name or clubreadyId is null; a missing price
 * becomes 0.0 with an empty currency.
 */
fun ServicePackage.toPackageParams(): PackageParams = PackageParams(
    id!!,
    packageType!!,
    name!!,
    isRecurring,
    isUnlimited,
    price?.numeric ?: 0.0,
    price?.currencyCode.orEmpty(),
    clubreadyId!!,
    clubreadyPlanId,
    interval,
    intervalCount,
    isService,
    isFree
)

/**
 * Copies every field straight across, with no defaults.
 */
fun PackageDto.toPackageParams(): PackageParams = PackageParams(
    id,
    type,
    name,
    isRecurring,
    isUnlimited,
    price,
    currency,
    clubreadyId,
    clubreadyPlanId,
    interval,
    intervalCount,
    isService,
    isFree
)
