/*
 * Holds the view for an AboutStudioItem row and exposes its generated binding, which a
 * ViewHolderBindingDelegate supplies through itemBinding.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeAboutStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class AboutStudioViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeAboutStudioBinding>(view)

    val itemBinding: ItemHomeAboutStudioBinding by binding

}
