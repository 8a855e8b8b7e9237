/*
 * Shows a tabbed, endlessly scrolling list of video playlists, sends user actions to the view
 * model as events and reacts to the view states and navigation actions it returns. When the view
 * is ready, the recycler view, tab listener and brand logos are wired, and the first TabSelected
 * event asks for content. Each view state becomes placeholder rows, an error message or playlist
 * items. The "subscriptions_plans_response" navigation action caches plan lists, and those lists
 * drive the subscription banner texts, image and lock flag set on the binding, while the other
 * screen names lead to navigation.
 */
package com.cyvator.video

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyvator.ScreenDirections
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.showMultipleVod
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.booking.items.ErrorRetryItem
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideosContract
import com.cyvator.core.video.entities.PaginatedViewState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.core.video.entities.toPlanDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.TabsBinding as FragmentVideosBinding
import com.cyvator.extensions.addTabSelectedListener
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.paging.InfiniteScrollAdapter
import com.cyvator.paging.PageLoadErrorItem
import com.cyvator.paging.PageLoadingItem
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.video.filter.PlaylistLoadingItem
import com.cyvator.video.filter.VideoCategoryItem
import com.cyvator.widget.ChromeCustomTab
import com.listadapter.core.StatsItem
import com.cyvator.zypeapi.entities.ZypePlan
import java.util.Locale

