/*
 * View holder whose item can be shrunk to a fixed width of 15 dp.
 */
package com.cyvator.xpass.views

import android.view.View
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.extensions.dpToPxInt

class ItemWidthViewHolder(view: View) : BaseViewHolder(view) {

    fun setNarrow(narrow: Boolean) {
        if (narrow) {
            // Assigning the params back makes the view request a layout with the new width.
            itemView.layoutParams = itemView.layoutParams.also {
                it.width = 15.dpToPxInt()
            }
        }
    }
}
