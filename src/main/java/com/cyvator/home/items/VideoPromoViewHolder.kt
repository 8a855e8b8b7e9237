/*
 * Holds the view for a promo card row and exposes a ViewHolderBindingDelegate-backed itemBinding,
 * typed by the class imported as ItemHomeVideoPromoBinding.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.TitleBindingBase as ItemHomeVideoPromoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class VideoPromoViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeVideoPromoBinding>(view)

    val itemBinding: ItemHomeVideoPromoBinding by binding

}
