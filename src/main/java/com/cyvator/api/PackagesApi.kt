/*
 * Declares Retrofit endpoints for listing, inspecting and buying a location's packages, plus
 * purchases, contracts and offers. The listing and detail calls carry an Unauthenticated header
 * whose Boolean Retrofit writes as the text true or false, so the header is sent in both cases;
 * only a null value would be left out.
 */
package com.cyvator.api

import com.cyvator.api.entities.OfferResponse
import com.cyvator.api.entities.booking.PurchaseRequest
import com.cyvator.api.entities.booking2.ContractResponse
import com.cyvator.api.entities.booking2.PackageDetailsResponse
import com.cyvator.api.entities.booking2.PackagesResponse
import com.cyvator.api.entities.booking2.PurchaseResponse
import com.cyvator.api.entities.booking2.PurchasesResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PackagesApi {
    /**
     * Both query values default to null and are then omitted, so a Kotlin call with only a
     * location id sends no query string and the header Unauthenticated: false.
     */
    @GET("locations/{location_id}/packages")
    fun getLocationPackages(
        @Path("location_id") locationId: String,
        @Query("schedule_entry_id") scheduleEntryId: String? = null,
        @Query("duration_id") durationId: String? = null,
        @Header("Unauthenticated") isUnauthenticated: Boolean = false
    ): Single<PackagesResponse>

    /**
     * Here the header flag has no default, so every caller must state it; a null promoCode drops
     * promo_code from the URL.
     */
    @GET("locations/{location_id}/packages/{package_id}")
    fun getPackageDetails(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String,
        @Query("promo_code") promoCode: String?,
        @Header("Unauthenticated") isUnauthenticated: Boolean
    ): Single<PackageDetailsResponse>

    @POST("locations/{location_id}/packages/{package_id}/purchases")
    fun purchasePackage(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String,
        @Body requestBody: PurchaseRequest
    ): Single<PurchaseResponse>

    @GET("locations/{location_id}/purchases")
    fun getPurchasedPackages(@Path("location_id") locationId: String): Single<PurchasesResponse>

    @GET("locations/{location_id}/contracts/{package_id}")
    fun getPackageContract(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String
    ): Single<ContractResponse>

    @GET("locations/{location_id}/offers")
    fun getOffers(@Path("location_id") locationId: String): Single<OfferResponse>
}
