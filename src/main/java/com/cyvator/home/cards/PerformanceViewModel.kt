/*
 * Exposes performance statistics and load state to a data-bound card, with LOADING and 0 as
 * defaults while performance is null.
 */
package com.cyvator.home.cards

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.R

class PerformanceViewModel(private val context: Context,
                           val errorMessage: Int = R.string.error_loading_performance)
    : BaseObservable() {

    var performance: HomeContract.HomeContent.PerformanceState? = null
        set(value) {
            field = value
            // Routing through the summary setter calls notifyChange, so state and the flags below
            // refresh as well. A null performance clears summary.
            summary = value?.performanceStats
        }
    @get:Bindable var summary: PerformanceStatsDto? = null
        set(value) {
            field = value
            notifyChange()
        }

    val state get() = performance?.state ?: LoadState.LOADING
    val isDataReady get() = performance?.state == LoadState.DATA
    val count get() = performance?.classesCount ?: 0
    /**
     * The retry control appears only for the ERROR state, not while loading.
     */
    val isRetryVisible get() = state == LoadState.ERROR
}
