/*
 * Dashboard reply model holding only a nullable list of service packages.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName(value = "packages") var packages: List<ServicePackage>?
)
