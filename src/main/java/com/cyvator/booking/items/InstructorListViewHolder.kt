/*
 * Holds the view of an instructor list row and exposes its CycleBarItemBinding, obtained from that
 * view through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CycleBarItemBinding as ItemInstructorListBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorListViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemInstructorListBinding by ViewHolderBindingDelegate(view)
}
