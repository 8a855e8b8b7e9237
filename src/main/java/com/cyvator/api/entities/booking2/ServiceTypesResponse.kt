/*
 * Wraps the service_types list, which stays null when the reply omits that key.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ServiceTypesResponse(
    @SerializedName("service_types")
    var serviceTypes: List<ServiceType>? = null
)
