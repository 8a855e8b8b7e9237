package com.cyvator.core.account

import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface PerformanceHistoryContract {

    /** history is null until the first load succeeds and after a failed one. */
    data class State(
        val history: PerformanceHistory? = null,
        val isLoading: Boolean = true,
        val errorMessage: String? = null
    )

    sealed class Event {
        object Load : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<State, Event>(State(), schedulersProvider)
}
