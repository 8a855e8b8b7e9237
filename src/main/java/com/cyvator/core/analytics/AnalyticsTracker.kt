/*
 * Contract for recording analytics events by name, parameter map, typed event or user property,
 * plus flushing.
 */
package com.cyvator.core.analytics

interface AnalyticsTracker {

    fun flush()

    fun trackEvent(eventName: String, params: Map<String, Any?>? = null)

    fun trackEvent(event: AnalyticsEvent)

    fun trackEvent(eventName: String)

    fun trackEvent(vararg events: UserProperty)
}
