/*
 * Holds a session instructor row's view and exposes its ItemSessionInstructorBinding through a
 * property delegated to a ViewHolderBindingDelegate built from that view.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSessionInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SessionInstructorViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemSessionInstructorBinding>(view)
    val itemBinding: ItemSessionInstructorBinding by bindingDelegate
}
