/*
 * Holds a compact performance history row and exposes its AccountItemBinding, obtained from the
 * view through ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.AccountItemBinding as ItemPerformanceHistoryCompactBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PerformanceHistoryViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemPerformanceHistoryCompactBinding by ViewHolderBindingDelegate(view)
}
