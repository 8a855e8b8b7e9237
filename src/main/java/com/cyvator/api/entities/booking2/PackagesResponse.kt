/*
 * Wraps the optional list of service packages under the "packages" key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.ServicePackage

data class PackagesResponse(
    @SerializedName("packages")
    val packages: List<ServicePackage>?
)
