package com.cyvator.account.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.github.mikephil.charting.highlight.Highlight
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.binding2.ChartBindingBase as ItemChartBinding
import com.cyvator.binding2.AccountChartsBinding as ItemPerformanceChartBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import org.joda.time.DateTime

/**
 * Row holder for a chart item. boundItem pairs the data set with its date.
 * The chart card (item_performance_chart) uses the same holder: chartsBinding, the latest highlight
 * and the nested list of charts; both bindings bind on first use, so each layout touches only its own.
 */
class PerformanceChartViewHolder(view: View): StatsViewHolder(view) {

    val itemBinding: ItemChartBinding by ViewHolderBindingDelegate(view)

    var boundItem: Pair<StatChartDataSet, DateTime>? = null
        private set

    val chartsBinding: ItemPerformanceChartBinding by ViewHolderBindingDelegate(view)

    /**
     * Latest highlight, null until the first one; kept here so rebuilt child items pick it up.
     */
    var chart: Highlight? = null

    /**
     * Set up once per holder; change animations are off because every highlight rebuilds the child
     * list.
     */
    val itemAdapter: CarouselAdapter by lazy {
        CarouselAdapter().also { itemAdapter ->
            chartsBinding.chartsRecycler.run {
                layoutManager = LinearLayoutManager(this.context)
                adapter = itemAdapter
                disableChangeAnimations()
            }
        }
    }
}
