package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.TitleBindingBase as ItemHomeVideoPromoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * VideoPromoItem casts its holder to this type to reach itemBinding.
 */
class VideoPromoViewHolder(view: View) : b_2(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeVideoPromoBinding>(view)

    val itemBinding: ItemHomeVideoPromoBinding by binding

}
