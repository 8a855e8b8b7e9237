/*
 * Binding model for the total-classes stat. setStats stores the stats and calls notifyChange, so
 * every bound getter is read again; the other fields and setters do not notify.
 */
package com.cyvator.account.summary

import android.content.Context
import androidx.databinding.BaseObservable
import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.cyclebar.R
import com.cyvator.extensions.formatNumber

class PerformanceStatViewModel(private val context: Context) : BaseObservable() {

    private val statSuffix = context.getString(R.string.performance_stat_suffix)

    var showDetails = true
    var highlighted = false

    private var enabled = true

    private var stats: PerformanceActivityContract.PerformanceStats? = null

    val statValue: String?
        get() = stats?.let { it.totalClasses.formatNumber() }

    val statComment: String?
        get() {
            // Missing stats count as 0, and getQuantityString picks the plural form for that
            // count.
            val stat = stats?.totalClasses ?: 0
            return context.resources.getQuantityString(R.plurals.performance_stat_comment, stat)
        }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setStats(value: PerformanceActivityContract.PerformanceStats?) {
        stats = value
        notifyChange()
    }

}
