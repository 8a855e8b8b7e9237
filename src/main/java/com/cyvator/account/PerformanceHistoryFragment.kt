/*
 * Shows a user's past sessions in one list, rebuilt in full from each state the view model
 * delivers. Regular history becomes a group of items for each session: a dated label, the stats,
 * an optional playlist link, and the instructor with the studio. Attendance-only history becomes a
 * plain list with one item per session, plus a divider. Refresh requests are sent back to the view
 * model as Load events. Tapping a playlist opens its URL in any app that handles it.
 */
package com.cyvator.account

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.account.items.ActivityInstructorItem
import com.cyvator.account.items.PerformanceHistoryItem
import com.cyvator.account.items.PerformanceLabelItem
import com.cyvator.account.items.SessionStatsItem
import com.cyvator.account.items.SpotifyPlaylistItem
import com.cyvator.cyclebar.R
import com.cyvator.core.RefreshableScreen
import com.cyvator.core.account.PerformanceHistoryContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.binding2.ScreenBaseBinding as FragmentPerformanceHistoryBinding
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.viewbinding.FragmentBindingDelegate

class PerformanceHistoryFragment(viewModelFactory: ViewModelFactory<PerformanceHistoryContract.ViewModel>) :
    MvpFragment<PerformanceHistoryContract.State, PerformanceHistoryContract.Event>(), RefreshableScreen {

    override val viewModel by viewModels<PerformanceHistoryContract.ViewModel> { viewModelFactory }

    override val binding by FragmentBindingDelegate<FragmentPerformanceHistoryBinding>(R.layout.fragment_performance_history)

    private val historyAdapter = CarouselAdapter()
    override fun onViewReady() {
        val binding = this.binding
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
        }
        binding.setModel(this@PerformanceHistoryFragment)
        binding.setLabel(getString(R.string.title_activity_history))
    }

    override fun onViewStateUpdate(state: PerformanceHistoryContract.State) {
        val binding = this.binding
        // Loading is shown through the flagged binding value.
        binding.setFlagged(state.isLoading)
        // The footer is enabled only when there is an error message to show.
        binding.isEnabled = state.errorMessage != null
        binding.footer.setMessage(state.errorMessage)
        val sessionStatsItems = mutableListOf<StatsItem<*>>()
        val history = state.history
        if (history != null) {
            // For each session, the items are added in a fixed order: label, stats, then the
            // playlist if there is one, then the instructor.
            if (!history.attendanceHistory) {
                history.data.forEach { stats ->
                    sessionStatsItems += PerformanceLabelItem(
                        text = "${stats.className ?: getString(R.string.category_name_others)} - ${stats.lastSessionStartsAt?.toString(
                            "E MMM dd"
                        )
                        ?: ""}"
                    )
                    sessionStatsItems += SessionStatsItem(
                        sessionStats = stats
                    )
                    // A playlist item is added only when the URL is non-null. Tapping it goes to
                    // launchPlaylist.
                    stats.spotifyPlaylistUrl?.let { url ->
                        sessionStatsItems += SpotifyPlaylistItem(
                            title = stats.spotifyPlaylistName,
                            playlistUrl = url,
                            handler = ::launchPlaylist
                        )
                    }
                    // Instructor and studio travel together as a Pair. Whether the item is
                    // highlighted follows the history's isLocationInfoHidden flag.
                    sessionStatsItems += ActivityInstructorItem(
                        data = stats.instructor to stats.studio,
                        highlighted = history.isLocationInfoHidden
                    )
                }
            } else {
                // Attendance-only history is shown as a plain divided list
                binding.recycler.apply {
                    // This runs on every attendance-history state update, not once at setup, so
                    // the divider is added through setDecorationIfNotPresent.
                    val divider = DividerItemDecoration(
                        this@PerformanceHistoryFragment.context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        setDrawable(requireContext().resources.getDrawable(R.drawable.divider))
                    }
                    setDecorationIfNotPresent(divider)
                }
                sessionStatsItems += history.data.map { stats ->
                    PerformanceHistoryItem(
                        data = stats
                    )
                }
            }
        }
        // When history is null, the adapter receives an empty list and the screen shows no
        // sessions.
        historyAdapter.setItems(sessionStatsItems, true)
    }

    private fun launchPlaylist(playlistUrl: String) {
        // The URL is parsed as-is and opened with ACTION_VIEW, so whichever app handles that link
        // gets it.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(playlistUrl)
        ).also { startActivity(it) }
    }

    override fun refresh() {
        // A refresh simply asks the view model to load again. The new data comes back through
        // onViewStateUpdate.
        emitViewEvent(PerformanceHistoryContract.Event.Load)
    }
}
