/*
 * Builds the main API stack as a chain of factory methods, each taking what an earlier one
 * returned: the interceptors go into the OkHttpClient, the type adapters into a Gson, that Gson
 * into a converter factory, and client, converter and config into the Retrofit that each
 * create...Api method turns into a service. The class keeps no state, so each call builds a new
 * object, and sharing one client or Retrofit depends on how often these methods are called.
 */
package com.cyvator.api.network

import com.cyvator.api.AuthApi
import com.cyvator.api.BookingApi
import com.cyvator.api.BrandApi
import com.cyvator.api.PackagesApi
import com.cyvator.api.StudiosApi
import com.cyvator.api.UserApi
import com.cyvator.api.auth.AuthInterceptor
import com.cyvator.api.auth.InterceptorProvider
import com.cyvator.api.entities.AppConfig
import com.cyvator.api.entities.factory.DateTimeAdapter
import com.cyvator.api.entities.factory.LocalDateAdapter
import com.cyvator.api.entities.factory.RoomCellAdapter
import com.cyvator.api.entities.factory.WeekScheduleAdapter
import com.cyvator.api.entities.RoomCell
import com.cyvator.api.entities.booking2.OpeningHours
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The main backend's network bindings: the brand API's Retrofit (base URL from [AppConfig.url]) and its
 * six services, built the way zypeapi's NetworkModule builds the video API.
 */
open class ApiModule {

    /**
     * BASIC logs the request and response lines only, with no headers or bodies.
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    fun createOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, interceptorProvider: InterceptorProvider,
                           authInterceptor: AuthInterceptor): OkHttpClient {
        // Application interceptors run in the order added, so the logger sees the request after
        // AuthInterceptor has set Authorization and removed the Unauthenticated marker; the extra
        // one is a network interceptor and runs for each request actually sent, including
        // redirects.
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(interceptorProvider.interceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun createGson(localDateAdapter: LocalDateAdapter, dateTimeAdapter: DateTimeAdapter,
                   roomCellAdapter: RoomCellAdapter, weekScheduleAdapter: WeekScheduleAdapter): Gson {
        // registerTypeAdapter matches each exact type only, not its subclasses.
        return GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, localDateAdapter)
            .registerTypeAdapter(DateTime::class.java, dateTimeAdapter)
            .registerTypeAdapter(RoomCell::class.java, roomCellAdapter)
            .registerTypeAdapter(OpeningHours::class.java, weekScheduleAdapter)
            .create()
    }

    fun createGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    fun createRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory, appConfig: AppConfig): Retrofit {
        // RxJava2CallAdapterFactory.create() makes calls run on the subscribing thread, so callers
        // choose the scheduler.
        return Retrofit.Builder()
            .baseUrl(appConfig.url)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    /**
     * Retrofit parses an interface's method annotations on first use, so a malformed endpoint
     * fails only when that method is called.
     */
    fun createAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    fun createBookingApi(retrofit: Retrofit): BookingApi = retrofit.create(BookingApi::class.java)

    fun createBrandApi(retrofit: Retrofit): BrandApi = retrofit.create(BrandApi::class.java)

    fun createPackagesApi(retrofit: Retrofit): PackagesApi = retrofit.create(PackagesApi::class.java)

    fun createStudiosApi(retrofit: Retrofit): StudiosApi = retrofit.create(StudiosApi::class.java)

    fun createUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
