package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemFindStudiosBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * FindStudiosItem casts its holder to this type to reach itemBinding.
 */
class FindStudiosViewHolder(view: View) : b_2(view) {

    private val binding = ViewHolderBindingDelegate<ItemFindStudiosBinding>(view)

    val itemBinding: ItemFindStudiosBinding by binding

}
