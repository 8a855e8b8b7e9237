/*
 * Loads the child playlists of one parent playlist page by page, sorted by priority in ascending
 * order. The parent is fixed by the first Start event. Refresh and LoadMore both request the page
 * after the current one and add it to the paginated state, which records loading on subscribe and
 * an error message on failure.
 */
package com.cyvator.logic.video

import com.cyvator.core.ErrorParser
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.VideosPlaylistContract
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.core.video.entities.toVideoPlaylistDto
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.zypeapi.entities.SortOrder
import com.cyvator.zypeapi.entities.ZypePlaylist
import com.cyvator.zypeapi.entities.ZypeQuery
import timber.log.Timber

class VideosPlaylistViewModel(
    schedulersProvider: SchedulersProvider,
    private val zypeService: ContentRepository,
    private val errorHandler: ErrorParser
) : VideosPlaylistContract.ViewModel(schedulersProvider) {

    private lateinit var playlist: VideosPlaylistDto

    override fun onViewEvent(event: VideosPlaylistContract.Event) {
        when (event) {
            is VideosPlaylistContract.Event.Start -> {
                // Later Start events are ignored, so the parent stays fixed and the loaded pages
                // are not fetched again.
                if (!::playlist.isInitialized) {
                    playlist = event.playlist
                    loadPlaylistVideos()
                }
            }
            is VideosPlaylistContract.Event.Refresh -> loadPlaylistVideos()
            is VideosPlaylistContract.Event.LoadMore -> loadPlaylistVideos()
        }
    }

    private fun loadPlaylistVideos() {
        val playlistId: String = playlist.id
        // The next page is always requested: if page 2 is the current one, page 3 is fetched.
        val page: Int = state.paginated.page.current + 1

        val request = ZypeQuery(
            order = SortOrder.ASCENDING,
            sort = "priority",
            page = page,
            parentId = playlistId
        )

        val disposable = zypeService.getPlaylists(request)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe {
                // Loading turns on as the request begins, and null clears any earlier error.
                state = state.copy(
                    paginated = state.paginated.updateLoading(true, null)
                )
            }
            .subscribe({
                // Each returned playlist is converted, and the page is appended using the server's
                // pagination data.
                val pageItems = it.response.map(ZypePlaylist::toVideoPlaylistDto)
                state = state.copy(
                    paginated = state.paginated.appendPage(pageItems, it.pagination)
                )
            }, {
                Timber.e(it)
                // On error, loading turns off and the message is stored; pages already loaded
                // remain.
                state = state.copy(
                    paginated = state.paginated.updateLoading(false, errorHandler.toMessage(it))
                )
            })
        // The request is bound to the lifecycle, so it ends with the view model.
        bindToLifecycle(disposable)
    }
}
