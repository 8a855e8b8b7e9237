/*
 * View holder for the no-chart-data row; a delegate creates its locked-chart binding from the row
 * view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.LockedChartBindingBase as ItemNoChartDataBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class NoChartDataViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemNoChartDataBinding by ViewHolderBindingDelegate(view)
}
