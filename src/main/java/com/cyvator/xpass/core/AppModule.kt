/*
 * Builds the app-wide singletons for the pass feature. An OkHttp client with a 20 MiB disk cache,
 * 60-second timeouts and two interceptors feeds a Retrofit instance, which creates the
 * XpassBaseApi used by the backend managers. Calls through that API subscribe on the RxJava io
 * scheduler, and any exception during a call becomes an empty 408 response before Retrofit sees
 * it. XpassCacheManager and XpassBackendManager are each created once and then also exposed as
 * SettingsSource and Refreshable, so every consumer of those types shares the same instance.
 */
package com.cyvator.xpass.core

import android.app.Application
import android.content.Context
import com.cyvator.core.AppInfoProvider
import com.cyvator.api.brand.Brand
import com.cyvator.api.method.switchmap.XpoBackendManager
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.PreferenceStore
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.logic.Refreshable
import com.cyvator.logic.SettingsSource
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module for providing objects tied to the application context.
 *
 * Ex: Singletons
 */
@Module
object AppModule {

    /**
     * 20 * 1024 * 1024 is 20,971,520 bytes, and the cache lives in the app's cache directory,
     * which Android may clear when storage runs low.
     */
    @Provides
    @Singleton
    fun provideCache(application: Application): Cache = Cache(application.cacheDir, (20 * 1024 * 1024).toLong())

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor, requestInterceptor: Interceptor): OkHttpClient {
        // Application interceptors run in the order they are added. The timeout interceptor
        // therefore wraps both the logging interceptor and the network call, so exceptions from
        // either, including a 60-second timeout, become its 408 response.
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    /**
     * This is the only unqualified Interceptor in the module, so it is the one provideOkHttpClient
     * receives as requestInterceptor.
     */
    @Provides
    @Singleton
    fun provideTimeoutInterceptor(): Interceptor {
        return TimeoutInterceptor
    }

    /**
     * createWithScheduler applies subscribeOn(io) to every call Retrofit creates, so network work
     * never starts on the subscribing thread.
     */
    @Provides
    @Singleton
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", so both branches keep the
        // trailing slash.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            // The stand-in, when the dev host setting names one (see Brand.devHost), serves the pass API under /xpass/.
            .baseUrl(Brand.devHost()?.let { "$it/xpass/" } ?: "https://members.fitness-app.example/api/")
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): XpassBaseApi {
        return retrofit.create(XpassBaseApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCacheManager(context: Context) = XpassCacheManager(context)

    /**
     * Reuses the singleton API and cache manager that XpassBackendManager also receives, rather
     * than building its own.
     */
    @Provides
    @Singleton
    fun provideRepository(api: XpassBaseApi, cacheManager: XpassCacheManager) =
        XpoBackendManager(api, cacheManager)

    /**
     * Returns the same XpassCacheManager singleton under the SettingsSource type instead of
     * creating a second object.
     */
    @Provides
    @Singleton
    fun bindCacheManager(xpassCacheManager: XpassCacheManager): SettingsSource = xpassCacheManager

    @Provides
    @Singleton
    fun bindBackendManager(xpassBackendManager: XpassBackendManager): Refreshable = xpassBackendManager

    @Provides
    @Singleton
    fun provideConfigManager(): PreferenceStore {
        return PreferenceStore()
    }

    @Provides
    @Singleton
    fun provideAnalyticsManager(context: Context, configManager: PreferenceStore): AnalyticsManager {
        return AnalyticsManager(context, configManager)
    }

    @Provides
    @Singleton
    fun provideBackendManager(
        analyticsManager: AnalyticsManager,
        api: XpassBaseApi,
        cacheManager: XpassCacheManager,
        environments: AppInfoProvider
    ): XpassBackendManager {
        return XpassBackendManager(analyticsManager, api, cacheManager, environments)
    }

    // Turns any failure while executing the request into an empty 408 response
    private object TimeoutInterceptor : Interceptor {
        /**
         * Any exception, not only a timeout, yields the same synthetic 408 with a "{}" JSON body,
         * so callers see an error response instead of an exception.
         * XpassResponseModel.fromResponse then finds no message field and reports its default
         * text.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()

            return try {
                chain.proceed(requestBuilder.build())
            } catch (e: Exception) {
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(408)
                    .message("Request Timeout")
                    .body("{}".toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                    .build()
            }
        }
    }
}
