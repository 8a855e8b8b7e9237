/*
 * Picks an ordinal suffix from R.array.ordinals by the number's last digits.
 */
package com.cyvator.extensions

import android.content.Context
import com.cyvator.cyclebar.R

fun Int.formatOrdinal(context: Context): String {
  // For example, 21 reads index 0 and 112 reads index 3.
  return context.resources.getStringArray(R.array.ordinals)[when {
    rem(10) == 1 && rem(100) != 11 -> 0
    rem(10) == 2 && rem(100) != 12 -> 1
    rem(10) == 3 && rem(100) != 13 -> 2
    else -> 3
  }]
}
