/*
 * Wraps a row view and exposes its instructor binding through ViewHolderBindingDelegate, created
 * from that same view.
 */
package com.cyvator.studio.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemBindingBase as ItemInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorViewHolder(view: View): StatsViewHolder(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemInstructorBinding>(view)
}
