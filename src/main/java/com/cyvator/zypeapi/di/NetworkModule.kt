/*
 * Builds the networking stack in dependency order. First comes an OkHttp client with the auth and
 * logging interceptors. Then a Retrofit instance is built on that client, using the configured
 * base URL, Gson conversion and RxJava 2 call adapters. Finally, one proxy is created per API
 * interface. Each method needs the product of the previous step, so the client must exist before
 * Retrofit, and Retrofit before any API. Nothing is cached here, and every call builds a new
 * object.
 */
package com.cyvator.zypeapi.di

import com.cyvator.zypeapi.CategoriesApi
import com.cyvator.zypeapi.ConsumersApi
import com.cyvator.zypeapi.PlansApi
import com.cyvator.zypeapi.PlaylistsApi
import com.cyvator.zypeapi.VideosApi
import com.cyvator.zypeapi.ZypeAuthInterceptor
import com.cyvator.zypeapi.ZypeConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

  fun createOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, zypeAuthentication: ZypeAuthInterceptor): OkHttpClient {
    return OkHttpClient.Builder()
      .addInterceptor(zypeAuthentication)
      .addInterceptor(loggingInterceptor)
      .connectTimeout(60, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .build()
  }

  fun createRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory,
                     zypeConfigProvider: ZypeConfig): Retrofit {
    val localBaseUrl: String
    localBaseUrl = zypeConfigProvider.baseUrl
    return Retrofit.Builder()
      .baseUrl(localBaseUrl)
      .client(okHttpClient)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(gsonConverterFactory)
      .build()
  }

  fun createVideosApi(retrofit: Retrofit): VideosApi{
    return retrofit.create(VideosApi::class.java)
  }

  fun createPlaylistsApi(retrofit: Retrofit): PlaylistsApi{
    return retrofit.create(PlaylistsApi::class.java)
  }

  fun createCategoriesApi(retrofit: Retrofit): CategoriesApi{
    return retrofit.create(CategoriesApi::class.java)
  }

  fun createConsumersApi(retrofit: Retrofit): ConsumersApi{
    return retrofit.create(ConsumersApi::class.java)
  }

  fun createPlansApi(retrofit: Retrofit): PlansApi{
    return retrofit.create(PlansApi::class.java)
  }

  companion object
}
