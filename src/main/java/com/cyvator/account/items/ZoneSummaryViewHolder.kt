/*
 * Holds the zone summary chart row and exposes its ChartLayoutBindingBase, aliased as
 * ItemZoneSummaryChartBinding, through a property delegated to a ViewHolderBindingDelegate created
 * from the row's view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ChartLayoutBindingBase as ItemZoneSummaryChartBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/** View Holder corresponding to the zone summary chart item. */
class ZoneSummaryViewHolder(view: View) : StatsViewHolder(view) {
    private val bindingDelegate =
            ViewHolderBindingDelegate<ItemZoneSummaryChartBinding>(view)

    val itemBinding: ItemZoneSummaryChartBinding by bindingDelegate
}
