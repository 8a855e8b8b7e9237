package com.cyvator.xpass.models.common

/**
 * The pass events the app reports: a login, a booking, a tap on a plan's buy button and a
 * completed purchase.
 */
enum class AnalyticsEvent(val eventName: String) {
    AUTH_SUCCESS("xpass_auth_success"),
    BOOKING_SUCCESS("xpass_booking_success"),
    PACKAGES_TAP_BUY("xpass_packages_tap_buy"),
    PURCHASE_SUCCESS("xpass_purchase_success")
}
