/*
 * Shows the first active challenge of the user's booked studio on the home feed, and hides the
 * card on a pause request. attachView(state) binds the state subject and starts listening to the
 * result bus. attachView(view) loads challenges for the studio id from getBookingState(). Each
 * outcome goes straight to getState() as a ChallengeState, or as an ErrorState with ERROR or
 * EMPTY; this presenter keeps no state field of its own.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.functions.Consumer
import timber.log.Timber

class HomeChallengePresenter constructor(
        private val studiosService: StudioRepository,
        private val schedulersProvider: SchedulersProvider,
        private val communicationBusProvider: ResultBus
) : HomeViewModel2() {
    override val layoutId: Int
        get() = 8

    override fun attachView(state: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        bindToLifecycle(state)
        observeEvents()
    }

    override fun attachView(view: HomeView) {
        view.bindDisposable(compositeDisposable)

        // With no booking state or no id, no request is made and nothing is emitted.
        val studioId = studiosService.getBookingState()?.id
        studioId?.apply {
            val disposable = studiosService.getChallenges(studioId).applyIoToMainSchedulers(schedulersProvider)
                    .subscribe(Consumer { result ->
                        result.challenges.orEmpty().filter { it.active }.firstOrNull()?.apply {
                            // apply returns the challenge, so the elvis branch runs only when no
                            // challenge is active. For example, a null list or a list of two
                            // inactive challenges emits an ErrorState with ERROR.
                            getState()?.onNext(HomeContract.HomeContent.ChallengeState(challenge = this, loadState = LoadState.DATA))
                        } ?: getState()?.onNext(HomeContract.HomeContent.ErrorState(
                                loadState = LoadState.ERROR))
                    }, Consumer {
                        // A failed request is logged and shown the same way as having no active
                        // challenge.
                        Timber.e(it)
                        getState()?.onNext(HomeContract.HomeContent.ErrorState(
                                loadState = LoadState.ERROR))
                    })

            addDisposable(disposable)
        }
    }

    private fun observeEvents() {
        // Filtering runs after the switch to the main scheduler. Each PauseRequest emits an
        // ErrorState with EMPTY, whatever its contents.
        communicationBusProvider.getResults()
                .applyIoToMainSchedulers(schedulersProvider)
                .filter { it is StateUpdate.PauseRequest }
                .map { it as StateUpdate.PauseRequest }
                .subscribe(Consumer {
                    getState()?.onNext(HomeContract.HomeContent.ErrorState(
                            loadState = LoadState.EMPTY))
                }, Timber::e)
                .apply {
                    addDisposable(this)
                }
    }
}
