/*
 * Holds the view of an instructor description row and exposes its CardBindingBase binding,
 * obtained from that view through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardBindingBase as ItemInstructorDescriptionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorDescriptionViewHolder(
    view: View
) : StatsViewHolder(view) {
    val itemBinding: ItemInstructorDescriptionBinding by ViewHolderBindingDelegate(view)
}
