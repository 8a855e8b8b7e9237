package com.cyvator.core.cache

// Map domain entity to data transfer object
fun UserProfileEntity.toUserProfileDto(): UserProfileDto {
    // lastUpdate is carried over from the entity, so the DTO keeps the time it was stored.
    // Mapping the same entity twice therefore gives DTOs with the same lastUpdate.
    return UserProfileDto(
        lastUpdate = lastUpdate,
        email = email,
        firstName = firstName,
        lastName = lastName,
        address = address,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        phoneMain = phoneMain,
        phoneHome = phoneHome,
        phoneWork = phoneWork,
        countryCode = countryCode,
        timezone = timezone,
        weight = weight,
        height = height,
        birthDate = birthDate,
        gender = gender,
        emergencyName = emergencyName,
        emergencyPhone = emergencyPhone,
        needShoes = needShoes,
        shoeSize = shoeSize,
        screenName = screenName,
        hideMetrics = hideMetrics,
        isBookedOffWaitlistNotificationEnabled = isBookedOffWaitlistNotificationEnabled,
        healthCheckWaiverAcceptDate = healthCheckWaiverAcceptDate,
        healthCheckWaiverError = healthCheckWaiverError,
        barcode = barcode,
        barcodeUrl = barcodeUrl
    )
}
