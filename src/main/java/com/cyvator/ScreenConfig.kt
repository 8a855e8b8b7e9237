/*
 * Answers per-fragment layout questions from fixed tables: whether a fragment ID counts as
 * visible, how many grid spans it gets and how wide its items are, with defaults for unlisted IDs.
 */
package com.cyvator

import android.content.res.Resources
import com.cyvator.cyclebar.R

object ScreenConfig {

    /**
     * Which of the two IDs joins the set is settled by the BuildConfig flag when the object is
     * first used.
     */
    private val fragmentIds = setOf(
        R.id.classes_schedule_fragment,
        R.id.home_fragment,
        R.id.classes_schedule_filter_fragment,
        R.id.schedule_fragment,
        R.id.studios_fragment,
        R.id.studio_filter_fragment,
        R.id.videos_fragment,
        R.id.goonboarding_fragment,
        if (BuildConfig.isXpassDisabled) R.id.performance_stats_fragment else R.id.xpass_fragment
    )

    private val fragmentSpans = mapOf(
        R.id.studios_fragment to 48
    )

    private val fragmentItemSpans = mapOf<Int,Int>(
        R.id.video_player_fragment to 6
    )

    fun isFragmentVisible(fragId: Int, resources: Resources): Boolean {
        return when (fragId) {
            // The studios fragment depends only on the has_video_on_demand resource, so its entry
            // in the set is never consulted.
            R.id.studios_fragment -> !resources.getBoolean(R.bool.has_video_on_demand)
            else -> {
                fragmentIds.contains(fragId)
            }
        }
    }

    fun getSpanCount(fragmentId: Int): Int {
        val spanSize = fragmentSpans[fragmentId]

        return spanSize ?: 16
    }

    fun getItemSpan(fragmentId: Int): Int {
        return fragmentItemSpans[fragmentId] ?: 1
    }
}
