/*
 * Wraps the packages API to list packages, pair offers with package details, load the user's
 * purchases and buy a package, all as RxJava Singles. For offers, the list is de-duplicated and
 * reduced to offers that carry a package id. Package details are then fetched per offer, at most
 * three at a time, and the results are collected into one list. The current studio id, read from
 * AuthService, is the target of purchase calls and is compared against the requested studio in
 * detail lookups. A successful purchase posts a StateUpdate to the ResultBus, and a successful
 * purchases fetch reports a user property to analytics.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.PackagesApi
import com.cyvator.api.entities.EmptyEntity
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.OfferResponse
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.booking.PurchaseRequest
import com.cyvator.api.entities.booking2.PackageDetailsResponse
import com.cyvator.api.entities.booking2.PackagesResponse
import com.cyvator.api.entities.booking2.PurchaseResponse
import com.cyvator.api.entities.booking2.PurchasesResponse
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.entities.Optional
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.purchase.rules.hasActivePurchases
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class PackageRepository(private val packagesApi: PackagesApi,
                        private val authService: AuthService,
                        private val communicationBusProvider: ResultBus,
                        private val eventTracker: AnalyticsTracker) {

    /**
     * Passed as maxConcurrency to flatMap in getOffersWithPackages, so only this many
     * package-detail requests are in flight at once.
     */
    private val concurrency = 3

    /**
     * Falls back to an empty string when no studio is selected; that value is then sent in
     * purchase calls and compared in getPackageDetails2.
     */
    val currentStudioId: String
        get() = authService.currentStudio?.id ?: ""

    fun getPackages(studioId: String,
                    accessToken: String?,
                    packageType: String?): Single<List<ServicePackage>> {
        return packagesApi.getLocationPackages(studioId,
                accessToken,
                packageType)
                .map(PackagesListMapper)
    }

    /**
     * Result order follows the order in which detail requests finish, not the offer order, because
     * flatMap merges the inner streams as they complete. An offer whose detail request fails still
     * appears, paired with null. With five offers, two requests wait until earlier ones finish.
     */
    fun getOffersWithPackages(studioId: String): Single<List<Pair<Offer, ServicePackage?>>> {
        return packagesApi.getOffers(studioId)
                .map(OfferListMapper())
                .flattenAsObservable(ListToIterableMapper)
                .flatMap({ offer ->
                    // For each offer which has a package attached to it,
                    // fetch the package details, running at most `concurrency` requests at a time
                    loadPackageDetailsOrEmpty(offer.packageId!!, studioId)
                            .map(OfferWithPackageMapper(offer))
                }, false, concurrency)
                .toList()
    }

    /**
     * Turning an error into an empty Optional keeps one failed lookup from terminating the merged
     * stream and dropping every other offer.
     */
    private fun loadPackageDetailsOrEmpty(packageId: String, studioId: String)
            : Observable<Optional<ServicePackage>> {
        return getPackageDetails2(packageId, studioId)
                .toObservable()
                .map(PackageDetailsMapper)
                .onErrorReturn(EmptyOnErrorMapper)
    }

    /**
     * Same as getPackages except that it passes true as the extra fourth argument to the API.
     */
    fun getLocationPackages(studioId: String,
                            accessToken: String?,
                            packageType: String?): Single<List<ServicePackage>> {
        return packagesApi.getLocationPackages(studioId,
                accessToken,
                packageType,
                true)
                .map(LocationPackagesMapper)
    }

    fun getPurchasedPackages(): Single<PurchasesResponse> {
        return packagesApi
                .getPurchasedPackages(currentStudioId)
                .doOnSuccess {
                    // The user property is recorded on every successful fetch; a failed request
                    // skips tracking and passes the error through.
                    val hasActivePackages = it.hasActivePurchases()
                    eventTracker.trackEvent(UserProperty.UserHasActivePurchases(hasActivePackages))
                }
    }

    fun getPackageDetails2(packageId: String, studioId: String, clubreadyId: String? = null)
            : Single<PackageDetailsResponse> {
        // The last argument is true whenever the requested studio differs from the current one,
        // for example details for studio "b" while "a" is current.
        return packagesApi.getPackageDetails(studioId, packageId, clubreadyId, studioId != currentStudioId)
    }

    fun purchasePackage(packageId: String, purchasePrice: String, corporateAccountPromoCode: String?)
            : Single<EmptyEntity> {
        // The purchase always targets the current studio, so it goes to the empty id when no
        // studio is set.
        return packagesApi.purchasePackage(currentStudioId, packageId,
                PurchaseRequest(
                        purchasePrice,
                        corporateAccountPromoCode
                ))
                .map(PurchaseResultMapper)
                .doOnSuccess {
                    // The bus is told only after success; a failed purchase posts nothing and the
                    // error reaches the subscriber.
                    communicationBusProvider.postResult(StateUpdate.PackageBooked(it))
                }
    }

    /**
     * Only widens the list to Iterable so flattenAsObservable can emit the offers one by one.
     */
    private object ListToIterableMapper : Function<List<Offer>, Iterable<Offer>> {
        @Throws(Exception::class)
        override fun apply(it: List<Offer>): Iterable<Offer> {
            return it
        }
    }

    private class OfferWithPackageMapper(private val offer: Offer) : Function<Optional<ServicePackage>, Pair<Offer, ServicePackage?>> {
        @Throws(Exception::class)
        override fun apply(it: Optional<ServicePackage>): Pair<Offer, ServicePackage?> {
            return offer to it.value
        }
    }

    private object PackageDetailsMapper : Function<PackageDetailsResponse, Optional<ServicePackage>> {
        @Throws(Exception::class)
        override fun apply(it: PackageDetailsResponse): Optional<ServicePackage> {
            return Optional(it.packageDetail)
        }
    }

    private object EmptyOnErrorMapper : Function<Throwable, Optional<ServicePackage>> {
        @Throws(Exception::class)
        override fun apply(it: Throwable): Optional<ServicePackage> {
            return Optional(null)
        }
    }

    private object PackagesListMapper : Function<PackagesResponse, List<ServicePackage>> {
        @Throws(Exception::class)
        override fun apply(it: PackagesResponse): List<ServicePackage> {
            return it.packages.orEmpty()
        }
    }

    private object LocationPackagesMapper : Function<PackagesResponse, List<ServicePackage>> {
        @Throws(Exception::class)
        override fun apply(it: PackagesResponse): List<ServicePackage> {
            return it.packages.orEmpty()
        }
    }

    private object PurchaseResultMapper : Function<PurchaseResponse, EmptyEntity> {
        @Throws(Exception::class)
        override fun apply(it: PurchaseResponse): EmptyEntity {
            // A missing purchase body becomes a new EmptyEntity, so the Single still succeeds and
            // PackageBooked is still posted.
            return it.purchase ?: EmptyEntity()
        }
    }

    /**
     * distinctBy keeps the first offer for each id before the filter runs. So ids [1, 1] with
     * packageIds [null, "p"] yield nothing: the second offer is discarded as a duplicate, and then
     * the first is dropped for its null packageId.
     */
    private class OfferListMapper : Function<OfferResponse, List<Offer>> {
        @Throws(Exception::class)
        override fun apply(offerResponse: OfferResponse): List<Offer> {
            return offerResponse.offers.orEmpty()
                    .distinctBy { it.id }
                    .filter {
                        it.packageId?.isEmpty() == false
                    }
        }
    }
}
