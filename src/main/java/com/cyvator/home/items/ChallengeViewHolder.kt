/*
 * Exposes the challenge card's binding, taken from the item view through
 * ViewHolderBindingDelegate, for ChallengeItemModel.populate to fill.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.HomeScreenBinding as ItemHomeChallengeBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ChallengeViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeChallengeBinding>(view)
    val itemBinding by binding
}
