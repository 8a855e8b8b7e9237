/*
 * Pushes error and empty states for the home screen into a view channel. attachView hands the
 * shared disposable to the host and, only when the brand supports VOD, fetches the subscription
 * state. attachChannel stores the channel and starts listening for pause requests on the result
 * bus. Both paths write through viewRelay with a safe call, so anything emitted before
 * attachChannel has set the channel is dropped.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.hasVodSupport
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.StateUpdate.PauseRequest
import timber.log.Timber

class HomePresenter2 constructor(
    private val zypeService: ContentRepository,
    private val brand: Brand,
    private val schedulersProvider: SchedulersProvider,
    private val communicationBusProvider: ResultBus
) : HomeViewModel2() {

    private val spanCount = 8

    override val layoutId = spanCount

    override fun attachView(host: HomeView) {
        host.bindDisposable(compositeDisposable)

        // Without VOD support nothing is requested, and the view only gets empty states from the
        // bus.
        if (brand.hasVodSupport()) {
            bindToLifecycle(
                zypeService.getSubscriptionState()
                    .applyIoToMainSchedulers(schedulersProvider)
                    .subscribe(
                        { planAccess ->
                            if (planAccess is PlanAccessState.NeedSubscription) {
                                // Only NeedSubscription produces output, an ErrorState with
                                // LoadState.DATA that carries the plan. Any other access state
                                // emits nothing and leaves the view as it is.
                                viewRelay?.onNext(
                                    HomeContract.HomeContent.ErrorState(
                                        plan = planAccess.plan,
                                        loadState = LoadState.DATA
                                    )
                                )
                            }
                        },
                        {
                            // A failed lookup is logged and shown as an ErrorState with
                            // LoadState.ERROR and no plan.
                            Timber.e(it)
                            viewRelay?.onNext(
                                HomeContract.HomeContent.ErrorState(loadState = LoadState.ERROR)
                            )
                        }
                    )
            )
        }
    }

    /**
     * Each call replaces viewRelay and adds one more bus subscription. Calling it twice leaves two
     * listeners, and both write to the latest channel.
     */
    override fun attachChannel(channel: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        viewRelay = channel
        observeEmptyEvents()
    }

    // A PauseRequest on the bus switches the home content to the empty state
    private fun observeEmptyEvents() {
        // The filter lets only PauseRequest through, so the cast after it cannot fail. A bus error
        // is only logged and ends this subscription, so no further empty states are sent.
        bindToLifecycle(
            communicationBusProvider.getResults().applyIoToMainSchedulers(schedulersProvider)
                .filter { it is PauseRequest }
                .map { it as PauseRequest }
                .subscribe(
                    {
                        viewRelay?.onNext(
                            HomeContract.HomeContent.ErrorState(
                                loadState = LoadState.EMPTY
                            )
                        )
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }
}
