package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.databinding.ItemChartBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import org.joda.time.DateTime

/**
 * Row holder for a chart item. boundItem pairs the data set with its date.
 */
class PerformanceChartViewHolder(view: View): StatsViewHolder(view) {

    val itemBinding: ItemChartBinding by ViewHolderBindingDelegate(view)

    var boundItem: Pair<StatChartDataSet, DateTime>? = null
        private set
}
