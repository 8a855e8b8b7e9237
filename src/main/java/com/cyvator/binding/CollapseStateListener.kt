package com.cyvator.binding

import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

internal class CollapseStateListener(private val appBarLayout: AppBarLayout) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        // Show the collapsing toolbar title only once the app bar is fully collapsed.
        val offsetValue = Math.abs(offset)
        // With a totalScrollRange of 0, every offset counts as collapsed.
        val isCollapsed = offsetValue >= layout.totalScrollRange
        // Only the first CollapsingToolbarLayout found is changed; if none is found, nothing
        // happens.
        val ctl = appBarLayout.children.filterIsInstance<CollapsingToolbarLayout>().firstOrNull()
        ctl?.isTitleEnabled = isCollapsed
    }
}
