/*
 * Row holder for the opening-soon social links layout, exposing the binding that the delegate
 * obtains from the row view.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeOpeningSoonSocialLinksBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OpeningSoonSocialViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemHomeOpeningSoonSocialLinksBinding by ViewHolderBindingDelegate<ItemHomeOpeningSoonSocialLinksBinding>(view)
}
