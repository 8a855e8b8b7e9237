/*
 * Declares Retrofit endpoints for a location's class and service schedules, its instructors, and
 * the user's favorite instructors and class categories. LocalDate arguments become query text
 * through Retrofit's string conversion, which falls back to toString() and so to Joda's ISO
 * year-month-day form when no registered converter handles the type.
 */
package com.cyvator.api

import com.cyvator.api.entities.booking2.ClassScheduleResponse
import com.cyvator.api.entities.booking2.InstructorDetailResponse
import com.cyvator.api.entities.booking2.InstructorsResponse
import com.cyvator.api.entities.booking2.ServiceScheduleResponse
import com.cyvator.api.entities.booking2.ServiceTypesResponse

import io.reactivex.Single
import io.reactivex.Completable

import org.joda.time.LocalDate

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandApi {

    @GET("v2/locations/{location_id}/schedule_entries")
    fun getClassSchedule(
        @Path("location_id") locationId: String,
        @Query("start_date") startDate: LocalDate,
        @Query("end_date") endDate: LocalDate
    ): Single<ClassScheduleResponse>

    @GET("locations/{location_id}/service_types")
    fun getServiceTypes(@Path("location_id") location_id: String): Single<ServiceTypesResponse>

    /**
     * instructorId is optional: null drops instructor_id from the query entirely.
     */
    @GET("locations/{location_id}/service_types/{service_type_id}")
    fun getServiceSchedule(
        @Path("location_id") locationId: String,
        @Path("service_type_id") serviceTypeId: String,
        @Query("date") date: LocalDate,
        @Query("instructor_id") instructorId: String?
    ): Single<ServiceScheduleResponse>

    /**
     * Favorites pair PUT to add with DELETE to remove on one path, and Completable reports only
     * success or failure.
     */
    @PUT("favorite_instructors/{instructor_id}")
    fun addInstructorToFavorites(@Path("instructor_id") instructorId: String): Completable

    @DELETE("favorite_instructors/{instructor_id}")
    fun removeInstructorFromFavorites(@Path("instructor_id") instructorId: String): Completable

    /**
     * The value passed as instructorId fills the class_category_id segment.
     */
    @PUT("favorite_class_categories/{class_category_id}")
    fun addClassCategoryToFavorites(@Path("class_category_id") instructorId: String): Completable

    @DELETE("favorite_class_categories/{class_category_id}")
    fun removeClassCategoryFromFavorites(@Path("class_category_id") instructorId: String): Completable

    @GET("brands/{brand_id}/class_types")
    fun getClasses(
        @Path("brand_id") brandId: String
    ): Single<Any>

    /**
     * Kotlin callers that omit durationId send duration=31; Java callers must pass it explicitly.
     */
    @GET("instructors/{instructor_id}")
    fun getInstructor(
        @Path("instructor_id") instructorId: String,
        @Query("duration") durationId: Int = 31
    ): Single<InstructorDetailResponse>

    @GET("locations/{location_id}/instructors")
    fun getInstructors(@Path("location_id") locationId: String): Single<InstructorsResponse>
}
