/*
 * Shows a user's performance stats as a RecyclerView list, rebuilding the list from each view
 * state the MVP base class delivers. onViewReady has to run first: it creates the
 * PerformanceStatViewModel bound into the layout, installs the adapter and binds the custom tab.
 * onViewStateUpdate then writes to that lateinit model, so a state arriving earlier would throw.
 * Taps on list items and dialog callbacks become contract events through emitViewEvent. Screen
 * names coming back through onNavigationAction are mapped to navigation calls, and sharing builds
 * an image asynchronously under a lifecycle-bound subscription.
 */
package com.cyvator.account

import android.content.Intent
import android.net.Uri
import android.widget.NumberPicker
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.account.items.ActivityInstructorItem as ClassDetailsItem
import com.cyvator.account.items.GuestGoalItem
import com.cyvator.paging.HeaderItem
import com.cyvator.account.items.LabelItem as LinkItem
import com.cyvator.account.items.NoChartDataItem
import com.cyvator.account.items.NoRecentClassDataItem
import com.cyvator.account.items.PerformanceChartItem2
import com.cyvator.account.items.SessionStatsItem as PerformanceStatsItem
import com.cyvator.account.items.SpotifyPlaylistItem as PlaylistItem
import com.cyvator.account.items.SessionHeaderItem as ShareStatsItem
import com.cyvator.account.items.ZoneSummaryItem as TimeSpentItem
import com.cyvator.account.summary.PerformanceStatViewModel
import com.cyvator.account.share.createShareImage
import com.cyvator.core.NumberPickerDialog as GoalPickerDialog
import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.home.entities.StatCategory
import com.cyvator.core.loading.LoadingItem
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ActivityBaseBinding as FragmentPerformanceActivityBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.home.HomeDirections
import com.cyvator.home.items.GoalItemModel as GoalsItem
import com.cyvator.widget.ChromeCustomTab
import timber.log.Timber
import java.util.ArrayList

