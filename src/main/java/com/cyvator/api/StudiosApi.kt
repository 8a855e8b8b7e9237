/*
 * Declares Retrofit endpoints for finding studio locations, reading their details, challenges,
 * waiver and class categories, and managing favorite studios and seats. Location searches use one
 * brand-scoped path with two different query sets, and favorites pair PUT and DELETE on the same
 * path with Completable results.
 */
package com.cyvator.api

import com.cyvator.api.entities.booking.FavoriteSeatRequest
import com.cyvator.api.entities.booking2.ChallengesResponse
import com.cyvator.api.entities.booking2.ClassCategoriesResponse
import com.cyvator.api.entities.booking2.ContractResponse
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.api.entities.booking2.StudioDetailResponse

import io.reactivex.Single
import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StudiosApi {
    /**
     * getAllStudios and getUserStudios share this path; one sends lat and lng, the other
     * user_email, and both default open_status to all.
     */
    @GET("brands/{brand}/locations")
    fun getAllStudios(
        @Path("brand") brand: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("open_status") openStatus: String = "all"
    ): Single<LocationsResponse>

    @GET("brands/{brand}/locations")
    fun getUserStudios(
        @Path("brand") brand: String,
        @Query("user_email") userEmail: String,
        @Query("open_status") openStatus: String = "all"
    ): Single<LocationsResponse>

    @GET("locations/{location_id}")
    fun getStudioDetails(@Path("location_id") locationId: String): Single<StudioDetailResponse>

    @GET("locations/{location_id}/challenges")
    fun getChallenges(@Path("location_id") locationId: String): Single<ChallengesResponse>

    @GET("locations/{location_id}/waiver")
    fun getStudioWaiver(@Path("location_id") locationId: String): Single<ContractResponse>

    /**
     * Unlike the other methods here, the location id travels as a query parameter instead of a
     * path segment.
     */
    @GET("class_categories")
    fun getClassCategoriesForStudio(@Query("location_id") locationId: String): Single<ClassCategoriesResponse>

    @PUT("favorite_locations/{location_id}")
    fun addStudioToFavorites(@Path("location_id") locationId: String): Completable

    @DELETE("favorite_locations/{location_id}")
    fun removeStudioFromFavorites(@Path("location_id") locationId: String): Completable

    /**
     * Sends a FavoriteSeatRequest body with PUT and reports only completion or the HTTP error.
     */
    @PUT("locations/{location_id}/favorite_seats/{room_id}")
    fun favoriteSeat(@Path("location_id") locationId: String, @Path("room_id") roomId: String, @Body requestBody: FavoriteSeatRequest): Completable
}
