package com.cyvator.core.cache

// Map domain entity to data transfer object
fun UserProfileEntity.toUserProfileDto(): UserProfileDto {
    // lastUpdate is not passed, so each conversion stamps the DTO with the time of mapping.
    // Mapping the same entity twice therefore gives DTOs that differ in lastUpdate and are not
    // equal.
    return UserProfileDto(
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
