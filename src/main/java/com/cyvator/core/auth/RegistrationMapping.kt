/*
 * Maps a registration form to an API registration request.
 */
package com.cyvator.core.auth

import com.cyvator.api.entities.booking.UserRegistration

/**
 * The caller supplies the location id and name, and the other fields are copied straight from the
 * form.
 */
fun RegistrationFormDto.toRegistrationRequest(locationId: String, locationName: String) =
    UserRegistration(
        email = email,
        password = password,
        firstName = firstName,
        lastName = lastName,
        locationId = locationId,
        phone = phone,
        locationName = locationName
    )
