/*
 * Holds a row view and exposes a ViewHolderBindingDelegate-backed itemBinding, typed by the
 * challenge badge binding class imported under the ItemHomeChallengeBadgeBinding alias.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ChallengeBadgeBindingImpl as ItemHomeChallengeBadgeBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ChallengeBadgeViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeChallengeBadgeBinding>(view)

    val itemBinding: ItemHomeChallengeBadgeBinding by binding

}
