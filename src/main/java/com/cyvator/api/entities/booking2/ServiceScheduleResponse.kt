/*
 * Bundles a studio, a service type and its session entries; location has no SerializedName, so
 * Gson matches it by its property name.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class ServiceScheduleResponse(
    val location: Studio,
    @SerializedName("service_type") val serviceType: ServiceType,
    @SerializedName("schedule_entries") val sessionScheduleEntry: List<SessionScheduleEntry>
)
