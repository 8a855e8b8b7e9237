/*
 * Declares analytics events for the "my schedule" screen. The class and service tap events reuse
 * the map from BookingEvents.BookParams.toParams, so they report the same fields as booking
 * events.
 */
package com.cyvator.core.analytics

interface MyScheduleEvents {

    /**
     * Fired when the user taps 'book'
     */
    object BookTapEvent : AnalyticsEvent("my schedule_tap book")

    data class ViewClassTap(
            private val bookParams: BookingEvents.BookParams
    ) : AnalyticsEvent("my schedule_tap view class") {
        override fun getParameters() = buildParams()

        fun buildParams() = bookParams.toParams()
    }

    /**
     * Differs from ViewClassTap only in its event name.
     */
    data class ViewSessionTap(
            private val bookParams: BookingEvents.BookParams
    ) : AnalyticsEvent("my schedule_tap view service") {
        override fun getParameters() = buildParams()

        fun buildParams() = bookParams.toParams()
    }
}
