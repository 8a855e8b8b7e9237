/*
 * Reply when checking a service session booking. It carries the location, booking status,
 * duration, service type and instructor, and every field is nullable, so any of them may be
 * absent.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class CheckSessionBookingResponse (
    @SerializedName("location")
    val location: Studio?,
    @SerializedName("service_booking_status")
    val bookingInfo: SessionBookingInfo?,
    @SerializedName("service_duration")
    val duration: ServiceDuration?,
    @SerializedName("service_type")
    val serviceType: ServiceType?,
    @SerializedName("instructor")
    val instructor: InstructorsItem?
)