class PerformanceActivityFragment(
    viewModelFactory: ViewModelFactory<PerformanceActivityContract.ViewModel>
) : MvpFragment<PerformanceActivityContract.ViewState, PerformanceActivityContract.Event>(),
    WeightPickerCallbacks {
    /**
     * A new instance is made on every onViewReady, so a recreated view never reuses the previous
     * view's model.
     */
    private lateinit var model: PerformanceStatViewModel
    /**
     * Belongs to the fragment rather than the view, so it survives view recreation and is
     * reattached to each new recycler in onViewReady.
     */
    private val adapter = CarouselAdapter()
    /**
     * Bound to a context and registered as a lifecycle observer in onViewReady; showStatsHint
     * opens pages through it.
     */
    private val chromeTab = ChromeCustomTab(false)

    /**
     * The factory from the constructor is used lazily, so the contract view model is created on
     * first access.
     */
    override val viewModel: PerformanceActivityContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPerformanceActivityBinding by FragmentBindingDelegate(R.layout.fragment_performance_activity)

    /**
     * Runs setup in a fixed order: the model is created before setAccount receives it, and the tab
     * is bound before it is registered with the lifecycle.
     */
    override fun onViewReady() {
        super.onViewReady()

        binding.run {
            model = PerformanceStatViewModel(requireContext())

            setAccount(model)

            setProfile(this@PerformanceActivityFragment)
            recycler.apply {
                layoutManager = LinearLayoutManager(context)
                disableChangeAnimations()
                // The qualified reference is required because inside apply a bare adapter would
                // resolve to the RecyclerView's own adapter property.
                adapter = this@PerformanceActivityFragment.adapter

            }
            chromeTab.bind(requireContext())
            observeLifecycle(chromeTab)
        }
    }

    /**
     * Checks the loading or error case, then the guest case, then the stats case, and each may
     * call setItems. When several apply in one state, they run in that order and the stats list is
     * the last one passed in.
     */
    override fun onViewStateUpdate(state: PerformanceActivityContract.ViewState) {
        model.let { viewModel ->
            viewModel.setStats(state.performanceStats)
            viewModel.highlighted = state.showLogin
            // Details show exactly when stats are present, whatever the loading or error flags
            // say.
            viewModel.showDetails = state.performanceStats != null

            val hasError = state.error != null
            binding.appBar.visible = hasError
            binding.appBar.message = state.error
            // The error flag drives both the app bar message and the model's enabled state.
            viewModel.setEnabled(hasError)

            // Loading shows three identical placeholder rows; an error that arrives while not
            // loading clears the list instead.
            if (state.loading) {
                adapter.setItems(ArrayList<StatsItem<*>>().apply {
                    add(LoadingItem(R.layout.item_loading_performance_activity))
                    add(LoadingItem(R.layout.item_loading_performance_activity))
                    add(LoadingItem(R.layout.item_loading_performance_activity))
                }, true)
            } else if (hasError) {
                adapter.clear()
            }

            // Guest content is an attendance header and an empty-chart item, plus a guest goal row
            // only when goals are enabled.
            if (state.showLogin) {
                adapter.setItems(ArrayList<StatsItem<*>>().apply {
                    add(HeaderItem(getString(R.string.label_performance_chart_attendance)))
                    add(NoChartDataItem(true))
                    if (state.goalsEnabled) {
                        add(GuestGoalItem())
                    }
                }, true)
            }

            // Builds the sections in this order: last class, best stats, charts, then goals.
            state.performanceStats?.let { stats ->
                adapter.setItems(ArrayList<StatsItem<*>>().apply {
                    // With no last-class data, only the header and an empty-state row appear here,
                    // and the history link is left to the best-stats section.
                    if (!stats.hasLastClassData) {
                        add(HeaderItem(getString(R.string.title_last_class_stats), state.isHintEnabled, onShowHint = ::showStatsHint))
                        add(NoRecentClassDataItem())
                    } else {
                        // With last-class data but an empty stats list, this whole section is
                        // skipped, including its history link.
                        stats.performanceStats.takeIf { it.stats.isNotEmpty() }?.let {
                            add(HeaderItem(getString(R.string.title_last_class_stats), state.isHintEnabled, onShowHint = ::showStatsHint))
                            // The share row gets the sharing flag so it can reflect an upload in
                            // progress, and it calls onShareClicked with the stats and user name.
                            add(ShareStatsItem(it, state.userName, state.isSharing, shareClickAction = ::onShareClicked))
                            add(PerformanceStatsItem(it))

                            stats.classStats?.let { timeSpent ->
                                add(TimeSpentItem(timeSpent))
                            }
                            stats.performanceStats.spotifyPlaylistUrl?.let { url ->
                                add(PlaylistItem(stats.performanceStats.spotifyPlaylistName, url, handler = ::launchPlaylist))
                            }
                            add(ClassDetailsItem(
                                Pair(stats.performanceStats.instructor, stats.performanceStats.studio),
                                stats.classDetailsVisible
                            ))

                            add(LinkItem(getString(R.string.title_activity_history), true, onClick = ::onViewPerformanceHistory))
                        }
                    }

                    // The history link is added here only when the last-class section could not
                    // add it, so it appears at most once across both sections. For example,
                    // hasLastClassData false with non-empty best stats gives a header, compact
                    // stats, then the link.
                    stats.lastClassStats?.let { bestStats ->
                        if (bestStats.stats.isNotEmpty()) {
                            add(HeaderItem(getString(R.string.title_best_stats), false))
                            add(PerformanceStatsItem(bestStats, compact = true))

                            if (!stats.hasLastClassData) {
                                add(LinkItem(getString(R.string.title_activity_history), true, onClick = ::onViewPerformanceHistory))
                            }
                        }
                    }

                    // Collected in a separate list so a header can be inserted at index 0 once the
                    // chart contents are known.
                    stats.chartStats?.let { chartData ->
                        val charts = ArrayList<StatsItem<*>>()

                        if (chartData.hasMinimumData) {
                            charts.add(PerformanceChartItem2(chartData, state.showAll, state.selectedIndex,
                                categoryListener = ::onCategorySelected,
                                durationListener = ::onDurationChanged,
                                onToggleChartsVisibility = { emitViewEvent(if (state.showAll) PerformanceActivityContract.Event.HideAll else PerformanceActivityContract.Event.ShowAll) }
                            ))

                            // A single Attendance chart gives [attendance header, chart, history
                            // link]. Two charts of any types give [history header, chart].
                            if (chartData.stats.size == 1 &&
                                chartData.stats[0].type == HomeContract.ChartType.Attendance
                            ) {
                                charts.add(0, HeaderItem(getString(R.string.label_performance_chart_attendance)))
                                charts.add(LinkItem(getString(R.string.title_activity_history), false, onClick = ::onViewPerformanceHistory))
                            } else {
                                charts.add(0, HeaderItem(getString(R.string.title_performance_history)))
                            }
                        } else {
                            charts.add(NoChartDataItem())
                        }
                        addAll(charts)
                    }

                    // The takeIf keeps the goals section out whenever goals are disabled. hasGoals
                    // compares the first goal's target with 0: a target of 12 gives true, and an
                    // empty list gives 0 and so false.
                    stats.userGoals.takeIf { state.goalsEnabled }?.let { goals ->
                        val goalState = HomeContract.HomeContent.GoalsState(
                            loadState = LoadState.DATA,
                            goals = stats.userGoals,
                            milestones = stats.milestones,
                            showCreateActivity = true,
                            classesCount = stats.totalClasses,
                            hasGoals = (goals.firstOrNull()?.target ?: 0) != 0
                        )

                        add(HeaderItem(getString(R.string.title_goals)))

                        // The fragment itself is passed as the listener, which is how
                        // onProgressUpdated and onMilestoneReached get called.
                        add(GoalsItem(goalState, this@PerformanceActivityFragment))
                    }
                }, true)
            }
        }
    }

    private fun onDurationChanged(weekly: Boolean) {
        emitViewEvent(PerformanceActivityContract.Event.DateStep(weekly))
    }

    private fun onCategorySelected(category: StatCategory) {
        emitViewEvent(PerformanceActivityContract.Event.CategorySelected(category))
    }

    /**
     * Only DisplayScreen actions with one of the four listed names are handled here; any other
     * name or action type goes to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "performance_history" -> openPerformanceHistory()
                    "account_detail" -> openAccountDetail()
                    "milestone_detail" -> {
                        // The action data must be a Milestone for this screen, because the cast
                        // throws otherwise.
                        action.data.let { it as Milestone }
                            .let {
                                navigate(
                                    HomeDirections.viewMilestone(
                                        it,
                                        date = 0, brand = getString(R.string.brand_name),
                                        isAutoTriggered = false
                                    )
                                )
                            }
                    }
                    "new_activity_features" -> showNewActivityFeatures()
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Emits ViewHistory rather than navigating; openPerformanceHistory navigates when a
     * "performance_history" DisplayScreen action comes back.
     */
    private fun onViewPerformanceHistory() {
        emitViewEvent(PerformanceActivityContract.Event.ViewHistory)
    }

    private fun openPerformanceHistory() {
        navigate(AccountFragmentDirections.actionToHistory())
    }

    private fun showNewActivityFeatures() {
        navigate(
            AccountFragmentDirections.actionToNewFeatures(

                title = getString(R.string.new_activity_features_title),
                message = getString(R.string.new_activity_features_body),
                trimLength = 114
            )
        )
    }

    private fun openAccountDetail() {
        navigate(AccountFragmentDirections.actionToAccountDetails())
    }

    override fun onPositionChanged(position: Int) { }

    /**
     * A month of 0 selects insert mode. For example, month 0 passes 1, the set-goal title and the
     * Set action, while month 3 passes 0, the update-goal title and the Update action.
     */
    override fun onProgressUpdated(month: Int, goalId: Int) {
        val insert = month == 0
        GoalPickerDialog.show(if (insert) 1 else 0, goalId, month,
            if (insert) R.string.title_set_goal else R.string.title_update_goal,
            if (insert) R.string.action_set else R.string.action_update,
            this, parentFragmentManager)
    }

    /**
     * Dismissing the picker requests a fresh load of the data.
     */
    override fun onDismissed() {
        emitViewEvent(PerformanceActivityContract.Event.RetryLoad)
    }

    /**
     * Only the new value is used. The goal id is taken from the current adapter contents rather
     * than from the picker.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        emitViewEvent(PerformanceActivityContract.Event.GoalChanged(findFirstGoalId(), newVal))
    }

    /**
     * Scans the adapter for the first goals row and returns its first goal's id. A goals row whose
     * goals list is null or empty throws, through the !! and through first(). A goals row exists
     * only when goals are enabled and stats are present.
     */
    private fun findFirstGoalId(): String {
        val count = adapter.itemCount
        for (i in 0 until count) {
            val binder = adapter.getItem(i)
            if (binder is GoalsItem) {
                val goal = binder.data.goals!!.first()

                return goal.goalId
            }
        }
        return ""
    }

    override fun onMilestoneReached(milestone: Milestone) {
        emitViewEvent(PerformanceActivityContract.Event.MilestoneTapped(milestone))
    }

    override fun onPositiveClicked() {
        emitViewEvent(PerformanceActivityContract.Event.AccountDetail)
    }

    override fun onNegativeClicked() {
        navigate(AccountFragmentDirections.actionDisplayEmailCheck())
    }

    /**
     * The hint address comes from a string resource and opens in the custom tab bound in
     * onViewReady.
     */
    private fun showStatsHint() {
        chromeTab.open(getString(R.string.stats_hint))
    }

    /**
     * The playlist URL from the stats is handed to whichever app handles ACTION_VIEW for it.
     */
    private fun launchPlaylist(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * The subscription is passed to bindToLifecycle, so image work still pending is tied to the
     * fragment's lifecycle. On success, a send chooser opens with the generated image URI.
     */
    private fun onShareClicked(stats: PerformanceStatsDto, name: String) {
        createShareImage(
            requireContext(),
            stats,
            name
        ).doOnSubscribe {
            // ShareStart is sent when the image work is subscribed and ShareDone on completion. On
            // error ShareDone is sent and the error is logged.
            emitViewEvent(PerformanceActivityContract.Event.ShareStart)
        }.doOnSuccess {
            emitViewEvent(PerformanceActivityContract.Event.ShareDone)
        }.doOnError {
            emitViewEvent(PerformanceActivityContract.Event.ShareDone)
        }.subscribe({ imageUri ->
            val intent = Intent(Intent.ACTION_SEND)
            // The chooser is started in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The image is attached as a stream extra with a PNG type, so receiving apps read it
            // from the URI rather than from inline data.
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.type = "image/png"
            startActivity(Intent.createChooser(intent, ""))
        }, {
            Timber.e(it)
        }).also { bindToLifecycle(it) }
    }
}
