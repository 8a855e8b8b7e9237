/*
 * Drives the My Plans screen. On construction it tracks a screen event, copies the current
 * studio's name and id into state, loads purchases and subscriptions, and listens on the result
 * bus for PackageBooked to reload. loadPlans zips three requests, so state changes only when all
 * three succeed, and any single failure becomes an error message. View actions either reload or
 * track an analytics event and then navigate by screen name.
 */
package com.cyvator.logic.purchase

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isPurchasingPackagesEnabled
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.MembershipEvents
import com.cyvator.core.analytics.PurchaseEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.analytics.mapping.toPackageParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.MyPurchasesContract
import com.cyvator.core.purchase.MyPurchasesContract.Action
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.StateUpdate.PackageBooked
import com.cyvator.logic.purchase.rules.isCurrentlyValid
import timber.log.Timber

class MyPurchasesViewModel constructor(
    schedulersProvider: SchedulersProvider,
    private val packagesService: PackageRepository,
    private val authService: AuthService,
    private val zypeService: ContentRepository,
    private val brand: Brand,
    private val errorHandler: ErrorParser,
    private val communicationBus: ResultBus,
    private val eventTracker: AnalyticsTracker
) : MyPurchasesContract.ViewModel(schedulersProvider) {

    init {
        // The same constant serves as the analytics event name and as the log tag in loadPlans.
        eventTracker.trackEvent(TAG_MY_PLANS_SCREEN)
        subscribeToViewEvents()
    }

    private fun subscribeToViewEvents() {
        val currentStudio = authService.studioOrThrow
        // Studio name and id are set synchronously before loadPlans starts, so the first loading
        // state already carries them.
        state = state.copy(studioName = currentStudio.name, studioId = currentStudio.id)
        loadPlans()
        observeCommunicationEvents()
    }

    override fun onViewEvent(event: MyPurchasesContract.Action) {
        when (event) {
            is Action.Refresh ->
                loadPlans()
            is Action.Restore -> {
                // Restore and Close each record a membership tap with the studio's location params
                // before navigating to "plans" or "history".
                eventTracker.trackEvent(
                    MembershipEvents.PlansTap(
                        authService.studioOrThrow.toLocationParams()
                    )
                )
                navigate(NavigationAction.DisplayScreen("plans"))
            }
            is Action.Close -> {
                eventTracker.trackEvent(
                    MembershipEvents.HistoryTap(
                        authService.studioOrThrow.toLocationParams()
                    )
                )
                navigate(NavigationAction.DisplayScreen("history"))
            }
            is Action.ViewMembership -> {
                // The package params are null when the purchase has no purchasedPackage. The whole
                // purchase object is passed on to the "membership" screen.
                eventTracker.trackEvent(
                    PurchaseEvents.ViewMembership(
                        authService.studioOrThrow.toLocationParams(),
                        event.purchase.purchasedPackage?.toPackageParams()
                    )
                )
                navigate(NavigationAction.DisplayScreen("membership", event.purchase))
            }
            is Action.Load -> {
                // The list keeps only subscriptions that are both Google Play and multiple.
                val multipleSubscriptions =
                    state.subscriptions?.filter { it.isGooglePlay() && it.isMultiple() }
                // Null subscriptions, meaning plans not loaded yet, also count as empty. For
                // example, one Google Play subscription that is not multiple plus one other
                // subscription filter to nothing, so the user goes to "web" with the studio id.
                if (multipleSubscriptions.isNullOrEmpty()) {
                    navigate(NavigationAction.DisplayScreen("web", authService.studioOrThrow.id))
                } else {
                    navigate(NavigationAction.DisplayScreen("settings"))
                }
            }
        }
    }

    private fun loadPlans() {
        bindToLifecycle(
            SingleZipHelper.zipSingles(
                packagesService.getPurchasedPackages(),
                zypeService.getSubscriptionsPlans(),
                zypeService.getPlans(),
                schedulersProvider.io()
            )
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // isLoading is set and the old error cleared each time a reload is subscribed,
                    // including reloads triggered by the bus.
                    state = state.copy(isLoading = true, error = null)
                }
                .subscribe(
                    { (response, subscriptions, plans) ->
                        state = state.copy(
                                isLoading = false,
                                purchases = response.purchases.filter { it.isCurrentlyValid() },
                                subscriptions = subscriptions,
                                floatingCredits = response.remainingCredits,
                                isPurchaseEnabled = brand.isPurchasingPackagesEnabled()
                            )
                    },
                    { throwable ->
                        Timber.tag(
                            TAG_MY_PLANS_SCREEN
                        ).e(throwable)
                        val message = errorHandler.toMessage(throwable)
                        // Only isLoading and error change, so purchases and subscriptions from an
                        // earlier successful load stay in state next to the message.
                        state = state.copy(isLoading = false, error = message)
                    }
                )
        )
    }

    private fun observeCommunicationEvents() {
        // Each PackageBooked event triggers a full loadPlans, which adds another bound
        // subscription. A bus error is only logged and ends this listener, so later bookings no
        // longer cause a refresh.
        bindToLifecycle(
            communicationBus.getResults()
                .filter { it is PackageBooked }
                .map { it as PackageBooked }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ loadPlans() }, { Timber.e(it) })
        )
    }

    companion object {
        private const val TAG_MY_PLANS_SCREEN = "My Plans Screen"
    }
}
