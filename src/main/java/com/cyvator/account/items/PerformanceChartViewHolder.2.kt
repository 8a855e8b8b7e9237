package com.cyvator.account.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.github.mikephil.charting.highlight.Highlight
import com.cyvator.binding2.AccountChartsBinding as ItemPerformanceChartBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class PerformanceChartViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding: ItemPerformanceChartBinding by ViewHolderBindingDelegate(view)

  /**
   * Latest highlight, null until the first one; kept here so rebuilt child items pick it up.
   */
  var chart: Highlight? = null

  val itemAdapter = CarouselAdapter()

  /**
   * Set up once per holder; change animations are off because every highlight rebuilds the child
   * list.
   */
  init {
    itemBinding.chartsRecycler.run {
      layoutManager = LinearLayoutManager(this.context)
      adapter = itemAdapter
      disableChangeAnimations()
    }
  }
}
