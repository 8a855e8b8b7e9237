package com.cyvator.data

import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.cyvator.core.analytics.AnalyticsEvent
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.logic.network.NetworkErrorHandler
import com.cyvator.application.ErrorMessageResolver
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.api.entities.booking.UserRegistration
import io.reactivex.schedulers.Schedulers
import com.cyvator.stubserver.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.standin.keystore.AndroidKeyStoreProvider
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider

/**
 * The data layer's part of the app's object graph, taken from the application component that the program's
 * start builds, with the backend stand-in running and the app's settings (build environment "dev") pointing at it.
 */
class DataGraph {
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        StubServer.start()
        AndroidKeyStoreProvider.install()
        // The store stamps its schema on first use (wiping what was there), so the setting goes in after.
        val store = app.getSharedPreferences("xpo_date_store", Context.MODE_PRIVATE)
        AppPreferences(store, Gson())
        store.edit().putString("build_environment", "dev").commit()
    }

    private val component = AppComponentImpl.builder().application(app).context(app).build() as AppComponentImpl

    val preferences = Provider { component.preferenceStore() }
    val bus = Provider { component.getResultBus() }
    val authService = Provider { component.serviceProvider() }
    val studioRepository = Provider { component.userRepository() }
    val classRepository = Provider { component.sessionStore() }
    val packageRepository = Provider { component.packagesService() }
    val bookingRepository = Provider { component.contentService() }
    val contentRepository = Provider { component.zypeService() }
    val userRepository = Provider { component.playbackService() }
    val tracker = Provider { component.eventTracker() }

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

/** An event tracker that records nothing, for the view models the job tests build by hand. */
val noTracking = object : AnalyticsTracker {
    override fun flush() {}
    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {}
    override fun trackEvent(event: AnalyticsEvent) {}
    override fun trackEvent(eventName: String) {}
    override fun trackEvent(vararg events: UserProperty) {}
}

/** The app's network error handler, reading [app]'s connectivity and messages. */
fun networkErrors(app: Application) = NetworkErrorHandler(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
    ErrorMessageResolver(app), Gson())
