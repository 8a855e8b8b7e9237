package com.cyvator.api.auth

import com.cyvator.api.entities.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the main API's requests with "Authorization: Bearer <token>". A request marked with the
 * header "Unauthenticated: true" goes without the token; the marker itself never leaves the app.
 * Requests to other hosts than the configured API are left unsigned.
 */
class AuthInterceptor(private val tokenProvider: AuthTokenProvider, private val appConfig: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val unauthenticated = request.header(UNAUTHENTICATED)?.toBoolean() ?: false
        val builder = request.newBuilder().removeHeader(UNAUTHENTICATED)
        val token = tokenProvider.token
        if (!unauthenticated && token != null && request.url.toString().startsWith(appConfig.url)) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val UNAUTHENTICATED = "Unauthenticated"
    }
}
