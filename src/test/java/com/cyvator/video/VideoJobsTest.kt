/*
 * Exercises the video view models directly on a DataGraph rather than through the UI. member()
 * signs up and refreshes the video token. Each test then builds a view model on the graph's
 * repositories, sends events and polls its state with idleUntil. Collaborators a test does not
 * supply are filled by unused(). The tests cover the tab's playlists and subscription prompt, a
 * playlist's categories, adding and removing bookmarks from a category and from the bookmarks
 * list, and the player's stream URL.
 */
package com.cyvator.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.BookmarksContract
import com.cyvator.core.video.VideoCategoryContract.VideoCategoryEvent
import com.cyvator.core.video.VideoPlayerContract.VideoPlayerEvent
import com.cyvator.core.video.VideosPlaylistContract
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.data.DataGraph
import com.cyvator.data.idleUntil
import com.cyvator.data.networkErrors
import org.robolectric.RuntimeEnvironment
import com.cyvator.logic.ResultBusImpl
import com.cyvator.logic.video.BookmarksViewModel
import com.cyvator.logic.video.VideoCategoryViewModel
import com.cyvator.logic.video.VideoPlayerViewModel
import com.cyvator.logic.video.VideosPlaylistViewModel
import com.cyvator.logic.video.VideosViewModel
import com.cyvator.core.video.VideosContract
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.api.brand.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoJobsTest {


    /**
     * Every call on the proxy returns null, so a method with a primitive return type throws when
     * the null is unboxed. T must be an interface, because Proxy rejects classes.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A signed-up member holding the video API token, the way the app holds it once the video tab opens. */
    private fun member(): DataGraph = DataGraph().apply {
        // Signs up first, then refreshes the token for that member, waiting on the test thread so
        // each test starts with the token already held.
        signUp()
        authService.get().refreshZypeToken().subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * The ride playlist that several tests open; its id is the one VideoAccessTest queries.
     */
    private val rides = VideosPlaylistDto("pl_ride", "Rides", null, 2, null, "automatic")

    @Test
    fun theVideoTabListsItsPlaylistsAndOffersTheSubscriptionToAMemberWithout() {
        val graph = member()
        val videos = VideosViewModel(SchedulersProvider(), graph.authService.get(), graph.contentRepository.get(),
            unused<ErrorParser>(), graph.bus.get(), unused<AnalyticsTracker>(), graph.classRepository.get())
        // Collects every emitted navigation action; the last wait searches this list with any.
        val navigation = mutableListOf<NavigationAction>()
        videos.observeNavigationActions().subscribe { navigation += it }
        // The brand is set before the tab event, so the load it triggers runs with that brand.
        videos.session.brand = Brand.fromSlug("cycleBar")
        videos.onViewEvent(VideosContract.Event.TabSelected(0))
        // idleUntil polls until the playlists' content arrives, then the titles and subscription
        // state are checked.
        idleUntil { videos.state.playlists.content != null }
        assertEquals(listOf("Rides", "Stretch"), videos.state.playlists.content!!.map { it.title })
        assertTrue(videos.state.subscriptionState is PlanAccessState.NeedSubscription)

        videos.onViewEvent(VideosContract.Event.SubscribeClicked)
        // Clicking subscribe must emit DisplayScreen with "purchase_subscription".
        idleUntil { navigation.any { it == NavigationAction.DisplayScreen("purchase_subscription") } }
    }

    @Test
    fun aPlaylistListsItsCategories() {
        val graph = member()
        val vm = VideosPlaylistViewModel(SchedulersProvider(), graph.contentRepository.get(), unused<ErrorParser>())
        // The root playlist; its loaded content is a list of child playlists, checked by title.
        vm.onViewEvent(VideosPlaylistContract.Event.Start(VideosPlaylistDto("pl_root", "All Classes", null, 2, null, "manual")))
        idleUntil { vm.state.paginated.content != null }
        assertEquals(listOf("Rides", "Stretch"), vm.state.paginated.content!!.map { it.title })
    }

    @Test
    fun aBookmarkedCategoryVideoShowsUnderBookmarksUntilRemoved() {
        val graph = member()
        val content = graph.contentRepository.get()
        val category = VideoCategoryViewModel(SchedulersProvider(), content, graph.bus.get(), unused<ErrorParser>())
        category.onViewEvent(VideoCategoryEvent.Init(rides))
        idleUntil { category.state.viewState.content != null }
        val videos = category.state.viewState.content!!
        assertEquals(listOf("Morning Ride", "Hill Climb"), videos.map { it.title })

        // Sent with the second video, this event bookmarks it: the next wait needs that row
        // bookmarked and no longer updating.
        category.onViewEvent(VideoCategoryEvent.FiltersChanged(videos[1]))
        idleUntil { category.state.viewState.content!![1].bookmarkState.let { it.isBookmarked && !it.isUpdating } }
        // Created after the bookmark settled, so its first load should list only Hill Climb.
        val bookmarks = BookmarksViewModel(content, ResultBusImpl(), unused<ErrorParser>(), SchedulersProvider())
        idleUntil { bookmarks.state.videos?.map { it.title } == listOf("Hill Climb") }

        // The toggle removes the single bookmark; Refresh reloads until the list is empty.
        bookmarks.onViewEvent(BookmarksContract.Event.ToggleBookmark(bookmarks.state.videos!!.single()))
        bookmarks.onViewEvent(BookmarksContract.Event.Refresh)
        idleUntil { bookmarks.state.videos?.isEmpty() == true }
    }

    @Test
    fun aBookmarkShownInAFreshlyLoadedCategoryIsRemovedFromIt() {
        val graph = member()
        val content = graph.contentRepository.get()
        val first = VideoCategoryViewModel(SchedulersProvider(), content, graph.bus.get(), unused<ErrorParser>())
        first.onViewEvent(VideoCategoryEvent.Init(rides))
        idleUntil { first.state.viewState.content != null }
        first.onViewEvent(VideoCategoryEvent.FiltersChanged(first.state.viewState.content!![1]))
        idleUntil { first.state.viewState.content!![1].bookmarkState.let { it.isBookmarked && !it.isUpdating } }

        // the category opened again marks the video bookmarked from the list
        val again = VideoCategoryViewModel(SchedulersProvider(), content, graph.bus.get(), networkErrors(RuntimeEnvironment.getApplication()))
        again.onViewEvent(VideoCategoryEvent.Init(rides))
        // Waits until the reload marks the second video bookmarked from the server, so the next
        // event removes the bookmark instead of adding one.
        idleUntil { again.state.viewState.content?.get(1)?.bookmarkState?.isBookmarked == true }
        again.onViewEvent(VideoCategoryEvent.FiltersChanged(again.state.viewState.content!![1]))
        // The result is checked through the repository itself, so it reflects the server's list,
        // not view-model state.
        idleUntil { content.getBookmarkedVideos().subscribeOn(Schedulers.io()).blockingGet().isEmpty() }
    }

    @Test
    fun thePlayerLoadsTheVideosStream() {
        val graph = member()
        // This player test gives the category a fresh ResultBusImpl instead of the graph's bus.
        val category = VideoCategoryViewModel(SchedulersProvider(), graph.contentRepository.get(), ResultBusImpl(), unused<ErrorParser>())
        category.onViewEvent(VideoCategoryEvent.Init(rides))
        idleUntil { category.state.viewState.content != null }
        val player = VideoPlayerViewModel(SchedulersProvider(), graph.contentRepository.get(), unused<AnalyticsTracker>())
        // The first video of the category is loaded into the player.
        player.onViewEvent(VideoPlayerEvent.LoadVideo(category.state.viewState.content!!.first()))
        idleUntil { player.state.streamUrl != null }
        // The URL itself is the failure message, and it must contain "v1".
        assertTrue(player.state.streamUrl!!, player.state.streamUrl!!.contains("v1"))
    }
}