@Suppress("LateinitUsage")
class VideosFragment(viewModelFactory: ViewModelFactory<VideosContract.ViewModel>) :
    MvpFragment<VideosContract.ViewState, VideosContract.Event>(),
    VideoScreen {

    /**
     * Must be assigned before a top logo is clicked, because selectBrand writes to it and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceStore: AppPreferences

    /**
     * Created lazily through viewModels with the factory given to the constructor, so it is scoped
     * to this fragment.
     */
    override val viewModel: VideosContract.ViewModel by viewModels { viewModelFactory }
    override val binding by FragmentBindingDelegate<FragmentVideosBinding>(R.layout.fragment_videos)

    /**
     * Pairs of logo drawable id and brand. The drawable id also becomes the logo view's tag and is
     * the lookup key in topLogoClicks, so each id must appear once.
     */
    private var tabs = listOf(
        R.drawable.logo_only_purebarre_type to Brand.PURE_BARRE,
        R.drawable.logo_only_club_pilates_type to Brand.CLUB_PILATES,
        R.drawable.logo_only_cyclebar_type to Brand.CYCLE_BAR,
        R.drawable.logo_only_yogasix_type to Brand.YOGA_SIX,
        R.drawable.logo_only_rowhouse_type to Brand.ROW_HOUSE,
        R.drawable.logo_only_akt_type to Brand.AKT,
        R.drawable.logo_only_stretchlab_type to Brand.STRETCHLAB,
        R.drawable.logo_only_stride_type to Brand.STRIDE,
        R.drawable.logo_only_rumble_type to Brand.RUMBLE,
    )

    /**
     * Kept on the fragment rather than the view. When the list nears its end it calls
     * requestNextPage, which emits LoadMore.
     */
    private val adapter = InfiniteScrollAdapter(onNeedMoreContent = { requestNextPage() })
    private val customTab = ChromeCustomTab(false)

    /**
     * These three lists stay empty until a "subscriptions_plans_response" action arrives, and
     * updateSubscriptionBanner fills no banner text while zypePlans is empty.
     */
    private var zypePlans = listOf<ZypePlan>()
    private var upsellPlans = listOf<ZypePlan>()
    private var vodPlans = listOf<VodSubscriptionsPlan>()

    override fun onViewReady() {
        super.onViewReady()

        // Each time the view becomes ready, the session brand is set to the brand for the
        // "cycleBar" slug, whatever a logo click chose before.
        viewModel.session.brand = Brand.fromSlug("cycleBar")
        // Setup runs only while the adapter has no items, so the listeners, logos and first
        // TabSelected event are not added again while content is shown.
        if (adapter.itemCount == 0) {
            setupContent()
        }
    }

    private fun setupContent() {
        with(binding) {
            setModel(this@VideosFragment)
            contentRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@VideosFragment.adapter
                disableChangeAnimations()
            }
            // Requests content for the tab that is already selected, because the listener below
            // only reacts to later selections.
            emitViewEvent(VideosContract.Event.TabSelected(tabsLayout.selectedTabPosition))
            // A new tab clears the list before requesting content, so the previous tab's rows are
            // not shown under the new one. Reselecting a tab only scrolls back to the top.
            tabsLayout.addTabSelectedListener(
                onTabSelected = {
                    adapter.clear()
                    emitViewEvent(VideosContract.Event.TabSelected(it.position))
                },
                onTabReselected = {
                    binding.contentRecyclerView.scrollToPosition(0)
                }
            )

            icon.setOnClickListener { emitViewEvent(VideosContract.Event.BookmarksClicked) }

            // The custom tab is bound to the context and tied to the fragment lifecycle here,
            // before openSupport can use it.
            customTab.bind(requireContext())
            observeLifecycle(customTab)

            val brand = Brand.fromSlug("cycleBar")
            viewModel.session.initBrand(brand)
            // Brand logos are added only for brands where showMultipleVod is true.
            if (brand.showMultipleVod()) {
                refreshTopLogos()
            }
        }
    }

    /**
     * Each logo is tagged with its drawable id so a click can find its brand. It gets a 20-pixel
     * left margin and is added after any earlier logos, fully opaque when selected and at 0.1
     * alpha otherwise.
     */
    private fun addTopLogo(
        drawableId: Int,
        selected: Boolean
    ) {
        val logoView = ImageView(requireContext()).apply {
            tag = drawableId
            setImageResource(drawableId)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(20, 0, 0, 0)
            }
            setOnClickListener {
                topLogoClicks(it)
            }
        }
        binding.horizontalLl.addView(logoView)
        logoView.alpha = if (selected) 1f else .1f
    }

    // The current brand's logo is moved to the front and shown as selected.
    private fun refreshTopLogos() {
        // If the current brand were CYCLE_BAR, the order becomes CYCLE_BAR, PURE_BARRE,
        // CLUB_PILATES, YOGA_SIX and so on. If no pair matches, the order is kept and no logo is
        // drawn as selected.
        val brand = Brand.fromSlug("cycleBar").brand
        val sortedTabs = tabs.toMutableList()
        sortedTabs
            .firstOrNull { it.second.brand == brand }
            ?.let { found ->
                sortedTabs.remove(found)
                sortedTabs.add(0, found)
            }
        // The reordered list replaces tabs so later lookups use the same list that was drawn.
        tabs = sortedTabs

        sortedTabs.forEach { (drawableId, supportedBrand) ->
            addTopLogo(drawableId, supportedBrand.brand == brand)
        }
    }

    /**
     * Clears the stored token and the session, sets the new brand both globally and on the
     * session, and empties the list. The TabSelected event comes last, so the reload runs with the
     * new brand and an empty adapter.
     */
    private fun selectBrand(brand: Brand) {
        preferenceStore.zypeToken = null
        CyvatorApplication.get().buildInfo.brand = brand
        viewModel.session.brand = brand
        viewModel.session.clear()
        adapter.clear()

        emitViewEvent(VideosContract.Event.TabSelected(binding.tabsLayout.selectedTabPosition))
    }

    /**
     * Every fully opaque logo is dimmed before the clicked one is raised to full opacity, so
     * exactly one logo looks selected. The tag lookup cannot miss because each tag came from tabs.
     */
    private fun topLogoClicks(view: View) {
        binding.horizontalLl.forEach {
            if (it.alpha == 1f) it.alpha = .1f
        }
        val drawableId = view.tag as Int
        val brand = tabs.first { it.first == drawableId }.second
        view.alpha = 1f
        selectBrand(brand)
    }

    /**
     * The banner is refreshed on every state. While loading, four placeholder rows are shown (0..3
     * is inclusive). An error clears the list and shows the message in the fourth tab, and
     * otherwise the playlist rows are built.
     */
    override fun onViewStateUpdate(state: VideosContract.ViewState) {
        val playlist = state.playlists
        updateSubscriptionBanner()
        if (playlist.isLoading) {
            binding.setFourthTab(null)
            val adapterItems = (0..3).map { PlaylistLoadingItem() }
            adapter.setItems(adapterItems)
        } else if (playlist.errorMessage != null) {
            adapter.clear()
            binding.setFourthTab(playlist.errorMessage)
        } else {
            binding.setFourthTab(null)
            buildItems(playlist, state.selectedTab)
        }
    }

    private fun openAuth(params: NavigationParams) {
        navigate(ScreenDirections.toLogout(params))
    }

    /**
     * The casts with as throw ClassCastException if the data has another type; only the plans
     * response uses a safe cast and ignores unexpected data. Unknown screen names do nothing.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "subscriptions_plans_response" -> {
                        (action.data as? UpsellScreenParams)?.also { params ->
                            vodPlans = params.subscriptions
                            zypePlans = params.plans
                            upsellPlans = params.hostPlans.orEmpty()
                            // Marks the banner selected when at least one subscription came back.
                            binding.setSelected(params.subscriptions.isNotEmpty())
                            updateSubscriptionBanner()
                        }
                    }
                    "collection" -> {
                        navigateToPlaylist(action.data as VideosPlaylistDto, true)
                    }
                    "program" -> {
                        navigateToPlaylist(action.data as VideosPlaylistDto, true)
                    }
                    "auth" -> {
                        openAuth(action.data as NavigationParams)
                    }
                    "live" -> {
                        navigateToVideo(action.data as VideoDto)
                    }
                    "class" -> {
                        navigateToPlaylist(action.data as VideosPlaylistDto, true)
                    }
                    "customer_support" -> {
                        openSupport()
                    }
                    "account_detail" -> {
                        openAccountDetail()
                    }
                    "purchase_subscription" -> {
                        // Rebuilds the upsell parameters from the cached plan lists. brandName is
                        // null when the session has no brand.
                        val brandName = viewModel.session.brand?.displayName
                        val params =
                            UpsellScreenParams(vodPlans, zypePlans, upsellPlans, brandName)
                        openUpsell(params)
                    }
                    "bookmarks" -> {
                        openBookmarks()
                    }
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * The lock flag is reset first, and nothing else changes while zypePlans is empty. A failing
     * first() throws NoSuchElementException, which is caught and sent to Crashlytics, so earlier
     * banner texts stay in place.
     */
    private fun updateSubscriptionBanner() {
        with(binding) {
            val brand = Brand.fromSlug("cycleBar")
            setLocked(false)
            if (zypePlans.isNotEmpty()) {
                if (brand.showMultipleVod()) {
                    // True when no subscription is multiple, including when vodPlans is empty; the
                    // banner is then filled and the screen locked below.
                    val hasSingleSub = vodPlans.filter { it.isMultiple() }.isEmpty()
                    if (hasSingleSub) {
                        try {
                            val brandSlug = brand.brand.lowercase(Locale.getDefault())
                            val currentBrand =
                                viewModel.session.brand?.brand?.lowercase(Locale.getDefault())
                            val currentBrandName =
                                viewModel.session.brand?.displayName
                            val subBrand = vodPlans
                                .filter { it.subscriptionBrand == currentBrand }
                            val isSelectedSubscribed = brandSlug == currentBrand
                            // Inside this branch every subscription is single, so this holds only
                            // when the current brand has no subscription and equals the "cycleBar"
                            // brand. For example, with empty vodPlans and a matching session
                            // brand, the plan without "all" in its Google Play ids is used with
                            // the single message and image; another session brand uses the plan
                            // that has "all".
                            val isSingleBrandSub =
                                subBrand.filter { !it.isMultiple() }.isEmpty() && isSelectedSubscribed
                            val plan: ZypePlan = if (isSingleBrandSub) {
                                zypePlans.first { !it.marketplaceIds.googlePlay.contains("all") }
                            } else {
                                zypePlans.first { it.marketplaceIds.googlePlay.contains("all") }
                            }
                            val price = plan.amount

                            setFirstTab(getString(
                                R.string.videos_subscription_ad_title_dynamic,
                                currentBrandName
                            ))
                            setSecondTab(if (isSingleBrandSub) {
                                getString(R.string.videos_subscription_ad_message_single, price)
                            } else {
                                getString(R.string.videos_subscription_ad_message_multiple, price)
                            })
                            val positionImage =
                                if (isSingleBrandSub) R.drawable.upsell_banner_single else R.drawable.upsell_banner

                            setThirdTab(getString(R.string.get_started))
                            setPosition(positionImage)
                        } catch (exception: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                    }
                    setLocked(hasSingleSub)
                } else {
                    // Without multiple VOD the banner always uses the first plan without "all" and
                    // the single banner image. It locks when the brand has no single, non-multiple
                    // subscription.
                    try {
                        val currentBrand: String = brand.brand.lowercase(Locale.getDefault())
                        val currentBrandName = brand.displayName
                        val subBrand: List<VodSubscriptionsPlan> =
                            vodPlans.filter { it.subscriptionBrand == currentBrand }
                        val isSingleSub = subBrand.filter { !it.isMultiple() }.isEmpty()
                        val plan: ZypePlan =
                            zypePlans.first { !it.marketplaceIds.googlePlay.contains("all") }
                        val price = plan.amount
                        setFirstTab(getString(
                            R.string.videos_subscription_ad_title_dynamic,
                            currentBrandName
                        ))
                        setSecondTab(getString(R.string.videos_subscription_ad_message_single, price))

                        setThirdTab(getString(R.string.get_started))
                        setLocked(isSingleSub)

                        val positionImage = R.drawable.upsell_banner_single

                        setPosition(positionImage)
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        }
    }

    /**
     * The click handler depends on the tab: 0 class, 1 program, 3 live, and 2 or any other index
     * collection.
     */
    private fun buildItems(playlist: PaginatedViewState<VideosPlaylistDto>, selectedTab: Int) {
        val selectPlaylist: (VideosPlaylistDto) -> Unit = when (selectedTab) {
            0 -> ::onClassClicked
            1 -> ::onProgramClicked
            3 -> ::onLiveClicked
            else -> ::onCollectionClicked
        }

        val items = mutableListOf<StatsItem<*>>()
        // Only the live tab shows a retry message when it has no content; other tabs just show no
        // rows.
        if (playlist.content.isNullOrEmpty() && selectedTab == 3) {
            items += ErrorRetryItem(
                title = ValidationMessage.Res(R.string.videos_empty_playlist_title),
                message = ValidationMessage.Res(R.string.videos_empty_live_message),
                action = ValidationMessage.EmptyMessage,
                listener = ::refresh
            )
        } else {
            playlist.content?.forEach { content ->
                items += VideoCategoryItem(content, clickAction = selectPlaylist)
            }
        }

        // The loading row and error row are appended after the content, and the error row's retry
        // requests the next page again.
        if (playlist.page.isLoadingNext) {
            items += PageLoadingItem()
        }

        playlist.page.errorMessage?.also {
            items += PageLoadErrorItem(retryAction = ::requestNextPage)
        }

        adapter.setItems(items, true)
        // Further paging stays enabled only while the state reports more pages.
        adapter.setLoadMoreEnabled(playlist.page.hasMorePages)
    }

    private fun onClassClicked(playlist: VideosPlaylistDto) {
        emitViewEvent(VideosContract.Event.ClassClicked(playlist))
    }

    private fun onProgramClicked(playlist: VideosPlaylistDto) {
        emitViewEvent(VideosContract.Event.ProgramClicked(playlist))
    }

    private fun onLiveClicked(video: VideosPlaylistDto) {
        emitViewEvent(VideosContract.Event.LiveClicked(video))
    }

    private fun onCollectionClicked(playlist: VideosPlaylistDto) {
        emitViewEvent(VideosContract.Event.CollectionClicked(playlist))
    }

    /**
     * Every caller here passes true for nested playlists.
     */
    private fun navigateToPlaylist(playlist: VideosPlaylistDto, hasNestedPlaylists: Boolean) {
        findNavController().navigate(
            VideoDirections.actionToVideoPlaylist(
                playlist,
                hasNestedPlaylists
            )
        )
    }

    /**
     * A null video leaves the screen unchanged.
     */
    private fun navigateToVideo(video: VideoDto?) {
        video?.also {
            findNavController().navigate(VideoPlayerDirections.toVideoPlayer(video))
        }
    }

    /**
     * With multiple VOD the full upsell screen opens. Otherwise the first host plan without "all"
     * in its Google Play ids goes straight to purchase; nothing opens when hostPlans is null or no
     * plan matches.
     */
    private fun openUpsell(params: UpsellScreenParams) {
        if (Brand.fromSlug("cycleBar").showMultipleVod()) {
            navigate(VideoDirections.upsellAction(params))
        } else {
            params.hostPlans
                ?.firstOrNull { !it.marketplaceIds.googlePlay.contains("all") }
                ?.also {
                    val planDto = it.toPlanDto()
                    navigate(ScreenDirections.toPurchaseVodScreen(planDto))
                }
        }
    }

    private fun openBookmarks() {
        navigate(VideoDirections.bookmarksAction())
    }

    private fun openAccountDetail() {
        navigate(VideoDirections.accountDetailsAction())
    }

    // The list shows its own loading rows and error text, so the screen hooks have nothing to add.
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError() {}

    /**
     * The enter transition waits until the recycler view is about to draw, so it starts with the
     * list laid out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postponeEnterTransition()
        binding.contentRecyclerView.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    /**
     * Called by the banner's confirm action and passed on to the view model as a subscribe
     * request.
     */
    override fun onConfirm() {
        emitViewEvent(VideosContract.Event.SubscribeClicked)
    }

    /**
     * Reloads the current tab; the empty live-tab message uses this as its retry.
     */
    override fun refresh() {
        emitViewEvent(VideosContract.Event.TabSelected(binding.tabsLayout.selectedTabPosition))
    }

    /**
     * Opens the support link from resources in the custom tab bound during setupContent.
     */
    private fun openSupport() {
        val url = getString(R.string.support_url)
        customTab.open(url)
    }

    /**
     * Called both by the adapter near the end of the list and by the page error row's retry.
     */
    private fun requestNextPage() {
        emitViewEvent(VideosContract.Event.LoadMore)
    }
}
