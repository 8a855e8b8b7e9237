/*
 * Adds credentials to the query string of each request, chosen by the request's String tag. A
 * "no_auth" tag adds nothing. A "app_auth" tag, or a missing access token, adds api_key. Otherwise
 * the access_token is added.
 */
package com.cyvator.zypeapi

import okhttp3.Interceptor
import okhttp3.Response

class ZypeAuthInterceptor(private val zypeConfig: ZypeConfig) : Interceptor {


  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val url = request.url.newBuilder()

    val accessToken = zypeConfig.accessToken
    // Retrofit's @Tag stores values by their declared type, so this reads the tag PlansApi passes.
    // Untagged requests give null here.
    val auth = request.tag(String::class.java)


    if (auth == "no_auth")
      Unit
    else if (auth == "app_auth" || accessToken == null)
      url.addQueryParameter("api_key", zypeConfig.apiKey)
    else
      url.addQueryParameter("access_token", accessToken)


    val httpUrl = url.build()
    return chain.proceed(request.newBuilder().url(httpUrl).build())
  }

  companion object
}
