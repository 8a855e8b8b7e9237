package com.cyvator.booking.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemSessionInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * The row binding comes from the holder's view through ViewHolderBindingDelegate.
 */
class SessionInstructorViewHolder(view: View) : b_2(view) {
    private val bindingDelegate = ViewHolderBindingDelegate<ItemSessionInstructorBinding>(view)
    val itemBinding: ItemSessionInstructorBinding by bindingDelegate
}
