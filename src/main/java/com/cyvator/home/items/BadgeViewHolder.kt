/*
 * Holds the view for a badge cell and exposes its generated binding through itemBinding, supplied
 * by a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeBadgeBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class BadgeViewHolder(view: View) : StatsViewHolder(view)
{

    private val binding = ViewHolderBindingDelegate<ItemHomeBadgeBinding>(view)

    val itemBinding: ItemHomeBadgeBinding by binding

}
