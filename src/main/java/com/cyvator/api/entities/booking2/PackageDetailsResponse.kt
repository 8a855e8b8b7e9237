/*
 * Pairs a service package with its plan, read from the "package" and "plan" keys.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.PackagePlan
import com.cyvator.api.entities.ServicePackage

/**
 * Both parts are nullable, so a response may carry a package without a plan, or neither.
 */
data class PackageDetailsResponse(
    @SerializedName("package")
    val packageDetail: ServicePackage?,
    @SerializedName("plan")
    val plan: PackagePlan?
)
