/*
 * Maps a milestone to a badge drawable: id 0 is distance, 1 is duration and any other id is
 * classes. Each has an earned or unearned variant chosen by isComplete. getBadge loads that
 * resource and asserts it is not null.
 */
package com.cyvator.home.stats

import android.content.Context
import android.graphics.drawable.Drawable
import com.cyvator.core.home.entities.Milestone
import com.cyvator.cyclebar.R

fun Milestone.getBadge(context: Context): Drawable {
    return context.getDrawable(getBadgeResId())!!
}

fun Milestone.getBadgeResId(): Int {
    return when (id) {
        0 -> if (isComplete) R.drawable.ic_badge_distance else R.drawable.ic_badge_distance_unearned
        1 -> if (isComplete) R.drawable.ic_badge_duration else R.drawable.ic_badge_duration_unearned
        else -> if (isComplete) R.drawable.ic_badge_classes else R.drawable.ic_badge_classes_unearned
    }
}
