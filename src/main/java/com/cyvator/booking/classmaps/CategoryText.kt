/*
 * Maps each filter kind to its localized category title; the when has no else, so an added
 * FilterKind value needs a branch before this compiles.
 */
package com.cyvator.booking.classmaps

import android.content.Context
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.cyclebar.R

fun FilterKind.getDisplayText(context: Context) = when (this) {
    FilterKind.CLASS ->  context.getString(R.string.category_title_classes)
    FilterKind.INSTRUCTOR ->  context.getString(R.string.category_title_instructors)
    FilterKind.TIME ->  context.getString(R.string.category_title_time)
}
