package com.cyvator.data

import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.app.Application
import android.content.Context
import com.cyvator.api.auth.AuthInterceptor
import com.cyvator.api.auth.InterceptorProvider
import com.cyvator.api.entities.factory.DateTimeAdapter
import com.cyvator.api.entities.factory.LocalDateAdapter
import com.cyvator.api.entities.factory.RoomCellAdapter
import com.cyvator.api.entities.factory.WeekScheduleAdapter
import com.cyvator.api.network.AuthApiFactory
import com.cyvator.api.network.BrandApiFactory
import com.cyvator.api.network.ConverterFactory
import com.cyvator.api.network.GsonFactory
import com.cyvator.api.network.OkHttpClientFactory
import com.cyvator.api.network.PackagesApiFactory
import com.cyvator.api.network.RetrofitFactory
import com.cyvator.api.network.StudiosApiFactory
import com.cyvator.api.network.BookingApiFactory
import com.cyvator.api.network.CacheFactory
import com.cyvator.appservices.NoOpCipher
import com.cyvator.core.AppInfoProvider
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.logic.ResultBus
import com.cyvator.logic.ResultBusImpl
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.logic.auth2.AppDataFactory
import com.cyvator.logic.auth2.ContentRepositoryFactory
import com.cyvator.logic.auth2.SessionFactory
import com.cyvator.logic.auth2.SummaryFactory
import com.cyvator.api.network.UserApiFactory
import com.cyvator.zypeapi.ZypeAuthInterceptor
import com.cyvator.zypeapi.ZypeConfig
import com.cyvator.zypeapi.di.CategoriesApiFactory
import com.cyvator.zypeapi.di.ConsumersApiFactory
import com.cyvator.zypeapi.di.NetworkModule
import com.cyvator.zypeapi.di.PlansApiFactory
import com.cyvator.zypeapi.di.PlaylistsApiFactory
import com.cyvator.zypeapi.di.VideosApiFactory
import com.cyvator.zypeapi.di.OkHttpClientFactory as ZypeOkHttpClientFactory
import com.cyvator.zypeapi.di.RetrofitFactory as ZypeRetrofitFactory
import com.cyvator.logic.auth2.BookingRepositoryFactory
import com.cyvator.logic.cache.RepositoryFactory
import com.cyvator.api.entities.booking.UserRegistration
import io.reactivex.schedulers.Schedulers
import com.cyvator.logic.auth2.AuthRepositoryFactory
import com.cyvator.logic.auth2.BrandRepositoryFactory
import com.cyvator.logic.auth2.CatalogFactory
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.module.AppModule
import com.cyvator.logic.preferences.PreferenceStoreFactory
import com.cyvator.logic.providers.ServiceFactory
import com.cyvator.stubserver.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.internal.DoubleCheck
import okhttp3.Interceptor
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider

/**
 * The data layer's part of the app's object graph, joined through its own Dagger factories the way
 * the application component joins them, with the backend stand-in running and the app's settings
 * (build environment "dev", brand "cycleBar") pointing at it.
 */
class DataGraph {
    val app: Application = RuntimeEnvironment.getApplication()
    private val module = AppModule()

    init {
        StubServer.start()
        // The store stamps its schema on first use (wiping what was there), so the settings go in after.
        val store = app.getSharedPreferences("xpo_date_store", Context.MODE_PRIVATE)
        PreferenceStoreFactory.newInstance(store, Gson())
        store.edit()
            .putString("build_environment", "dev").putString("build_flavor", "cycleBar").commit()
    }

    private fun <T> single(p: Provider<T>): Provider<T> = DoubleCheck.provider(p)

