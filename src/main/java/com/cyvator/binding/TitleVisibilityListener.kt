/*
 * Shows the collapsed title TextView only when the app bar has scrolled close to full collapse,
 * leaving room for the subtext's height and two spacing dimensions.
 */
package com.cyvator.binding

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cyvator.cyclebar.R

internal class TitleVisibilityListener(
    private val collapsedSubTextView: TextView,
    private val resources: Resources,
    private val collapsedTitleView: TextView,
    private val ctl: CollapsingToolbarLayout,
    private val collapsingTitle: String,
    private val appBarLayout: AppBarLayout
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        // Measure distance to expand the toolbar children
        val expandedMargin = appBarLayout.totalScrollRange
        val subTextHeight = collapsedSubTextView.height
        val subTextPadding = resources.getDimension(R.dimen.space_xlarge)
        val subTextDistance = subTextHeight + resources.getDimension(R.dimen.space)

        // Example: totalScrollRange 300, subtext height 40, space 8 and space_xlarge 24 give 300 -
        // 48 - 24 = 228, so the title appears once |offset| reaches 228. A zero-height subtext
        // skips the xlarge padding.
        var maxOffsetDistance = expandedMargin - subTextDistance
        if (subTextHeight > 0) maxOffsetDistance -= subTextPadding
        val titleVisible = Math.abs(offset) >= maxOffsetDistance
        collapsedTitleView.visibility = if (titleVisible) View.VISIBLE else View.INVISIBLE
    }
}
