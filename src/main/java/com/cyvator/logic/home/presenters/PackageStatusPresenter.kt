/*
 * Fills the package status card. Guest users get an error-flagged DATA state at once, while
 * signed-in users trigger loadPackages. That method zips the purchased packages with a
 * brand-specific attendance figure and emits a LOADING state carrying the first name. It then
 * copies that state into DATA on success, or into a hasError DATA state on failure. updateState
 * keeps the last state in a field, and both result callbacks depend on the LOADING state having
 * been stored first.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isPurchasingPackagesEnabled
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.purchase.rules.hasActivePurchases
import com.cyvator.logic.purchase.rules.hasUnlimitedMembership
import io.reactivex.Single
import io.reactivex.functions.Consumer

class PackageStatusPresenter(
        private val packagesService: PackageRepository,
        private val schedulersProvider: SchedulersProvider,
        private val authService: AuthService,
        private val userService: UserRepository,
        private val brandService: ClassRepository
) : HomeViewModel2() {
    override val layoutId: Int
        get() {
            return 1
        }

    private var state: HomeContract.HomeContent.PackageState? = null

    private fun updateState(state: HomeContract.HomeContent.PackageState?) {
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

        // Guest mode makes no requests; the card gets the current studio with hasError set.
        if (authService.isGuestMode) {
            updateState(HomeContract.HomeContent.PackageState(
                    loadState = LoadState.DATA,
                    hasError = true,
                    currentStudio = authService.currentStudio
            ))
        } else {
            loadPackages()
        }
    }

    private fun loadPackages() {
        SingleZipHelper.zipSingles(
                packagesService.getPurchasedPackages(), attendanceCount,
                schedulersProvider.io()
        )
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe(Consumer {
                    // doOnSubscribe runs before either result callback, so state is non-null when
                    // the !! copies below execute, and the name set here carries into both the
                    // success and the error state.
                    updateState(HomeContract.HomeContent.PackageState(
                            loadState = LoadState.LOADING,
                            name = authService.sessionOrThrow.firstName
                    ))
                })
                .subscribe(Consumer {
                    // showPackageListButton needs all three conditions: no unlimited membership, a
                    // studio not marked comingSoon, and purchasing enabled for the brand. For
                    // example, an unlimited member never gets the button.
                    updateState(
                            state!!.copy(
                                    loadState = LoadState.DATA,
                                    attendance = it.second,
                                    hasActivePurchases = it.first.hasActivePurchases(),
                                    totalCredits = it.first.totalCredits,
                                    currentStudio = authService.currentStudio,
                                    showPackageListButton = !it.first.hasUnlimitedMembership() &&
                                            !authService.studioOrThrow.comingSoon &&
                                            brandService.getBrand().isPurchasingPackagesEnabled()
                            ))
                }, Consumer {
                    // A failure still reports DATA, with hasError set and the name kept from the
                    // loading state.
                    updateState(state!!.copy(
                            loadState = LoadState.DATA,
                            hasError = true
                    ))
                })
                .apply {
                    addDisposable(this)
                }
    }

    // Row House counts rowed distance instead of attended classes
    private val attendanceCount: Single<Int>
        get() {
            // The getter builds a new Single on each read, and a missing summary or distance gives
            // 0. For other brands the session count is read when the getter runs, not when the
            // Single is subscribed.
            return when (brandService.getBrand()) {
                Brand.ROW_HOUSE -> userService.getRowingStats(true).map { it.summaryStats?.distance ?: 0 }
                else -> Single.just(authService.sessionOrThrow.attendanceCount)
            }
        }
}
