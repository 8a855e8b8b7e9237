package com.cyvator.core.cache

import com.cyvator.api.entities.UserProfile
import kotlin.math.roundToInt

/** Converts server [UserProfile] to local [UserProfileEntity]. */
internal fun UserProfile.toProfileEntity(email: String, isImperial: Boolean) =
        UserProfileEntity(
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
            // pounds to kilograms
            weight = if (isImperial) weight?.let { Math.round(it * 0.453).toInt() } else weight,
            // inches to centimeters
            height = if (isImperial) height?.let { Math.round(it * 2.54).toInt() } else height,
            birthDate = birthDate,
            gender = gender,
            emergencyName = emergencyName,
            emergencyPhone = emergencyPhone,
            needShoes = needShoes,
            shoeSize = shoeSize,
            screenName = screenName,
            hideMetrics = hideMetrics == true,
            isBookedOffWaitlistNotificationEnabled = this.bookedOffWaitlistNotifications == true,
            healthCheckWaiverAcceptDate = covidWaiverAcceptedAt,
            healthCheckWaiverError = covidWaiverError,
            barcode = barcode,
            barcodeUrl = barcodeImage
    )

/** Converts local [UserProfileEntity] to server [UserProfile]. */
internal fun UserProfileEntity.toProfile(isImperial: Boolean) =
        UserProfile(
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
            // kilograms to pounds
            weight = if (isImperial) weight?.let { (it * 2.205).roundToInt() } else weight,
            // centimeters to inches
            height = if (isImperial) height?.let { (it / 2.54).roundToInt() } else height,
            birthDate = birthDate,
            gender = gender,
            emergencyName = emergencyName,
            emergencyPhone = emergencyPhone,
            needShoes = needShoes,
            shoeSize = shoeSize,
            screenName = screenName,
            hideMetrics = hideMetrics,
            bookedOffWaitlistNotifications = isBookedOffWaitlistNotificationEnabled,
            covidWaiverAcceptedAt = healthCheckWaiverAcceptDate,
            covidWaiverError = healthCheckWaiverError,
            barcode = barcode,
            barcodeImage = barcodeUrl
    )
