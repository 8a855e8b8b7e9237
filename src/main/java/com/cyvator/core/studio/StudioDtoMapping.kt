/*
 * Converts an API Studio into the parcelable StudioDto, copying same-named fields and building
 * LatLng from the studio's latitude and longitude.
 */
package com.cyvator.core.studio

import com.cyvator.api.entities.Studio
import com.cyvator.core.entities.LatLng

/**
 * Builds a new StudioDto on each call and leaves the receiver unchanged.
 */
fun Studio.toStudioDto() = StudioDto(
    id = id,
    name = name,
    comingSoon = comingSoon,
    clubreadyId = clubreadyId,
    address = address,
    address2 = address2,
    city = city,
    state = state,
    zip = zip,
    phone = phone,
    email = email,
    countryCode = countryCode,
    location = LatLng(latitude, longitude),
    timezone = timezone,
    disableHealthCheck = disableHealthCheck,
    requireGeolocation = requireGeolocation,
    enableHealthCheckWaiver = enableHealthCheckWaiver,
    healthCheckWaiver = healthCheckWaiver
)
