package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemHomeAboutStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * AboutStudioItem casts its holder to this type to reach itemBinding.
 */
class AboutStudioViewHolder(view: View) : b_2(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeAboutStudioBinding>(view)

    val itemBinding: ItemHomeAboutStudioBinding by binding

}
