/*
 * Renders an upsell screen that compares a single-brand plan with an all-brands plan and turns
 * user actions into view-model events or browser pages. When the view is ready it binds a custom
 * tab and emits ShowPlans with the navigation arguments. The view model answers through
 * onViewStateUpdate, which fills the bound views. Later actions either emit OpenPlan or
 * CloseScreen, or open a per-brand address in the custom tab. The text that onViewStateUpdate
 * writes into deleteView is read back by showError, so showError only behaves as intended after a
 * state with plans has been rendered.
 */
package com.cyvator.video

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyvator.api.brand.Brand
import com.cyvator.binding2.UpsellBinding
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.UpsellContract
import com.cyvator.core.video.entities.toPlanDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.applySpan
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.ChromeCustomTab

class UpsellFragment(
    viewModelFactory: ViewModelFactory<UpsellContract.ViewModel>
) : MvpFragment<UpsellContract.ViewState, UpsellContract.UpsellEvent>(), VideosView {

    override val binding: UpsellBinding by FragmentBindingDelegate(R.layout.fragment_upsell)
    override val viewModel: UpsellContract.ViewModel by viewModels { viewModelFactory }
    /**
     * The nested params.params value feeds both the ShowPlans event and the hostPlans lookups in
     * hideLoading and showError.
     */
    private val params: UpsellFragmentArgs by navArgs()
    /**
     * Bound and lifecycle-observed in onViewReady before onRetry, showLoading or openMemberships
     * can open a page with it.
     */
    private val customTab = ChromeCustomTab(false)

    override fun onViewReady() {
        super.onViewReady()
        binding.setVideoActions(this@UpsellFragment)

        customTab.bind(requireContext())
        observeLifecycle(customTab)

        // The reply comes back as a ViewState through onViewStateUpdate.
        emitViewEvent(UpsellContract.UpsellEvent.ShowPlans(params.params))
    }

    override fun onViewStateUpdate(state: UpsellContract.ViewState) {
        super.onViewStateUpdate(state)
        // A state with null plans leaves every view untouched.
        state.plans?.let { params ->
            val plans = params.plans
            val subs = params.subscriptions

            val brand = CyvatorApplication.get().buildInfo.brand
            val brandName = brand.displayName
            val buildBrand = brand.brand.lowercase()
            val cycleBar = Brand.fromSlug("cycleBar").brand.lowercase()
            // Strips spaces to match the stored subscription brand, e.g. a brand "Ab Cd" becomes
            // "ab cd" in buildBrand and "abcd" in subBrand.
            val subBrand = buildBrand.replace(" ", "").lowercase()
            val sub = subs.any { it.subscriptionBrand == subBrand && it.subscriptionType == "single" }
            // Selected only for the cycleBar build when the user holds no single subscription to
            // it. The comparison here uses subBrand, while the check further down uses buildBrand.
            binding.setSelected(cycleBar == subBrand && !sub)

            val brandTitle = requireContext().getString(R.string.upsell_purchase_title, brandName)
            // Assumes the formatted title contains brandName; indexOf returns -1 otherwise, and
            // setSpan would then reject the range.
            val brandTitleIndex = brandTitle.indexOf(brandName)
            val brandSubTitle = SpannableStringBuilder(brandTitle)
            // Bolds brandName plus " GO", so the span is three characters longer than the name,
            // e.g. a name "Xyz" at index 4 is bolded from 4 to 10. This needs those characters to
            // follow the name in the title.
            brandSubTitle.setSpan(
                StyleSpan(Typeface.BOLD),
                brandTitleIndex,
                brandTitleIndex + "$brandName GO".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.titleView.text = "$brandName GO"
            binding.descriptionView.text = brandSubTitle

            // The brand-only plan is the first one not offered on "all" marketplaces
            val brandPlan = plans.first { !it.marketplaceIds.googlePlay.contains("all") }
            val brandPrice = brandPlan.amount
            binding.shareView.text =
                getString(R.string.upsell_all_brand_single, brandName, brandPrice)

            val allBrands = requireContext().getString(R.string.upsell_all_brands_title)
            val allBrandCaptionSpannable = SpannableStringBuilder(getString(R.string.upsell_all_brand_definition))
            // Bolds the all-brands title wherever it appears inside the definition text.
            val allBrandCaption = allBrandCaptionSpannable.applySpan(
                allBrands,
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.allBrandDefinition.text = allBrandCaption

            // The email is formatted into the reminder and then bolded inside it.
            val allBrandEmailReminder =
                SpannableStringBuilder(getString(R.string.upsell_all_brand_email_reminder, state.email))
                    .applySpan(
                        state.email,
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            binding.allBrandEmailReminder.text = allBrandEmailReminder

            val hostPlans = params.hostPlans
            // The multi-brand price offer is only built for the cycleBar build when host plans
            // exist. Every other case shows the manage text.
            if (!hostPlans.isNullOrEmpty() && cycleBar == buildBrand) {
                try {
                    val hostPlan = hostPlans.firstOrNull { it.marketplaceIds.googlePlay.contains("all") }
                    // Null when no host plan lists "all"; that null is still passed to the format
                    // string.
                    val allBrandPrice = hostPlan?.amount

                    // A single subscription bought on the web switches the label to the manage
                    // text instead of a price.
                    val webSubscription = subs.any {
                        it.subscriptionBrand == subBrand
                                && it.subscriptionType == "single"
                                && it.subscriptionSource == "web"
                    }
                    binding.deleteView.text = if (webSubscription) {
                        getString(R.string.upsell_all_brand_manage)
                    } else {
                        getString(R.string.upsell_all_brand_multiple, allBrandPrice)
                    }
                } catch (e: Exception) {
                    binding.deleteView.text =
                        getString(R.string.upsell_all_brand_manage)
                    timber.log.Timber.e(e)
                }
            } else {
                binding.deleteView.text = getString(R.string.upsell_all_brand_manage)
            }
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            // Only the "web" screen is handled here; every other screen and action goes to the
            // superclass.
            when (action.screenName) {
                "web" -> {
                    // The cast throws if the action carries no String data.
                    val envId = action.data as String
                    openMemberships(envId)
                }
                else -> super.onNavigationAction(action)
            }
        } else {
            super.onNavigationAction(action)
        }
    }

    override fun onRetry() {
        // Chooses a terms address from the brand resolved for the fixed slug "cycleBar", not from
        // the build brand, and falls back to the parent address for unknown brands.
        val host = when (Brand.fromSlug("cycleBar").brand.lowercase()) {
            "purebarre" -> "https://www.brand-a.example/terms"
            "yogasix" -> "https://www.brand-b.example/terms"
            "rumble" -> "https://www.brand-c.example/terms"
            "stride" -> "https://www.brand-d.example/terms"
            "stretchlab" -> "https://www.brand-e.example/terms"
            "cyclebar" -> "https://www.brand-f.example/terms"
            "akt" -> "https://www.brand-g.example/terms"
            "bft" -> "https://www.brand-a.example/terms"
            "clubpilates" -> "https://www.brand-i.example/terms"
            "rowhouse" -> "https://www.brand-h.example/terms"
            else -> "https://www.parent-brand.example/"
        }
        customTab.open(host)
    }

    override fun showLoading() {
        // Same brand switch as onRetry, but chooses privacy addresses.
        val host = when (Brand.fromSlug("cycleBar").brand.lowercase()) {
            "purebarre" -> "https://www.brand-a.example/privacy-policy"
            "yogasix" -> "https://www.brand-b.example/privacy-policy"
            "rumble" -> "https://www.brand-c.example/privacy"
            "stride" -> "https://www.brand-d.example/privacy-policy"
            "stretchlab" -> "https://www.brand-e.example/privacy-policy"
            "cyclebar" -> "https://www.brand-f.example/privacy-policy"
            "akt" -> "https://www.brand-g.example/privacy-policy"
            "bft" -> "https://www.brand-a.example/privacy-policy"
            "clubpilates" -> "https://www.brand-i.example/privacy-policy"
            "rowhouse" -> "https://www.brand-h.example/privacy-policy"
            else -> "https://www.parent-brand.example/"
        }
        customTab.open(host)
    }

    override fun hideLoading() {
        val hostPlans = params.params.hostPlans
        if (!hostPlans.isNullOrEmpty()) {
            // Picks the first host plan not offered on "all". If none matches, no event is
            // emitted. An empty or null host plan list closes the screen instead.
            val hostPlan = hostPlans
                .firstOrNull { !it.marketplaceIds.googlePlay.contains("all") }
            hostPlan?.let {
                val plan = hostPlan.toPlanDto()
                val activity = requireActivity()
                emitViewEvent(UpsellContract.UpsellEvent.OpenPlan(activity, plan))
            }
        } else {
            emitViewEvent(UpsellContract.UpsellEvent.CloseScreen)
        }
    }

    override fun showError() {
        val hostPlans = params.params.hostPlans
        // The manage text is set when there is a web subscription, a non-cycleBar build, no host
        // plans or a failure, and it means the screen should close. Comparing against the rendered
        // text ties this method to what onViewStateUpdate last wrote.
        val closeScreen = binding.deleteView.text == getString(R.string.upsell_all_brand_manage)
        if (!closeScreen && !hostPlans.isNullOrEmpty()) {
            val hostPlan = hostPlans
                .firstOrNull { it.marketplaceIds.googlePlay.contains("all") }
            hostPlan?.let {
                val plan = hostPlan.toPlanDto()
                val activity = requireActivity()
                emitViewEvent(UpsellContract.UpsellEvent.OpenPlan(activity, plan))
            }
        } else {
            emitViewEvent(UpsellContract.UpsellEvent.CloseScreen)
        }
    }

    private fun openMemberships(envId: String) {
        // envId is placed unencoded into the location_id query. "bft" has no entry here, unlike
        // the other two switches, so it falls through to the parent address.
        val host = when (Brand.fromSlug("cycleBar").brand.lowercase()) {
            "purebarre" -> "https://members.brand-a.example/account/memberships?location_id=$envId"
            "yogasix" -> "https://members.brand-b.example/account/memberships?location_id=$envId"
            "rumble" -> "https://members.brand-c.example/account/memberships?location_id=$envId"
            "stride" -> "https://members.brand-d.example/account/memberships?location_id=$envId"
            "stretchlab" -> "https://members.brand-e.example/account/memberships?location_id=$envId"
            "cyclebar" -> "https://members.brand-f.example/account/memberships?location_id=$envId"
            "akt" -> "https://members.brand-g.example/account/memberships?location_id=$envId"
            "clubpilates" -> "https://members.brand-i.example/account/memberships?location_id=$envId"
            "rowhouse" -> "https://members.brand-h.example/account/memberships?location_id=$envId"
            else -> "https://www.parent-brand.example/"
        }
        customTab.open(host)
    }

}
