/*
 * Sends analytics events and user properties to an AmplitudeClient. Event properties arrive either
 * as a map, converted entry by entry to a JSONObject, or as an AnalyticsEvent whose parameters go
 * through Gson and back through org.json. User properties are batched into one Identify per call,
 * and flush sends an Identify that unsets a fixed set of property keys.
 */
package com.cyvator.logic.providers

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.gson.Gson
import com.cyvator.core.analytics.AnalyticsEvent
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.toLabel
import com.cyvator.core.analytics.UserProperty
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AmplitudeAnalytics(
    private val amplitudeClient: AmplitudeClient,
    private val gson: Gson,
) : AnalyticsTracker {
    /**
     * List values become a JSONArray so they are sent as arrays; JSONObject.put with a null value
     * removes the key, so null entries are dropped.
     */
    private fun toJsonObject(map: Map<String, Any?>): JSONObject {
        val obj = JSONObject()
        map.entries.forEach {
            if (it.value is List<*>) {
                obj.put(it.key, JSONArray(it.value as List<*>))
            } else {
                obj.put(it.key, it.value)
            }
        }
        return obj
    }

    override fun trackEvent(eventType: String, map: Map<String, Any?>?) {
        amplitudeClient.logEvent(eventType, map?.let(::toJsonObject))
        // The AnalyticsEvent and user-property overloads send without this debug log.
        Timber.d("Event Name: $eventType, Properties: $map")
    }

    override fun trackEvent(event: AnalyticsEvent) {
        amplitudeClient.logEvent(
            event.eventName,
            event.getParameters()?.let { gson.toJson(it).let(::JSONTokener).nextValue() as? JSONObject }
        )
    }

    /**
     * For screen "Home" the event type is "Page View: Home".
     */
    override fun trackEvent(screenName: String) {
        // Named argument selects the event overload and keeps its default properties
        trackEvent(eventType = "Page View: $screenName")
    }

    override fun trackEvent(vararg events: UserProperty) {
        // All properties from one call share this Identify and go out in a single identify call at
        // the end.
        val identify = createIdentify()

        for (event in events) {
            // setOnce keeps the first recorded install date; every other property uses set and
            // overwrites.
            when (event) {
                is UserProperty.AppInstallDate -> identify.setOnce(
                    event.description,
                    event.installDate.toString("YYYY-MM-dd")
                )
                is UserProperty.DateLastUsedApp -> identify.set(
                    event.description,
                    event.lastUsed.toString("YYYY-MM-dd")
                )
                is UserProperty.LocationPermissionState -> identify.set(
                    event.description,
                    event.enabled.toString()
                )
                is UserProperty.PushNotificationsState -> identify.set(
                    event.description,
                    event.enabled.toString()
                )
                is UserProperty.AppBrand -> identify.set(event.description, event.brand)
                is UserProperty.UserEmail -> identify.set(event.description, event.email)
                is UserProperty.UserClubreadyId -> {
                    // This property also sets the client's user id, not just a user property.
                    amplitudeClient.setUserId(event.clubreadyId)
                    identify.set(event.description, event.clubreadyId)
                }
                is UserProperty.UserZipCode -> identify.set(event.description, event.zipCode)
                is UserProperty.UserDob -> identify.set(
                    event.description,
                    event.dob.toString("YYYY-MM-dd")
                )
                is UserProperty.UserHomeStudio -> identify.set(event.description, event.studioId)
                is UserProperty.UserGender -> identify.set(
                    event.description,
                    toLabel(event.gender)
                )
                is UserProperty.UserLeaderboardOptIn -> identify.set(
                    event.description,
                    event.showInLeaderboard.toString()
                )
                is UserProperty.UserHasActivePurchases -> identify.set(
                    event.description,
                    event.hasActivePurchases.toString()
                )
            }
        }

        amplitudeClient.identify(identify)
    }

    override fun flush() {
        // Removes each listed key from the user's properties in a single identify call.
        amplitudeClient.identify(
            createIdentify().unset("zipcode").unset("gender").unset("location").unset("DOB").unset("leaderboard opt-in")
                .unset("has active package").unset("email").unset(
                "ClubReady ID"
            )
        )
    }

    /**
     * Returns a new Identify each time, so separate calls never share pending operations.
     */
    fun createIdentify(): Identify = Identify()
}
