/*
 * Drives the account screen: it loads the user's profile, purchases, video-plan state and logbook
 * link, and maps each screen action to a navigation target. On creation it listens to the shared
 * result bus, and then either marks guest mode or starts the account load. Each load seeds the
 * state from the session and brand flags with isLoading set. It then zips the purchase, plan and
 * logbook requests into one result that fills the rest of the state. Restoring a store purchase
 * and disconnecting the logbook run as separate streams, and every stream is bound to the
 * lifecycle.
 */
package com.cyvator.logic.account

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.shouldShowLogbook
import com.cyvator.api.brand.isPurchasingPackagesEnabled
import com.cyvator.api.brand.hasVodSupport
import com.cyvator.core.ErrorParser
import com.cyvator.core.account.AccountDetailContract
import com.cyvator.core.account.AccountDetailContract.Action
import com.cyvator.core.analytics.AccountEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.entities.Optional
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.VideoError
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BillingRepository
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.purchase.rules.hasPurchasesOrCredit
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class AccountDetailViewModel(
        schedulersProvider: SchedulersProvider,
        private val authService: AuthService,
        private val brand: Brand,
        private val packagesService: PackageRepository,
        private val errorHandler: ErrorParser,
        private val communicationBus: ResultBus,
        private val zypeService: ContentRepository,
        private val billingManager: BillingRepository,
        private val eventTracker: AnalyticsTracker
) : AccountDetailContract.ViewModel(schedulersProvider) {

    /**
     * Subscribes to the bus first, so a StartRequest arriving during setup still triggers a
     * reload. When isGuestMode is true the screen is in guest mode: only the studio name is set
     * and no account data loads.
     */
    init {
        observeCommunicationBus()
        eventTracker.trackEvent("Account Screen")
        when(authService.isGuestMode) {
            true -> state = state.copy(studioName = authService.currentStudioName, isGuestMode = true)
            false -> subscribeToViewEvents()
        }
    }

    /**
     * Maps each action to a screen key, tracking an analytics event first for some of them; Back
     * and Load pick their target from isGuestMode, so a guest is sent to studio switching or
     * sign-in instead of the account switch or logout screens.
     */
    override fun onViewEvent(event: Action) {
        when (event) {
            is Action.Dismiss -> navigate(NavigationAction.DisplayScreen("BILLING_DETAILS"))
            is Action.Refresh -> navigate(NavigationAction.DisplayScreen("MANAGE_FAVORITES"))
            is Action.Back -> when (state.isGuestMode) {
                true -> navigate(NavigationAction.DisplayScreen("GUEST_STUDIO_SWITCH"))
                false -> {
                    eventTracker.trackEvent(AccountEvents.StudioNameTap(authService.studioOrThrow.toLocationParams()))
                    navigate(NavigationAction.DisplayScreen("ACCOUNT_SWITCH", state.studioName))
                }
            }
            is Action.Retry -> {
                eventTracker.trackEvent(AccountEvents.MembershipsTap)
                navigate(NavigationAction.DisplayScreen("MY_MEMBERSHIPS"))
            }
            is Action.Pause -> {
                eventTracker.trackEvent(AccountEvents.BuyMembershipTap)
                navigate(NavigationAction.DisplayScreen("BUY_MEMBERSHIPS"))
            }
            is Action.Stop -> {
                eventTracker.trackEvent(AccountEvents.ShareAppTap)
                navigate(NavigationAction.DisplayScreen("SHARE_APP"))
            }
            is Action.Start -> {
                eventTracker.trackEvent(AccountEvents.RewardsTap)
                navigate(NavigationAction.DisplayScreen("REWARDS"))
            }
            is Action.Load -> {
                when(state.isGuestMode) {
                    true -> navigate(NavigationAction.DisplayScreen("AUTH", NavigationParams(destination = AuthFlowDestination.PREVIOUS)))
                    false -> {
                        eventTracker.trackEvent(AccountEvents.LogoutTap(authService.studioOrThrow.toLocationParams()))
                        navigate(NavigationAction.DisplayScreen("LOGOUT"))
                    }
                }
            }
            is Action.Reset -> {
                // isRestoringPurchase is set when the billing query is subscribed and cleared on
                // both success and error, so repeated taps during a running restore are ignored.
                if (!state.isRestoringPurchase) {
                    eventTracker.trackEvent(AccountEvents.RestorePurchaseTap)
                    purchaseSubscription()
                }
            }
            is Action.Init -> navigate(NavigationAction.DisplayScreen("ACTIVATE_XPLUS_VOD_SUBSCRIPTION"))
            is Action.Open -> {
                eventTracker.trackEvent(AccountEvents.ConnectTap)
                // When already connected, the disconnect stream starts here and its later results
                // update isLogbookConnected; otherwise the access token is passed on, and it is
                // null when there is no session.
                if(state.isLogbookConnected) {
                    observeLogbookStatus()
                    navigate(NavigationAction.DisplayScreen("LOGBOOK_DISCONNECTED"))
                } else {
                    navigate(NavigationAction.DisplayScreen("LOGBOOK", authService.session?.accessToken))
                }
            }
            is Action.Resume -> {
                eventTracker.trackEvent(AccountEvents.PerformanceStatsTap)
                navigate(NavigationAction.DisplayScreen("PERFORMANCE STATS"))
            }
            is Action.OnLogbookDeeplinkHandled -> {
                // A returning logbook deeplink reloads all account data, so the connection flag is
                // re-read, and the error screen is only added when the error text is non-empty.
                subscribeToViewEvents()
                if (!event.params.error.isNullOrEmpty()) {
                    navigate(NavigationAction.DisplayScreen("LOGBOOK_ERROR"))
                }
            }
            is Action.Close -> navigate(NavigationAction.DisplayScreen("XPASS"))
        }
    }

    /**
     * Called from init, from a bus StartRequest and after a logbook deeplink, and each call binds
     * a new subscription. isLogbookConnected is reset to false until the logbook status arrives.
     */
    private fun subscribeToViewEvents() {
        // A missing session leaves name, email and token as empty strings rather than null.
        val name = authService.session?.fullName ?: ""
        val email = authService.session?.email ?: ""
        val studioName = authService.currentStudioName
        val studioId = authService.currentStudioId
        val userToken = authService.session?.accessToken ?: ""

        state = state.copy(
                isLoading = true,
                name = name,
                studioId = studioId,
                studioName = studioName,
                isGuestMode = authService.isGuestMode,
                isPurchaseEnabled = brand.isPurchasingPackagesEnabled(),
                isVodEnabled = brand.hasVodSupport(),
                isLogbookEnabled = brand.shouldShowLogbook(),
                userToken = userToken,
                isLogbookConnected = false,
                email = email
        )
        val purchases = packagesService.getPurchasedPackages()
        val videoPlan = fetchSubscriptionItem()
        val logbook = authService.studioLogbookStatus
        // The result exposes first, second and third in the order passed here: purchases, plan
        // state, then logbook status.
        val items = SingleZipHelper.zipSingles(purchases, videoPlan, logbook, schedulersProvider.io())

        val subscription = items.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ response ->
                    state = state.copy(
                            isLoading = false,
                            hasPurchases = response.first.hasPurchasesOrCredit(),
                            vodSubscriptionState = response.second.value,
                            isLogbookConnected = response.third.user?.logbook?.isConnected == true
                    )
                }, {
                    // Only loading is cleared on failure, so fields from the earlier seed step
                    // stay as set.
                    Timber.tag("Account Screen").e(it)
                    state = state.copy(isLoading = false)
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
                })

        bindToLifecycle(subscription)
    }

    /**
     * A failed plan request is turned into an empty Optional, so it never sends the zipped load to
     * its error branch; vodSubscriptionState becomes null in that case, the same as when the brand
     * has no video support.
     */
    private fun fetchSubscriptionItem(): Single<Optional<PlanAccessState>> {
        return when (brand.hasVodSupport()) {
            true -> zypeService.getSubscriptionState().map { Optional(it) }.onErrorReturnItem(Optional(null))
            false -> Single.just(Optional(null))
        }
    }

    /**
     * Expects vodSubscriptionState to be NeedSubscription, whose plan supplies the product id to
     * match. A matching store purchase is then sent to purchasePlan, and success opens the videos
     * screen.
     */
    private fun purchaseSubscription() {
        val plan = (state.vodSubscriptionState as PlanAccessState.NeedSubscription).plan
        val signInItem = billingManager.queryPurchases()
                .doOnSubscribe {
                    state = state.copy(isRestoringPurchase = true)
                }
                .flatMapCompletable { purchases ->
                    // First completed purchase that contains the plan's product
                    val isLoggedGoogleUser = purchases.firstOrNull { purchase ->
                        if (purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                            val tokens: List<String> = purchase.products
                            // For example, a purchase whose products are ["a", "b"] matches a plan
                            // whose marketplaceId is "b".
                            return@firstOrNull tokens.contains(plan.marketplaceId)
                        }
                        return@firstOrNull false
                    }

                    return@flatMapCompletable when (isLoggedGoogleUser) {
                        // With no matching completed purchase the stream fails, so the error
                        // branch clears the restoring flag and shows a message.
                        null -> Completable.error(VideoError())
                        else -> zypeService.purchasePlan(plan, isLoggedGoogleUser)
                    }
                }

        val disposable = signInItem.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    state = state.copy(isRestoringPurchase = false)
                    navigate(NavigationAction.DisplayScreen("VIDEOS"))
                }, {
                    Timber.tag("Account Screen").e(it)
                    state = state.copy(isRestoringPurchase = false)
                    // When toHttpMessage gives null, an empty string is shown.
                    navigate(NavigationAction.DisplayError(errorHandler.toHttpMessage(it).orEmpty()))
                })
        bindToLifecycle(disposable)
    }

    private fun observeCommunicationBus() {
        // StartRequest reloads everything, and PauseRequest marks the plan Available without a
        // network call. An error is only logged, and in RxJava it also ends this subscription, so
        // later bus results are no longer received.
        val communicationSubscription = communicationBus.getResults().applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ bundle ->
                    when (bundle) {
                        is StateUpdate.StartRequest -> subscribeToViewEvents()
                        is StateUpdate.PauseRequest -> state = state.copy(vodSubscriptionState = PlanAccessState.Available)
                        else -> Unit
                    }
                }, Timber::e)
        bindToLifecycle(communicationSubscription)
    }

    private fun observeLogbookStatus() {
        // concatWith starts the status read only after the delete source completes, so the flag
        // reflects the state after disconnecting.
        val status = authService.deleteLogbookStatus
                .concatWith(authService.studioLogbookStatus)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ response ->
                    val isConnected = response.user?.logbook?.isConnected == true
                    // Skips the copy when the flag already matches, leaving the state object
                    // unchanged.
                    if(state.isLogbookConnected != isConnected) {
                        state = state.copy(isLogbookConnected = isConnected)
                    }
                }, Timber::e)
        bindToLifecycle(status)
    }
}
