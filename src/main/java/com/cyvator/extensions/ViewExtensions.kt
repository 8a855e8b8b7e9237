/*
 * View helpers that snapshot a view into a bitmap, apply a text appearance through TextViewCompat
 * and set up a BottomNavigationView menu. setupBottomNavMenuItems picks the xpass_graph item's
 * title and icon from a build flag, then walks the children of the nav view's first child and
 * gives each small and large label zero padding and uniform auto-size text.
 */
package com.cyvator.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyvator.BuildConfig
import com.cyvator.cyclebar.R

inline val View.layoutInflater: LayoutInflater get() = context.layoutInflater

inline fun View.createBitmap(): Bitmap {
	// Width and height must both be above zero, so call this only after layout.
	val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)

	// The background, or plain white if there is none, goes under the view's own drawing.
	background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
	draw(canvas)
	return bitmap
}

inline fun TextView.setTextAppearanceCompat(resId: Int) {
	TextViewCompat.setTextAppearance(this, resId)
}

fun BottomNavigationView.setupBottomNavMenuItems() {
	val xpassGraphItem = menu.findItem(R.id.xpass_graph)
	// findItem gives null when the menu has no xpass_graph item, and this assignment then fails.
	xpassGraphItem.title = context.getString(if (BuildConfig.isXpassDisabled) R.string.nav_title_activity else R.string.nav_title_xpass)
	xpassGraphItem.icon = context.getDrawableCompat(if (BuildConfig.isXpassDisabled) R.drawable.ic_activity else R.drawable.ic_xpass)
	(getChildAt(0) as ViewGroup?)?.apply {
		// If child 0 is not a ViewGroup the cast throws; if it is null, the block is skipped.
		val menuItemCount = childCount
		// The check keeps the do-while from reading child 0 of an empty group.
		if (menuItemCount > 0) {
			var i = 0
			do {
				getChildAt(i).run {
					(listOf(R.id.navigation_bar_item_small_label_view, R.id.navigation_bar_item_large_label_view).mapNotNull {
						// mapNotNull drops items lacking either label view.
						findViewById<TextView>(it)
					}).forEach {
						it.setPadding(0, 0, 0, 0)
						// The sizes are pixel values, so the unit is COMPLEX_UNIT_PX; text scales
						// from text_xsmall up to text_medium in one_dp steps.
						TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
								it,
								this@setupBottomNavMenuItems.context.resources.getDimensionPixelSize(R.dimen.text_xsmall),
								this@setupBottomNavMenuItems.context.resources.getDimensionPixelSize(R.dimen.text_medium),
								this@setupBottomNavMenuItems.context.resources.getDimensionPixelSize(R.dimen.one_dp), TypedValue.COMPLEX_UNIT_PX
						)
					}
				}
			} while (++i < menuItemCount)
		}
	}
}
