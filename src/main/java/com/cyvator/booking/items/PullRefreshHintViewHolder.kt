/*
 * Holds the pull-to-refresh hint row's view and exposes its PullToRefreshBinding, obtained from
 * that view through ViewHolderBindingDelegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.PullToRefreshBinding as ItemPullRefreshHintBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PullRefreshHintViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemPullRefreshHintBinding by ViewHolderBindingDelegate(view)
}
