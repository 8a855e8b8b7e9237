package com.cyvator.core.account

import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.home.entities.StatCategory
import com.cyvator.core.home.entities.StatChartDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface PerformanceActivityContract {

    /** What the activity screen shows once the stats are loaded. */
    data class PerformanceStats(
        val performanceStats: PerformanceStatsDto,
        val userGoals: List<UserGoal> = emptyList(),
        val goalLimit: Int = 0,
        val milestones: List<Milestone> = emptyList(),
        val chartStats: StatChartDto? = null,
        val totalClasses: Int = 0,
        val lastClassStats: PerformanceStatsDto? = null,
        val classStats: Map<String, Int>? = null,
        val hasLastClassData: Boolean = false,
        val classStatsEnabled: Boolean = false,
        /** The class details row's flag, as on the history screen: true names the instructor without the studio (the brand hides location info). */
        val classDetailsVisible: Boolean = false
    )

    /**
     * showLogin: a stored (signed-out) user is asked to sign in instead of seeing stats; showAll and
     * hidden drive the milestone list and the metrics.
     */
    data class ViewState(
        val loading: Boolean = true,
        val error: String? = null,
        val showLogin: Boolean = false,
        val goalsEnabled: Boolean = false,
        val performanceStats: PerformanceStats? = null,
        val showAll: Boolean = false,
        val hidden: Boolean = false,
        val showBrandSelector: Boolean = false,
        val studioId: String? = null,
        val statsPeriod: Int = 0,
        /** The last-class header offers the stats help. */
        val isHintEnabled: Boolean = true,
        /** The member's first name, shown on a shared stats image. */
        val userName: String = "",
        /** A share image is being made. */
        val isSharing: Boolean = false,
        /** How many charts the chart card shows until the member asks for all (the brand's minimized count). */
        val selectedIndex: Int = 3
    )

    sealed class Event {
        object RetryLoad : Event()
        data class GoalChanged(val goalId: String, val goalTarget: Int) : Event()
        data class CategorySelected(val category: StatCategory) : Event()
        /** Moves the chart one month forward or back. */
        data class DateStep(val forward: Boolean) : Event()
        data class MilestoneTapped(val milestone: Milestone) : Event()
        object ShowAll : Event()
        object HideAll : Event()
        object ToggleHidden : Event()
        object AccountDetail : Event()
        object ViewHistory : Event()
        object ShareStart : Event()
        object ShareDone : Event()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
