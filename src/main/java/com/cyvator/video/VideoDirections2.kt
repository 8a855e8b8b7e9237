/*
 * Builds the navigation directions for the video screens, each pairing an action id from R.id with
 * an argument Bundle. Actions with a payload are private data classes whose arguments getter
 * stores one DTO under a fixed key; the category action also stores a flag. The bookmarks and
 * account details actions carry an id only. Callers reach all of them through the companion
 * factory and see only the NavDirections interface, so the concrete classes can change without
 * touching call sites.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class VideoDirections2 {

    /**
     * As a data class, two instances are equal when category and filtersEnabled both match, and
     * the toString override below replaces the default data-class text.
     */
    private data class VideoCategoryAction(
        private val category: VideosPlaylistDto,
        private val filtersEnabled: Boolean
    ) : NavDirections {
        override val actionId = R.id.display_video_category

        override val arguments: Bundle
            get() = Bundle().apply {
                // The class is checked at runtime. Parcelable wins if the DTO implements both
                // interfaces, and Serializable is the fallback. A DTO with neither throws only
                // when arguments is read, not when the action is constructed.
                if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    putParcelable("category", this@VideoCategoryAction.category as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    putSerializable("category", this@VideoCategoryAction.category as Serializable)
                } else {
                    throw UnsupportedOperationException(VideosPlaylistDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is added whichever branch stored the category, so a successful Bundle
                // always holds exactly the keys "category" and "filters_enabled".
                putBoolean("filters_enabled", this@VideoCategoryAction.filtersEnabled)
            }

        /**
         * The text is named after the destination, e.g. DisplayVideoCategory(category=...,
         * filtersEnabled=true).
         */
        override fun toString() = "DisplayVideoCategory(category=$category, filtersEnabled=$filtersEnabled)"
    }

    /**
     * The packing rule matches the category action, with the single key "params".
     */
    private data class UpsellAction(private val params: UpsellScreenParams) : NavDirections {
        override val actionId = R.id.display_upsell

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
                    putParcelable("params", this@UpsellAction.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
                    putSerializable("params", this@UpsellAction.params as Serializable)
                } else {
                    throw UnsupportedOperationException(UpsellScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString() = "DisplayUpsell(params=$params)"
    }

    /**
     * The packing rule is the same, with the single key "video".
     */
    private data class VideoDetailsAction(private val video: VideoDto) : NavDirections {
        override val actionId = R.id.display_video_details

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    putParcelable("video", this@VideoDetailsAction.video as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    putSerializable("video", this@VideoDetailsAction.video as Serializable)
                } else {
                    throw UnsupportedOperationException(VideoDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString() = "DisplayVideoDetails(video=$video)"
    }

    /**
     * The packing rule is the same, with the single key "plan".
     */
    private data class PurchaseVodAction(private val plan: PlanDto) : NavDirections {
        override val actionId = R.id.display_purchase_vod_screen

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    putParcelable("plan", this@PurchaseVodAction.plan as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    putSerializable("plan", this@PurchaseVodAction.plan as Serializable)
                } else {
                    throw UnsupportedOperationException(PlanDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString() = "DisplayPurchaseVodScreen(plan=$plan)"
    }

    /**
     * The action classes are private, so these methods are the only way to obtain the directions
     * from outside, and each call returns a new instance.
     */
    companion object Factory {

        fun videoCategoryAction(
            category: VideosPlaylistDto,
            filtersEnabled: Boolean
        ): NavDirections = VideoCategoryAction(category, filtersEnabled)

        /**
         * ActionOnlyNavDirections carries only the id and an empty Bundle, so the bookmarks and
         * account details destinations receive no arguments.
         */
        fun bookmarksAction(): NavDirections = ActionOnlyNavDirections(R.id.display_bookmarks)

        fun accountDetailsAction(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)

        fun upsellAction(params: UpsellScreenParams): NavDirections = UpsellAction(params)

        fun purchaseVodAction(plan: PlanDto): NavDirections = PurchaseVodAction(plan)

        fun videoDetailsAction(video: VideoDto): NavDirections = VideoDetailsAction(video)
    }
}
