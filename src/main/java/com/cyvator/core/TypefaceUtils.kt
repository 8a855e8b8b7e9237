/*
 * Loads the bundled default font. The !! throws if the lookup returns null.
 */
package com.cyvator.core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.cyvator.cyclebar.R

fun Context.getDefaultTypeface(): Typeface = ResourcesCompat.getFont(this, R.font.league_gothic_regular)!!