    private val gson: Provider<Gson> = single(GsonFactory.create(module, { LocalDateAdapter() }, { DateTimeAdapter() },
        { RoomCellAdapter() }, { WeekScheduleAdapter() }))
    val preferences = single(PreferenceStoreFactory.create({ app.getSharedPreferences("xpo_date_store", Context.MODE_PRIVATE) }, gson))
    val appConfig = single(Provider { AppInfoProvider(preferences.get(), app).createAppInfo() })
    private val okHttp = single(OkHttpClientFactory.create(module, CacheFactory.create(module),
        { InterceptorProvider(Interceptor { it.proceed(it.request()) }) }, { AuthInterceptor(preferences.get(), appConfig.get()) }))
    private val retrofit = single(RetrofitFactory.create(module, okHttp, ConverterFactory.create(module, gson), appConfig))
    val bus: Provider<ResultBus> = single(Provider { ResultBusImpl() })
    private val cacheDb = single(Provider { module.provideCacheDatabase(app) })
    private val vodDb = single(Provider { module.provideVodDatabase(app) })
    private val tracker: Provider<AnalyticsTracker> = single(Provider {
        module.provideAnalyticsTracker(ServiceFactory.create({ module.provideAmplitude(app, appConfig.get()) }, gson).get())
    })
    private val revenueCat = single(AppDataFactory.create({ app }, appConfig, preferences))

    val authService = single(AuthRepositoryFactory.create(AuthApiFactory.create(module, retrofit), cacheDb, vodDb,
        { cacheDb.get().entryDao() }, preferences, bus, { NoOpCipher() }, tracker, revenueCat, { SchedulersProvider() }))
    val studioRepository = single(CatalogFactory.create(StudiosApiFactory.create(module, retrofit), preferences,
        { cacheDb.get().entryDao() }, { cacheDb.get().preferenceDao() }, authService, appConfig, bus))
    val classRepository = single(BrandRepositoryFactory.create(BrandApiFactory.create(module, retrofit), appConfig,
        { cacheDb.get().entryDao() }, bus, studioRepository))
    val packageRepository = single(Provider {
        PackageRepository(PackagesApiFactory.create(module, retrofit).get(), authService.get(), bus.get(), tracker.get())
    })
    val bookingRepository = single(BookingRepositoryFactory.create(BookingApiFactory.create(module, retrofit),
        { cacheDb.get().bookingDao() }, RepositoryFactory.create({ cacheDb.get().bookingDao() }, { appConfig.get().brand }),
        bus, preferences))

    private val zype = NetworkModule()
    private val zypeConfig: Provider<ZypeConfig> = single(Provider { module.provideZypeConfig(SummaryFactory.create(appConfig, preferences).get()) })
    private val zypeRetrofit = single(ZypeRetrofitFactory.create(zype, ZypeOkHttpClientFactory.create(zype, CacheFactory.create(module),
        { ZypeAuthInterceptor(zypeConfig.get()) }), ConverterFactory.create(module, gson), zypeConfig))
    val contentRepository = single(ContentRepositoryFactory.create(CategoriesApiFactory.create(zype, zypeRetrofit),
        PlaylistsApiFactory.create(zype, zypeRetrofit), VideosApiFactory.create(zype, zypeRetrofit),
        ConsumersApiFactory.create(zype, zypeRetrofit), PlansApiFactory.create(zype, zypeRetrofit), UserApiFactory.create(module, retrofit),
        zypeConfig, { vodDb.get().vodDao() }, { vodDb.get().classDao() }, bus, { SchedulersProvider() }, authService,
        { appConfig.get().brand }, studioRepository))

    val userRepository = single(SessionFactory.create(authService, classRepository, UserApiFactory.create(module, retrofit),
        BrandApiFactory.create(module, retrofit), { cacheDb.get().goalDao() }, { cacheDb.get().entryDao() },
        StudiosApiFactory.create(module, retrofit), preferences, { cacheDb.get().visitDao() }, bus, appConfig, tracker))

    /** Signs a new member up at [studioId] and returns the e-mail. */
    fun signUp(studioId: String = "101"): String {
        val email = "member${System.nanoTime()}@example.com"
        authService.get().register(UserRegistration(email = email, password = "secret1", firstName = "Ann", lastName = "Lee",
            locationId = studioId, phone = "5550100", locationName = "Studio $studioId"))
            .subscribeOn(Schedulers.io()).blockingGet()
        return email
    }

    /** A test's own request to the stand-in's test-only routes (grants). */
    fun testOnly(route: String, body: JsonObject): String {
        val c = URL("${System.getProperty(StubServer.DEV_HOST_PROPERTY)}/test/$route").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        check(c.responseCode == 200) { "test-only request $route failed: ${c.responseCode}" }
        return c.inputStream.reader().readText()
    }
}

/** Runs the main looper until [cond] holds, or fails after ten seconds. */
fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
        Thread.sleep(10)
    }
}
