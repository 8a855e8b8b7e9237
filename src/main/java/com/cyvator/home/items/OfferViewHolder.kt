/*
 * A list row holder that exposes the offer layout binding, obtained through a property delegate on
 * the given view.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeOfferBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OfferViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemHomeOfferBinding by ViewHolderBindingDelegate(view)
}
