/*
 * Defines the app's analytics events as types nested in AnalyticsEvents. Each type extends
 * AnalyticsEvent with a fixed event name; some names contain spaces, such as "video_apply filter".
 * Types that carry data override getParameters with a map from key to value. The values are raw
 * maps, strings, or parameter objects such as VideoParams and LocationParams, and the objects keep
 * their own fields.
 */
package com.cyvator.core.analytics

import com.cyvator.core.analytics.mapping.LocationParams
import com.cyvator.core.analytics.mapping.VideoParams

sealed interface AnalyticsEvents {
    /**
     * Each filter key maps to its list of chosen values, and the whole map is sent as the single
     * "filters" parameter.
     */
    data class VideoApplyFilters(val filters: Map<String, List<String>>) : AnalyticsEvent("video_apply filter") {
        override fun getParameters() = mapOf(
                "filters" to filters
            )
    }

    data class VideoPlay(private val video: VideoParams) : AnalyticsEvent("video_play") {
        override fun getParameters() = mapOf(
                "Video" to video
            )
    }

    data class VideoPlayComplete(private val video: VideoParams) : AnalyticsEvent("video_complete class") {
        override fun getParameters() = mapOf(
                "Video" to video
            )
    }

    data class BookmarkVideoTap(private val video: VideoParams) : AnalyticsEvent("video_tap to save video") {
        override fun getParameters() = mapOf(
                "Video" to video
            )
    }

    /**
     * The plan name is built from the brand, so a brand of "Gold" gives "Gold - VOD"; the price is
     * passed on as given.
     */
    data class PurchaseSuccess(private val price: String, private val brand: String) :
        AnalyticsEvent("video_purchase success") {
        override fun getParameters() = mapOf(
                "price" to price,
                "nameOfPlan" to "$brand - VOD"
            )
    }

    /**
     * This object and the next carry no data and do not override getParameters, so they use
     * whatever AnalyticsEvent provides.
     */
    object VideoTapSavedVideos : AnalyticsEvent("video_tap saved videos")

    object VideoTapPurchase : AnalyticsEvent("video_tap to purchase")

    //Promo Items
    data class HomeVodPromoTap(private val location: LocationParams) : AnalyticsEvent("home_tap video on demand") {
        override fun getParameters() = mapOf(
                "Location" to location
            )
    }
}
