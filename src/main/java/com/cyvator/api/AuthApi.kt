/*
 * Declares Retrofit endpoints for sessions, sign-up, device tokens, password resets, payment
 * sources and logbook linking, each as a relative path resolved against the base URL Retrofit was
 * built with. Every call returns a cold RxJava Single or Completable, so no request goes out until
 * subscribed, and each new subscription sends it again.
 */
package com.cyvator.api

import com.cyvator.api.entities.UserSessionResponse
import com.cyvator.api.entities.ZypeToken
import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking.PasswordResetRequest
import com.cyvator.api.entities.booking.PushNotificationUserIdRequest
import com.cyvator.api.entities.booking.RegistrationRequest
import com.cyvator.api.entities.booking.UpdateBillingDetailsRequest
import com.cyvator.api.entities.booking2.PaymentSourceResponse
import com.cyvator.api.entities.booking2.PushNotificationUserIdResponse
import com.cyvator.api.entities.booking2.RegistrationResponse
import com.cyvator.api.entities.booking2.UserLogbookResponse

import io.reactivex.Single
import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {
    /**
     * A GET and a POST share the sessions path: the verb alone decides between reading the current
     * session and logging in, and both decode into the same response type.
     */
    @GET("sessions")
    fun getSession(): Single<UserSessionResponse>

    @POST("sessions")
    fun login(@Body loginRequest: LoginRequest): Single<UserSessionResponse>

    @POST("user_profiles")
    fun register(@Body request: RegistrationRequest): Single<RegistrationResponse>

    @POST("device_tokens")
    fun createPushNotificationUserId(@Body request: PushNotificationUserIdRequest): Single<PushNotificationUserIdResponse>

    @GET("zype_token")
    fun getZypeToken(): Single<ZypeToken>

    /**
     * Completable ignores any response body and only signals completion or the HTTP error.
     */
    @POST("password_resets")
    fun resetPassword(@Body passwordResetRequest: PasswordResetRequest): Completable

    @GET("v2/payment_sources")
    fun getPaymentSource(): Single<PaymentSourceResponse>

    @PUT("v2/payment_sources")
    fun updatePaymentSource(@Body requestBody: UpdateBillingDetailsRequest): Single<PaymentSourceResponse>

    @GET("logbook_user")
    fun getUserLogbookStatus(): Single<UserLogbookResponse>

    @DELETE("logbook_oauth")
    fun deleteUserLogbookStatus(): Single<UserLogbookResponse>
}
