/*
 * Declares Retrofit endpoints for the user's dashboard, performance stats, visits, goals,
 * subscriptions, profile, waiver acceptance and challenge opt-in. Each method returns a Single
 * that stays idle until subscribed and then emits the decoded body or fails with the HTTP error.
 */
package com.cyvator.api

import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.DashboardResponse
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.api.entities.VodSubscriptions
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.api.entities.booking.GoalUpdateRequest
import com.cyvator.api.entities.booking2.ChallengesResponse
import com.cyvator.api.entities.booking2.GoalResponse
import com.cyvator.api.entities.booking2.HealthCheckWaiverResponse
import com.cyvator.api.entities.booking2.UpdateProfileRequest
import com.cyvator.api.entities.booking2.UserProfileResponse
import com.cyvator.api.entities.booking2.VisitsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("v2/locations/{location_id}/dashboard")
    fun getDashboard(@Path("location_id") locationId: String): Single<DashboardResponse>

    @GET("performance_stats/heart_rate")
    fun getHeartRateStats(): Single<HeartRateStatsResponse>

    @GET("performance_stats/rowing")
    fun getRowingStats(): Single<RowingPerformanceStatsResponse>

    @GET("performance_stats/cycling")
    fun getCyclingStats(): Single<CyclingPerformanceStatsResponse>

    /**
     * Both dates are plain strings, unlike the LocalDate queries elsewhere, so the caller must
     * format them as the server expects.
     */
    @GET("visits")
    fun getPastVisits(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Single<VisitsResponse>

    /**
     * PUT sends the GoalUpdateRequest and GET reads the same goals path; both decode into
     * GoalResponse.
     */
    @PUT("goals/{goal_id}")
    fun updateGoal(@Path("goal_id") goalId: String, @Body requestBody: GoalUpdateRequest): Single<GoalResponse>

    @GET("goals/{goal_id}")
    fun getGoal(@Path("goal_id") goalId: String): Single<GoalResponse>

    @GET("v2/locations/{location_id}/vod_subscriptions")
    fun getSubscriptions(@Path("location_id") locationId: String): Single<VodSubscriptions<VodSubscriptionsPlan>>

    /**
     * GET reads and PUT updates through the same user_profiles path, and both return the profile.
     */
    @GET("user_profiles")
    fun getUserProfile(): Single<UserProfileResponse>

    @PUT("user_profiles")
    fun updateUserProfile(@Body body: UpdateProfileRequest): Single<UserProfileResponse>

    /**
     * This POST and joinChallenge declare no body, so Retrofit sends an empty one and the path
     * alone identifies the action.
     */
    @POST("covid_waiver_agreements")
    fun acceptHealthWaiver(): Single<HealthCheckWaiverResponse>

    @POST("v2/user_opt_ins")
    fun joinChallenge(): Single<ChallengesResponse>
}
