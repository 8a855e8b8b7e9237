/*
 * A singleton predicate usable wherever a (Any?) -> Boolean is expected, true only for
 * CollapsingToolbarLayout instances.
 */
package com.cyvator.extensions

import com.google.android.material.appbar.CollapsingToolbarLayout

object CollapsingToolbarMatcher : (Any?) -> Boolean {
	fun isCollapsingToolbarLayout(view: Any?): Boolean =
			view is CollapsingToolbarLayout

	override fun invoke(p1: Any?): Boolean {
		// A null argument gives false.
		return isCollapsingToolbarLayout(p1)
	}
}
