/*
 * Serves subscription state, plans, playlists, videos, playback positions and bookmarks as RxJava
 * Singles and Completables, combining the Zype API interfaces with local DAOs. Reads of a single
 * video and of the bookmark list try the DAO first, keep the result only if it is under an hour
 * old, and otherwise fall back through switchIfEmpty to the API, writing the response back.
 * getVideos zips a page of videos with the bookmark list so each VideoDto carries its bookmark
 * state, and toggleBookmark posts the changed video on the ResultBus. The brand field can be
 * replaced with setBrand and supplies the plans query, receipt endpoint, ids and player URL used
 * by later calls.
 */
package com.cyvator.logic.auth2

import com.android.billingclient.api.Purchase
import com.cyvator.api.UserApi
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.VodSubscriptions
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.cache.BookmarkedVideo
import com.cyvator.core.cache.BookmarksMetadata
import com.cyvator.core.cache.VideoEntity
import com.cyvator.core.cache.VideoStateEntity
import com.cyvator.core.cache.toVideoEntity
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.toPlanDto
import com.cyvator.core.video.entities.toVideoDto
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.ClassDao
import com.cyvator.logic.cache.VodDao
import com.cyvator.zypeapi.CategoriesApi
import com.cyvator.zypeapi.ConsumersApi
import com.cyvator.zypeapi.PlansApi
import com.cyvator.zypeapi.PlaylistsApi
import com.cyvator.zypeapi.VideosApi
import com.cyvator.zypeapi.ZypeConfig
import com.cyvator.zypeapi.entities.ZypeConsumer
import com.cyvator.zypeapi.entities.ZypeFavorite
import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypePlan
import com.cyvator.zypeapi.entities.ZypePlaylist
import com.cyvator.zypeapi.entities.ZypeQuery
import com.cyvator.zypeapi.entities.ZypeReceiptData
import com.cyvator.zypeapi.entities.ZypeResponse
import com.cyvator.zypeapi.entities.ZypeSubValidationRequest
import com.cyvator.zypeapi.entities.ZypeVideo
import com.cyvator.zypeapi.entities.ZypeFileUrl
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class ContentRepository(private  val categoriesApi: CategoriesApi,
                        private val playlistsApi: PlaylistsApi,
                        private val videosApi: VideosApi,
                        private val consumersApi: ConsumersApi,
                        private val plansApi: PlansApi,
                        private val userApi: UserApi,
                        private val zypeConfigProvider: ZypeConfig,
                        private val videoStateDao: VodDao,
                        private val bookmarksDao: ClassDao,
                        private val communicationBusProvider: ResultBus,
                        private val schedulersProvider: SchedulersProvider,
                        private val authService: AuthService,
                        private var brand: Brand,
                        private val studiosService: StudioRepository) {

    /**
     * Streams built before this call still read the field when their lambdas run, so a purchase
     * subscribed after a brand change uses the new receipt URL and ids.
     */
    fun setBrand(newBrand: Brand) {
        brand = newBrand
    }

    /**
     * The token is refreshed before every consumer lookup; a null user id or a null response body
     * throws NullPointerException and fails the Single.
     */
    fun fetchConsumer(): Single<ZypeConsumer> {
        return authService.refreshZypeToken().flatMap {
            consumersApi.getConsumer(it.getZypeUserId()!!)
        }.map(ConsumerExtractor)
    }

    /**
     * Logged-in users are Available as soon as their consumer record lists any subscription plan;
     * otherwise, as for guests, the result offers the first purchasable plan.
     */
    fun getSubscriptionState(): Single<PlanAccessState> {
        if (authService.isLoggedIn) {
            return fetchConsumer().flatMap {
                if (it.subscriptionPlans.isNullOrEmpty()) {
                    getSubscriptionPlan2().map { plan ->
                        val planDto = plan.toPlanDto().copy(
                            trialPeriodDays = if (it.hasTrialed) 0 else plan.trialPeriodDays
                        )
                        PlanAccessState.NeedSubscription(planDto)
                    }
                } else {
                    Single.just<PlanAccessState>(PlanAccessState.Available)
                }
            }
        } else {
            // Guests skip the consumer lookup entirely and get NeedSubscription built with true as
            // its second argument, which the logged-in path omits.
            return getSubscriptionPlan2().map(GuestPlanStateMapper)
        }
    }

    /**
     * Fails with NoSuchElementException when no plan in the page is active with a Google Play
     * marketplace id.
     */
    private fun getSubscriptionPlan2(): Single<ZypePlan> {
        return plansApi.getPlans(ZypeQuery(query = brand.zypeConfig.plansQuery).toMap())
                .map(FirstPlayablePlanFinder)
    }

    fun getPlans(): Single<List<ZypePlan>> {
        return plansApi.getPlans(ZypeQuery(query = brand.zypeConfig.plansQuery).toMap()).map(PlanPageListExtractor)
    }

    /**
     * Uses the passed brand's query rather than the field, and answers an empty list without a
     * network call when it is null.
     */
    fun getPlansForBrand(brand: Brand?): Single<List<ZypePlan>> {
        if (brand != null) {
            return plansApi.getPlans(ZypeQuery(query = brand.zypeConfig.plansQuery).toMap()).map(PlanPageListExtractor)
        }
        return Single.just(listOf())
    }

    fun getSubscriptionsPlans(): Single<List<VodSubscriptionsPlan>> {
        // Throws NullPointerException if no studio is selected; a missing subscriptions list is
        // mapped to an empty one.
        return userApi.getSubscriptions(authService.currentStudio!!.id).map(SubscriptionsPageMapper)
    }

    fun purchasePlan(plan: PlanDto, purchase: Purchase): Completable {
        // fromCallable defers reading the token until subscription, and requireNotNull turns a
        // missing consumer id into an IllegalArgumentException on the Completable.
        return Single.fromCallable<String> { requireNotNull(authService.zypeToken?.getZypeUserId()) }
                .flatMapCompletable  {
                    plansApi.submitPurchaseReceipt(brand.zypeConfig.receiptUrl, ZypeSubValidationRequest(
                        siteId = brand.zypeConfig.siteId, appId = brand.zypeConfig.appId, consumerId = it,
                        planId = plan.id, purchaseToken = purchase.purchaseToken,
                        receiptData = ZypeReceiptData(purchase.originalJson, purchase.signature)
                    ))
                }
    }

    fun getPlaylists(query: ZypeQuery): Single<ZypePage<ZypePlaylist>> {
        return playlistsApi.getPlaylists(query.toMap())
    }

    fun getPlaylistVideos(id: String, query: ZypeQuery): Single<ZypePage<ZypeVideo>> {
        return playlistsApi.getPlaylistVideos(id, query.toMap())
    }

    fun getPlaylist(playlistId: String): Single<ZypePlaylist> {
        return playlistsApi.getPlaylist(playlistId).map(PlaylistExtractor)
    }

    fun getVideos(playlistType: String?, query: ZypeQuery): Single<ZypePage<VideoDto>> {
        // Only the type "manual" queries the flat videos endpoint; any other value, including
        // null, lists the videos of query.playlistId.
        val apiSource = if (playlistType == "manual") {
            videosApi.getVideos("videos${query.toQueryString()}")
        } else {
            val queryString = query.toQueryString()
            val endpoint = "playlists/${query.playlistId}/videos/$queryString"
            videosApi.getVideos(endpoint)
        }

        val bookmarksSource = getBookmarks2()
        // Both sources must succeed for the page to be emitted, so a failure to load bookmarks
        // also fails the video page.
        return SingleZipHelper.zipSingles(apiSource, bookmarksSource, schedulersProvider.io())
            .map(VideoBookmarkZipper)
    }

    // Uses the cached video while it is fresh, otherwise loads it from the API and caches it.
    fun getVideo(videoId: String): Single<VideoEntity> {
        val cacheSource = bookmarksDao.observeReview(videoId).filter(RecentBookmarkFilter2)
        val apiSource = videosApi.getVideo(videoId)
                .map(VideoResponseMapper)
                .flatMap {
                    // The entity is written to the cache before it is emitted, so a failed write
                    // fails the whole call.
                    bookmarksDao.saveReview(it).toSingleDefault(it)
                }
        return cacheSource.switchIfEmpty(apiSource)
    }

    /**
     * playerUrl is appended as is, so it must end with its own separator; e.g. playerUrl "P/", id
     * "abc" and live true give "P/manifest/live/abc.m3u8?api_key=" followed by the configured key.
     */
    fun getManifestUrl(id: String, live: Boolean = false) : String{
        val pathBuilder = StringBuilder()
        pathBuilder.append("${brand.zypeConfig.playerUrl}manifest/")
        if(live){
            pathBuilder.append("live/")
        }
        pathBuilder.append("$id.m3u8")
        pathBuilder.append("?api_key=${zypeConfigProvider.apiKey}")
        return pathBuilder.toString()
    }

    fun getLiveStreamUrl(id: String): Single<ZypeResponse<ZypeFileUrl>> {
        return videosApi.getLiveVideoUrl(id)
    }

    fun getVideoState(videoId: String): Single<VideoStateEntity> {
        // With no stored state the video starts from a new VideoStateEntity with 0 for the given
        // id, so callers never see an empty result.
        return videoStateDao.observeVod(videoId).toSingle(VideoStateEntity(videoId, 0))
    }

    fun saveVideoState(state: VideoStateEntity): Completable {
        return videoStateDao.saveVod(state)
    }

    // Serves cached bookmarks while their metadata is fresh, otherwise refreshes the cache from the API.
    fun getBookmarks2(): Single<List<BookmarkedVideo>> {
        // Without a consumer id the result is an empty list and neither the cache nor the API is
        // touched.
        val consumerId = authService.zypeToken?.getZypeUserId()
                ?: return Single.just(emptyList())

        // The metadata record decides freshness for the whole list; the stored bookmarks are only
        // read once it passes the one-hour check.
        val cache = bookmarksDao.observeTrainers()
            .filter(RecentBookmarkFilter)
            .flatMap { bookmarksDao.observeSchedules() }

        // A single request with perPage 100 is made, and only the bookmarks in that response are
        // stored.
        val api = consumersApi.getBookmarks(consumerId, ZypeQuery(perPage = 100).toMap())
            .map(BookmarkListMapper)
            .flatMap { bookmarksDao.clearAll().toSingleDefault(it) }
            .flatMap { bookmarksDao.saveSchedules(it).toSingleDefault(it) }
            .flatMap { bookmarksDao.saveTrainer(BookmarksMetadata()).toSingleDefault(it) }

        return cache.switchIfEmpty(api)
    }

    fun getBookmarkedVideos(): Single<List<VideoDto>> {
        // An empty bookmark list gives an empty result; otherwise each video is loaded through
        // getVideo's cache in turn.
        return getBookmarks2().flatMap { bookmarks ->
            val typeResolvedList = bookmarks.map { b ->
                getVideo(b.videoId).map {
                    it.toVideoDto(BookmarkState(b.id, true))
                }
            }
            // concat subscribes to the lookups one after another, so the result keeps the bookmark
            // order, and any failing lookup fails the whole list.
            Single.concat(typeResolvedList).toList()
        }
    }

    private fun postBookmark(consumerId: String, videoId: String): Single<BookmarkState> {
        return consumersApi.bookmarkVideo(consumerId, videoId).flatMap {
            // The local cache gains the new bookmark with the id the server assigned, keeping
            // getBookmarks2's cached list in step without a refetch.
            bookmarksDao.saveSchedule(BookmarkedVideo(it.response!!.id!!, videoId)).toSingleDefault(BookmarkState(it.response!!.id!!, true))
        }
    }

    private fun deleteBookmark(consumerId: String, bookmarkId: String): Single<BookmarkState> {
        // The local row is deleted only after the server call completes, so a failed remote
        // removal leaves the cache untouched.
        return consumersApi.removeBookmarkedVideo(consumerId, bookmarkId)
            .andThen(bookmarksDao.deleteClassById(bookmarkId))
            .toSingleDefault(BookmarkState(isBookmarked = false))
    }

    fun toggleBookmark(video: VideoDto): Completable {
        // The current bookmark state of the passed video decides the direction: a bookmarked video
        // is removed by its bookmarkId, which must be non-null, and any other is added.
        return Single.fromCallable<String> { requireNotNull(authService.zypeToken?.getZypeUserId()) }.flatMap {
            val state = video.bookmarkState
            if (state.isBookmarked) {
                deleteBookmark(it, state.bookmarkId!!)
            } else {
                postBookmark(it, video.id)
            }
        }.doOnSuccess {
            // Listeners receive a copy of the video carrying the state returned by the server
            // step, e.g. the new bookmark id after an add.
            communicationBusProvider.postResult(StateUpdate.VideoBookmarkUpdate(video.copy(bookmarkState = it)))
        }.ignoreElement()
    }

    private object ConsumerExtractor : Function<ZypeResponse<ZypeConsumer>, ZypeConsumer> {
        override fun apply(it: ZypeResponse<ZypeConsumer>): ZypeConsumer {
            return it.response!!
        }
    }

    private object PlaylistExtractor : Function<ZypeResponse<ZypePlaylist>, ZypePlaylist> {
        override fun apply(it: ZypeResponse<ZypePlaylist>): ZypePlaylist {
            return it.response!!
        }
    }

    private object FirstPlayablePlanFinder : Function<ZypePage<ZypePlan>, ZypePlan> {
        override fun apply(page: ZypePage<ZypePlan>): ZypePlan {
            // The order of the API page matters, since the first match wins.
            return page.response.first {
                it.active && it.marketplaceIds.googlePlay != null
            }
        }

    }

    private object GuestPlanStateMapper : Function<ZypePlan, PlanAccessState> {
        override fun apply(it: ZypePlan): PlanAccessState {
            return PlanAccessState.NeedSubscription(it.toPlanDto(), true)
        }
    }

    private object SubscriptionsPageMapper: Function<VodSubscriptions<VodSubscriptionsPlan>, List<VodSubscriptionsPlan>> {
        override fun apply(page: VodSubscriptions<VodSubscriptionsPlan>): List<VodSubscriptionsPlan> {
            return page.subscriptions.orEmpty()
        }
    }

    private object VideoResponseMapper : Function<ZypeResponse<ZypeVideo>, VideoEntity> {
        override fun apply(it: ZypeResponse<ZypeVideo>): VideoEntity {
            return it.response!!.toVideoDto().toVideoEntity()
        }
    }

    private object VideoBookmarkZipper : Function<Pair<ZypePage<ZypeVideo>, List<BookmarkedVideo>>, ZypePage<VideoDto>> {
        override fun apply(data: Pair<ZypePage<ZypeVideo>, List<BookmarkedVideo>>): ZypePage<VideoDto> {
            // associateBy keeps the last bookmark when several share a videoId.
            val bookmarks = data.second.associateBy { it.videoId }
            val videoDtos = data.first.response.map {
                // Bookmarks are matched by videoId only. The produced state carries the matched
                // bookmark id.
                val isBookmarked = bookmarks.containsKey(it.id)
                it.toVideoDto(BookmarkState(bookmarks[it.id]?.id, isBookmarked))
            }
            // Pagination is carried over from the API page so paging still works on the mapped
            // result.
            return ZypePage(ArrayList(), videoDtos, data.first.pagination)
        }
    }

    private object PlanPageListExtractor: Function<ZypePage<ZypePlan>, List<ZypePlan>> {
        override fun apply(page: ZypePage<ZypePlan>): List<ZypePlan> {
            return page.response
        }

    }


    private object RecentBookmarkFilter : Predicate<BookmarksMetadata> {
        override fun test(it: BookmarksMetadata): Boolean {
            val now = System.currentTimeMillis()
            // With a validity of 1 hour and now at 10:00, an entry updated at 9:30 passes and one
            // updated at 8:59 is rejected; the comparison is strict, so exactly 9:00 is rejected
            // too.
            val timeLimit = now - TimeUnit.HOURS.toMillis(CACHE_VALIDITY)
            return it.lastUpdated > timeLimit
        }
    }

    /**
     * Applies the same one-hour rule as RecentBookmarkFilter to cached video entities read by
     * getVideo.
     */
    private object RecentBookmarkFilter2 : Predicate<VideoEntity> {
        override fun test(it: VideoEntity): Boolean {
            val now = System.currentTimeMillis()
            val timeLimit = now - TimeUnit.HOURS.toMillis(CACHE_VALIDITY)
            return it.lastUpdated > timeLimit
        }
    }

    private object BookmarkListMapper : Function<ZypePage<ZypeFavorite>, List<BookmarkedVideo>> {
        override fun apply(it: ZypePage<ZypeFavorite>): List<BookmarkedVideo> {
            return it.response.map {
                // A favorite missing either its id or its videoId throws NullPointerException and
                // fails the bookmark refresh.
                BookmarkedVideo(it.id!!, it.videoId!!)
            }
        }
    }

    companion object {
        // Hours for which cached bookmarks and videos are considered fresh.
        private const val CACHE_VALIDITY = 1L
    }

}
