/*
 * Shows one video's details and decides whether a play request opens the player or an upsell or
 * purchase flow. onViewReady binds the actions and a VideoDetailsObservable, sets the brand on the
 * view model and emits VideoChanged with the video from the navigation arguments; every onResume
 * emits Refresh. Each state update copies the video's fields into detailsModel, which the layout
 * reads. Plan lists arrive through the "subscriptions_plans_response" navigation action and are
 * kept in mutable fields. The "video_player" action reads hasAccessPlan from them, so until a
 * plans response has been handled play leads to the upsell.
 */
package com.cyvator.video

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.ScreenDirections
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.hasVodSupport
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.formatPeriod
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideoDetailsContract
import com.cyvator.core.video.VideoDetailsContract.VideoDetailsEvent
import com.cyvator.core.video.VideoDetailsContract.ViewState as VideoDetailsState
import com.cyvator.core.video.entities.toPlanDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.VideoItemBindingBase as FragmentVideoDetailsBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.zypeapi.entities.ZypePlan
import java.util.Locale
import org.joda.time.Period

class VideoDetailsFragment(
    viewModelFactory: ViewModelFactory<VideoDetailsContract.ViewModel>
) : MvpFragment<VideoDetailsState, VideoDetailsEvent>(), VideoPlayerView {
    override val viewModel: VideoDetailsContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentVideoDetailsBinding by FragmentBindingDelegate(R.layout.fragment_video_details)
    private val navArgs: VideoDetailsFragmentArgs by navArgs()
    /**
     * Bound to the layout in onViewReady; setting its properties is how each state reaches the
     * view.
     */
    private val detailsModel = VideoDetailsObservable()
    /**
     * Replaced as a whole on each plans response and reused when building upsell parameters.
     */
    private var allPlans = listOf<ZypePlan>()
    private var availablePlans = listOf<ZypePlan>()
    private var subscriptionPlans = listOf<VodSubscriptionsPlan>()
    /**
     * Starts false and is set only inside updateSubscriptionState when allPlans is non-empty.
     */
    private var hasAccessPlan = false

    override fun onViewReady() {
        super.onViewReady()
        binding.setActions(this)
        binding.setVideo(detailsModel)
        // Set before VideoChanged is emitted.
        viewModel.brandState.set(Brand.fromSlug("cycleBar"))
        emitViewEvent(VideoDetailsEvent.VideoChanged(navArgs.video))
    }

    override fun onResume() {
        super.onResume()
        emitViewEvent(VideoDetailsEvent.Refresh)
    }

    /**
     * Returns without touching the view while there is no video, so the last shown values stay;
     * the model is enabled only while not loading.
     */
    override fun onViewStateUpdate(state: VideoDetailsState) {
        val video = state.video ?: return
        detailsModel.bookmarkState = video.bookmarkState
        detailsModel.enabled = !state.isLoading
        detailsModel.subtitle = video.thumbnail
        detailsModel.description = video.title
        detailsModel.duration = video.date?.format("MMMM dd, YYYY").orEmpty()
        detailsModel.thumbnail = video.instructor
        detailsModel.autoplay = video.isLive
        // The duration is in seconds and normalized before formatting, for example 3725 becomes 1
        // hour 2 minutes 5 seconds.
        detailsModel.url =
            Period.seconds(video.duration).normalizedStandard().formatPeriod()
        detailsModel.startLabel = buildLabel(R.string.video_details_intensity, video.intensity)
        detailsModel.endLabel = buildLabel(R.string.video_details_focus, video.focus)
        detailsModel.actionLabel = buildLabel(R.string.video_details_equipment, video.equipment)
        // A null description falls back to the string resource.
        detailsModel.category = video.description ?: getString(R.string.video_details_no_description)
        detailsModel.bookmarkState = video.bookmarkState
    }

    /**
     * The plans response uses a safe cast, so other data is ignored, while "auth" casts its data
     * to NavigationParams unchecked.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen ->
                when (action.screenName) {
                    "subscriptions_plans_response" -> {
                        (action.data as? UpsellScreenParams)?.let {
                            subscriptionPlans = it.subscriptions
                            allPlans = it.plans
                            availablePlans = it.hostPlans.orEmpty()
                            updateSubscriptionState()
                        }
                    }
                    "video_player" -> {
                        if (hasAccessPlan) navigateToPlayer() else showUpsell()
                    }
                    "auth" -> navigateToAuth(action.data as NavigationParams)
                    "purchase_subscription" -> showUpsell()
                    else -> super.onNavigationAction(action)
                }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Gives bold resource text, a space and the plain value; with SPAN_INCLUSIVE_EXCLUSIVE the
     * span does not grow over the text appended after it, so only the name is bold.
     */
    private fun buildLabel(@StringRes nameRes: Int, value: String): SpannableStringBuilder {
        return SpannableStringBuilder()
                .apply {
                    append(getString(nameRes), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" ")
                    append(value)
                }
    }

    /**
     * favorite is cleared first so it stays false when allPlans is empty, while hasAccessPlan then
     * keeps its earlier value.
     */
    private fun updateSubscriptionState() {
        binding.video?.favorite = false
        if (allPlans.isNotEmpty()) {
            // Lowercased with the default locale and compared exactly against each plan's
            // subscriptionBrand.
            val partnerId = CyvatorApplication.get().buildInfo.brand.brand.lowercase(Locale.getDefault())
            val hasMultiPlan = subscriptionPlans.filter { it.isMultiple() }.isNotEmpty()
            val userPlans =
                subscriptionPlans.filter { it.isMultiple().not() && it.subscriptionBrand == partnerId }
            // Any multiple plan grants access whatever its brand; otherwise a single plan whose
            // brand equals partnerId is needed, and single plans for other brands alone give no
            // access.
            hasAccessPlan = userPlans.isNotEmpty() || hasMultiPlan
            binding.video?.favorite = hasAccessPlan
        }
    }

    override fun onConfirm() {
        emitViewEvent(VideoDetailsEvent.SubscribeClicked)
    }

    private fun navigateToPlayer() {
        findNavController().navigate(VideoPlayerDirections.toVideoPlayer(navArgs.video))
    }

    private fun showUpsell() {
        // Uses the lists as last stored; before any plans response they are empty.
        CyvatorApplication.get().buildInfo.brand.displayName.let { openUpsellScreen(UpsellScreenParams(subscriptionPlans, allPlans, availablePlans, it)) }
    }

    private fun openUpsellScreen(upsellData: UpsellScreenParams) {
        // With VOD support the upsell screen opens; otherwise the first host plan whose Google
        // Play marketplace ids lack "all" is converted and purchased, and nothing navigates if
        // hostPlans is null or no plan matches.
        if (Brand.fromSlug("cycleBar").hasVodSupport()) {
            navigate(VideoDirections.upsellAction(upsellData))
        } else {
            upsellData.hostPlans?.firstOrNull { !it.marketplaceIds.googlePlay.contains("all") }?.toPlanDto()?.let { plan ->
                navigate(ScreenDirections.toPurchaseVodScreen(plan))
            }
        }
    }

    private fun navigateToAuth(params: NavigationParams) {
        findNavController().navigate(ScreenDirections.toLogout(params))
    }

    override fun onPlayerReady() {
        emitViewEvent(VideoDetailsEvent.PlayerReady)
    }

    override fun onPlayerError() {
        emitViewEvent(VideoDetailsEvent.PlayerError)
    }

    override fun onPlayIconClick() {
        emitViewEvent(VideoDetailsEvent.PlayClicked)
    }

    override fun onBookmarkClick() {
        emitViewEvent(VideoDetailsEvent.BookmarkClicked)
    }

    /**
     * Same event as onConfirm, so both paths start the subscribe flow.
     */
    override fun onLockedActionClick() {
        emitViewEvent(VideoDetailsEvent.SubscribeClicked)
    }

    /**
     * Same event that onResume emits.
     */
    override fun refresh() {
        emitViewEvent(VideoDetailsEvent.Refresh)
    }
}
