/*
 * Builds the studio card for the home feed. attachView(view) resolves a Studio through getStudio,
 * then on the main thread wraps it in a HomeStudioState with DATA and pushes it through
 * updateState to the subject from getState(). The brand decides whether the detailed studio
 * request is made and which flags the card carries. A failed load is only logged, so no state is
 * emitted and the card keeps whatever it showed before.
 */
package com.cyvator.logic.home

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.showSocialLinksPresaleCard
import com.cyvator.api.brand.showsStudioSection
import com.cyvator.api.entities.Studio
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber

class HomeStudioPresenter constructor(
        private val authService: AuthService,
        private val brand: Brand,
        private val schedulersProvider: SchedulersProvider,
        private val studiosService: StudioRepository
) : HomeViewModel2() {
    override val layoutId: Int
        get() {
            return 7
        }

    private var state: HomeContract.HomeContent.HomeStudioState? = null

    /**
     * Keeps the latest state and forwards it only when non-null, so passing null clears the field
     * without notifying anyone.
     */
    private fun updateState(state: HomeContract.HomeContent.HomeStudioState?) {
        this.state = state
        state?.apply {
            getState()?.onNext(this)
        }
    }

    override fun attachView(state: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        bindToLifecycle(state)
    }

    override fun attachView(view: HomeView) {
        bindToLifecycle(view)
        view.bindDisposable(compositeDisposable)

        // The subscription goes into compositeDisposable, which was just bound to the view.
        // isGoingToCoachingSection is true only when the brand shows the presale card and the
        // studio is in grand opening.
        getStudio()
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(Consumer { studio ->
                    updateState(HomeContract.HomeContent.HomeStudioState(
                            studio = studio,
                            loadState = LoadState.DATA,
                            showStudioSection = brand.showsStudioSection,
                            isGoingToCoachingSection = brand.showSocialLinksPresaleCard() && studio.inGrandOpening,
                    ))
                }, Consumer { error: Throwable ->
                    Timber.tag("Home Screen").e(error)
                })
                .apply { addDisposable(this) }
    }

    // Falls back to the user's stored studio when the details request fails
    private fun getStudio(): Single<Studio> {
        return if (brand.showsStudioSection) {
            studiosService.getStudioDetails(authService.currentStudioId).onErrorReturn { error: Throwable ->
                Timber.tag("Home Screen").e(error)
                // If studioOrThrow also throws here, the Single fails and the error reaches the
                // logging consumer in attachView.
                authService.studioOrThrow
            }
        } else {
            // Without the studio section no request is made, and studioOrThrow is read as soon as
            // getStudio() runs, not when the Single is subscribed.
            Single.just(authService.studioOrThrow)
        }
    }
}
