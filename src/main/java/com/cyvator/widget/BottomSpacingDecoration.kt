/*
 * Adds bottomSpacing pixels of space below every item view in the decorated RecyclerView,
 * including the last one.
 */
package com.cyvator.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomSpacing
    }
}
