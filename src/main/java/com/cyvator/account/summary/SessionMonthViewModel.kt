/*
 * Binding model for one month row. setItem replaces the chart entry and notifies all properties,
 * and the getters compare the entry's date with its period start and end.
 */
package com.cyvator.account.summary

import android.content.Context
import androidx.databinding.BaseObservable
import com.cyvator.core.home.entities.StatChartDto

class SessionMonthViewModel : BaseObservable() {
    lateinit var context: Context
    private var item: StatChartDto? = null

    fun setItem(value: StatChartDto?) {
        item = value
        notifyChange()
    }

    val monthLabel: String
        get() = item?.date?.toString("MMM yyyy") ?: ""

    val isSameAsStart: Boolean
        get() = item?.startPeriod == item?.date

    val isSameAsEnd: Boolean
        get() = item?.endPeriod == item?.date
}
