package com.cyvator.account.items

import android.view.View
import com.b.a.b_2
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.binding2.ChartBindingBase as ItemChartBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import org.joda.time.DateTime

/**
 * Row holder for a chart item. boundItem pairs the data set with its date.
 */
class PerformanceChartViewHolder(view: View): b_2(view) {

    val itemBinding: ItemChartBinding by ViewHolderBindingDelegate(view)

    var boundItem: Pair<StatChartDataSet, DateTime>? = null
        private set
}
