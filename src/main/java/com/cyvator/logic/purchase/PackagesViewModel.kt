/*
 * Drives the plan-selection screen: it picks a studio on the first Init or on a StartRequest from
 * the result bus, loads packages, purchases and offers together, and folds them into the screen
 * state. The studio chosen in initializeScreen is shared by every later step, so Init must run
 * before Refresh, Buy or ViewMembership read it. Whether the shown studio equals the signed-in
 * studio decides three things: which package endpoint is called, whether purchases are fetched,
 * and which offers count as already owned.
 */
package com.cyvator.logic.purchase

import android.annotation.SuppressLint
import com.cyvator.api.brand.getOfferSlotsToHide
import com.cyvator.api.brand.isOffersEnabled
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.booking2.PurchasesResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.account.wrappers.toPackageDto
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.PurchaseEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toOfferParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PackagesContract
import com.cyvator.core.purchase.entities.Offer as OfferDto
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.StateUpdate.StartRequest
import com.cyvator.logic.purchase.rules.isCurrentlyValid
import com.cyvator.logic.purchase.rules.toDto

import io.reactivex.Single
import timber.log.Timber

@SuppressLint("CheckResult")
class PackagesViewModel(
        schedulersProvider: SchedulersProvider,
        private val packagesService: PackageRepository,
        private val communicationBus: ResultBus,
        private val errorHandler: ErrorParser,
        private val authService: AuthService,
        private val brandService: ClassRepository,
        private val eventTracker: AnalyticsTracker
) : PackagesContract.ViewModel(schedulersProvider) {

    /**
     * Runs on construction, so the screen view is tracked and the bus subscription exists before
     * any view event arrives.
     */
    init {
        eventTracker.trackEvent(SCREEN)
        subscribeToEvents()
    }

    /**
     * Set only in initializeScreen; whether it is initialized also serves as the guard that stops
     * repeated Init events from reloading.
     */
    private lateinit var studio: StudioDto

    /**
     * Stays false for coming-soon studios, so they never enter the studio-switch branch on Buy.
     */
    private var canSwitchStudio: Boolean = false

    override fun onViewEvent(event: PackagesContract.Event) {
        when (event) {
            is PackagesContract.Event.Init -> if (!::studio.isInitialized) { initializeScreen(event) }

            is PackagesContract.Event.Refresh -> {
                // Clears the previous error so the view shows loading instead of the old message
                // while the reload runs.
                state = state.copy(isLoading = true, errorMessage = null)
                loadPackages(event.locationId, event.packageId)
            }

            is PackagesContract.Event.Buy -> {
                // Checks run in this order, so a guest always goes to auth first; when
                // event.isOnline is false the call screen opens with the signed-in studio's phone,
                // or an empty string if there is none.
                if (authService.isGuestMode) {
                    navigate(NavigationAction.DisplayScreen("auth", NavigationParams(destination = AuthFlowDestination.PREVIOUS)))
                } else if (!event.isOnline) {
                    navigate(NavigationAction.DisplayScreen("call", authService.currentStudio?.phone ?: ""))
                } else if (studio.id != authService.currentStudio?.id && canSwitchStudio) {
                    // Reached when the shown studio differs from the signed-in one; the user is
                    // sent to confirm a switch, carrying both studios and the chosen package.
                    val studioSwitchDto = StudioSwitchDto(
                            authService.studioOrThrow.toStudioDto(),
                            studio,
                            packageDetails = event.servicePackage.toPackageDto(),
                            referringScreen = "Choose Plans Screen"
                    )
                    navigate(NavigationAction.DisplayScreen("studio_switch", studioSwitchDto))
                } else {
                    // Only this direct purchase path records BuyTap; offerParams is null when the
                    // event carries no offer.
                    val packageParams = event.servicePackage.toPackageParams()
                    val locationParams = studio.toLocationParams()
                    val offerParams = event.offer?.toOfferParams()
                    eventTracker.trackEvent(PurchaseEvents.BuyTap(locationParams, packageParams, offerParams))

                    navigate(NavigationAction.DisplayScreen("purchase", event.servicePackage))
                }
            }

            is PackagesContract.Event.ViewMembership -> {
                val locationParams = studio.toLocationParams()
                val packageParams = event.purchase.purchasedPackage?.toPackageParams()
                eventTracker.trackEvent(PurchaseEvents.ViewMembership(locationParams, packageParams))

                navigate(NavigationAction.DisplayScreen("membership", event.purchase))
            }
        }
    }

    private fun initializeScreen(event: PackagesContract.Event.Init) {
        // An Init without a studio falls back to the signed-in studio; presale and showCallDialog
        // both come from comingSoon, and guests count as authenticated here.
        studio = event.studio ?: authService.studioOrThrow.toStudioDto()
        canSwitchStudio = !studio.comingSoon
        state = state.copy(
                screenTitle = studio.name,
                isAuthenticated = authService.isLoggedIn || authService.isGuestMode,
                presale = studio.comingSoon,
                showCallDialog = !studio.comingSoon
        )
        loadPackages(event.locationId, event.packageId)
    }

    /**
     * Zips the three requests on the io scheduler and rewrites the offers through combineOffers.
     * If any request fails, only isLoading and errorMessage change, so lists from an earlier load
     * stay in state.
     */
    private fun loadPackages(locationId: String?, packageId: String?) {
        val disposable = SingleZipHelper.zipSingles(
                fetchPackages(studio.id, locationId, packageId),
                fetchPurchases(),
                fetchOffers(),
                schedulersProvider.io()
        )
                .map { triple -> combineOffers(triple) }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ triple ->
                    val currentPurchases = triple.second.purchases.filter { p -> p.isCurrentlyValid() }
                    // membershipCanBuy is false only when a currently valid recurring purchase exists
                    // and the brand is not a wellness brand.
                    val hasRecurring = currentPurchases.any { p -> p.purchasedPackage?.isRecurring == true }
                    // Offers are still fetched when the brand disables them; they are only swapped
                    // for an empty list here.
                    val showOffers = brandService.getBrand().isOffersEnabled()
                    state = state.copy(
                            isLoading = false,
                            packages = triple.first,
                            memberships = currentPurchases,
                            offers = if (showOffers) triple.third else emptyList(),
                            creditCount = triple.second.remainingCredits,
                            membershipCanBuy = !hasRecurring || brandService.isWellnessBrand
                    )
                }, { error ->
                    Timber.tag("Choose Plans Screen").e(error)
                    state = state.copy(
                            isLoading = false,
                            errorMessage = errorHandler.toMessage(error)
                    )
                })
        bindToLifecycle(disposable)
    }

    private fun fetchOffers(): Single<List<Pair<Offer, ServicePackage?>>> {
        // Offers are requested for the signed-in studio id, not the shown studio. Pairs without a
        // package, and pairs whose slot is in the brand's hidden slots, are dropped.
        return packagesService.getOffersWithPackages(authService.currentStudioId)
                .map { p -> p.filter { it.second != null && it.first.slot !in brandService.getBrand().getOfferSlotsToHide() } }
    }

    private fun combineOffers(triple: Triple<List<ServicePackage>, PurchasesResponse, List<Pair<Offer, ServicePackage?>>>): Triple<List<ServicePackage>, PurchasesResponse, List<OfferDto>> {
        // Membership packages already purchased at the current studio, keyed by package id
        val existingPackages = if (studio.id == authService.currentStudio?.id) {
            triple.second.purchases
                    .mapNotNull { it.purchasedPackage }
                    .filter { it.isMembership }
                    .associateBy { it.id }
        } else {
            emptyMap<String, ServicePackage>()
        }

        // The force-unwrap relies on fetchOffers having removed null packages. The flag passed to
        // toDto is true unless the offer's packageId is a purchased membership id: with
        // memberships {"A"}, an offer for "A" gets false and one for "B" gets true. When another
        // studio is shown the map is empty, so every offer gets true.
        return Triple(triple.first, triple.second, triple.third
                .map { offer -> offer.first.toDto(!existingPackages.containsKey(offer.first.packageId), offer.second!!) })
    }

    private fun fetchPurchases(): Single<PurchasesResponse> {
        // Guests and views of another studio skip the request and get an empty purchase list, so
        // memberships stay empty and membershipCanBuy is true.
        return if (studio.id != authService.currentStudio?.id || authService.isGuestMode) {
            Single.just(PurchasesResponse(emptyList(), 0))
        } else {
            packagesService.getPurchasedPackages()
        }
    }

    private fun fetchPackages(studioId: String, locationId: String?, packageId: String?) = if (studioId == authService.currentStudio?.id) {
        packagesService.getPackages(studioId, locationId, packageId)
    } else {
        packagesService.getLocationPackages(studioId, locationId, packageId)
    }

    private fun subscribeToEvents() {
        // Each StartRequest re-runs initializeScreen with every Init argument null. The screen
        // returns to the signed-in studio and reloads, even after an earlier Init chose another
        // studio.
        val disposable = communicationBus.getResults()
                .filter { i -> i is StartRequest }
                .map { e -> e as StartRequest }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    initializeScreen(PackagesContract.Event.Init(null, null, null))
                }, Timber::e)
        bindToLifecycle(disposable)
    }

    companion object {
        private const val SCREEN = "Choose Plan Screen"
    }
}
