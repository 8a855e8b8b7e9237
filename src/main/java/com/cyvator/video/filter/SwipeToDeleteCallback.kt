/*
 * ItemTouchHelper callback that allows horizontal swipes only and passes each swiped view holder
 * to the supplied lambda.
 */
package com.cyvator.video.filter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class SwipeToDeleteCallback(private val onSwiped: (viewHolder: ViewHolder) -> Unit) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // Drag flags are 0, so rows cannot be dragged. Left and right swipes both count, and
        // onSwiped ignores the direction.
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    /**
     * Returning false means no move ever happens.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        onSwiped.invoke(viewHolder)
    }

}
