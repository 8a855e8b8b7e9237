/*
 * Builds the offers module for the home screen. It zips the user's purchases (an empty response in
 * guest mode) with the studio's offers and their packages, filtered by the brand's hidden slots.
 * It then maps each offer to a purchase item whose buy flag depends on owned memberships. The view
 * receives LOADING on subscribe, then one OffersModule with DATA, EMPTY or ERROR. It has no bus
 * subscription, so it only loads again on another attachView.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.getOfferSlotsToHide
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.booking2.PurchasesResponse
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.purchase.entities.Offer as PurchaseOffer
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.purchase.rules.hasPurchasesOrCredit
import com.cyvator.logic.purchase.rules.hasUnlimitedMembership
import com.cyvator.logic.purchase.rules.toDto
import io.reactivex.subjects.Subject
import io.reactivex.Single
import timber.log.Timber

class PackagesPresenter(
        private val packagesService: PackageRepository,
        private val authService: AuthService,
        private val schedulersProvider: SchedulersProvider,
        private val brand: Brand
) : HomeViewModel2() {
    override val layoutId: Int = 5

    override fun attachView(host: HomeView) {
        bindHost(host)
        host.bindDisposable(compositeDisposable)

        // Both sources run on the io scheduler, and the mapping below needs both results.
        val source = SingleZipHelper.zipSingles(fetchPurchases(), fetchOffers(), schedulersProvider.io())
                .map {
                    val purchases = it.toPurchaseItems()
                    // EMPTY depends only on the filtered offers; purchases and credit flags are
                    // still computed from the purchases response.
                    val state = if (purchases.isEmpty()) LoadState.EMPTY else LoadState.DATA
                    HomeContract.HomeContent.OffersModule(state = state, offers = purchases, hasPurchasesOrCredit = it.first.hasPurchasesOrCredit(), hasUnlimitedMembership = it.first.hasUnlimitedMembership())
                }

        // This subscription goes into compositeDisposable directly, which the host holds from the
        // call above.
        compositeDisposable.add(source.applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe { viewRelay?.onNext(HomeContract.HomeContent.OffersModule(state = LoadState.LOADING)) }
                .subscribe({ viewRelay?.onNext(it)}, {
                    Timber.tag("Home Screen").e(it)
                    // Any failure in either source or in the mapping produces a bare ERROR module
                    // with no offers.
                    viewRelay?.onNext(HomeContract.HomeContent.OffersModule(state = LoadState.ERROR))
                }))
    }

    /**
     * An offer can be purchased unless its package is a membership the user already owns.
     */
    private fun Pair<PurchasesResponse, List<Pair<Offer, ServicePackage>>>.toPurchaseItems(): List<PurchaseOffer> {
        // Only purchases that carry a package marked as a membership count. For duplicate ids,
        // associateBy keeps the last one, and only key presence is used.
        val membershipsById = first.purchases
                .mapNotNull { it.purchasedPackage }
                .filter { it.isMembership }
                .associateBy { it.id }

        // Example: an owned membership with id 7 makes an offer whose packageId is 7 unbuyable,
        // while offers for non-membership purchases stay buyable.
        return second.map {
            it.first.toDto(
                    canBuy = !membershipsById.containsKey(it.first.packageId),
                    packageInfo = it.second)
        }
    }

    private fun fetchPurchases(): Single<PurchasesResponse> {
        return if (authService.isGuestMode) {
            // Guest mode makes no purchases request and substitutes an empty purchase list.
            Single.just(PurchasesResponse(emptyList(), 0))
        } else {
            packagesService.getPurchasedPackages()
        }
    }

    private fun fetchOffers(): Single<List<Pair<Offer, ServicePackage>>> {
        return packagesService
                .getOffersWithPackages(authService.currentStudioId)
                .map { offers: List<Pair<Offer, ServicePackage?>> ->
                    offers.filterNot { it.second == null || brand.getOfferSlotsToHide().contains(it.first.slot) } as List<Pair<Offer, ServicePackage>>
                }
    }

    override fun attachChannel(channel: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        // Only binds the channel; unlike the other presenters, no bus events trigger a reload
        // here.
        bindChannel(channel)
    }
}
