/*
 * Builds milestone texts whose plural form is chosen by the raw threshold, while the text shows
 * the threshold shortened.
 */
package com.cyvator.home.stats

import android.content.Context
import com.cyvator.core.home.entities.Milestone
import com.cyvator.cyclebar.R

fun Milestone.getTargetFormatted(context: Context): String {
    // Integer division shortens the threshold: 2500000 gives 2 with the millions postfix, 25400
    // gives 25 with the thousands postfix, and 9999 stays as it is.
    return if (threshold >= 1000000) {
        context.getString(R.string.millions_postfix, threshold / 1000000)
    } else if (threshold >= 10000) {
        context.getString(R.string.thousands_postfix, threshold / 1000)
    } else {
        threshold.toString()
    }
}

fun Milestone.getDescriptionText(context: Context): String {
    return context.resources.getQuantityString(
        R.plurals.milestone_description,
        threshold,
        getTargetFormatted(context)
    )
}

fun Milestone.getMilestoneReachedText(context: Context): String {
    return context.resources.getQuantityString(
        R.plurals.milestone_reached_text,
        threshold,
        getTargetFormatted(context)
    )
}
