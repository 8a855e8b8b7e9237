/*
 * Prepares the whole app when the process starts. It initialises the two date-time libraries,
 * builds the dependency component and injects the lateinit fields, then installs logging, the
 * RxJava error handler and Branch. It also makes the component's binding component the
 * data-binding default, starts the location, geofence and notification watchers, and sends user
 * properties to analytics. The order matters: injection must come before any step that reads an
 * injected field. The static instance is set first, so get() works for anything that runs later in
 * onCreate.
 */
package com.cyvator.core

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.multidex.MultiDexApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import com.cyvator.api.entities.AppConfig
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.ZypeToken
import com.cyvator.booking.geofence.GeofenceManager
import com.cyvator.booking.geofence.GpsStatusMonitor
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.core.di.ApplicationComponent
import com.cyvator.cyclebar.R
import com.cyvator.notifications.BookingNotificationManager
import com.cyvator.notifications.FirebaseInitializer
import com.cyvator.notifications.NotificationDispatcher
import com.cyvator.xpass.managers.PreferenceStore
import io.branch.referral.Branch
import io.reactivex.plugins.RxJavaPlugins
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.LocalDate
import timber.log.Timber

open class CyvatorApplication : MultiDexApplication() {

  /**
   * Every lateinit field is expected to be set by appComponent.inject(this) in onCreate; reading
   * one before that throws UninitializedPropertyAccessException.
   */
  lateinit var geofenceScheduler: GeofenceManager
  lateinit var locationSettingListener: GpsStatusMonitor
  lateinit var notificationsHandler: NotificationDispatcher
  lateinit var notificationsScheduler: BookingNotificationManager
  lateinit var eventTracker: AnalyticsTracker
  lateinit var notificationDelegate: FirebaseInitializer
  lateinit var crashlyticsTimberTree: CrashlyticsTree
  lateinit var buildInfo: AppConfig
  lateinit var configManager: PreferenceStore
  lateinit var currentUser: UserSession
  lateinit var session: ZypeToken

  /**
   * The component is built on first access, with this application as both application and context;
   * Kotlin's default lazy synchronises, so concurrent first reads share one instance.
   */
  private val componentHolder = lazy {
    AppComponentImpl.builder()
        .application(this)
        .context(this)
        .build()
  }

  val appComponent: ApplicationComponent
    get() = componentHolder.value

  override fun onCreate() {
    super.onCreate()
    // Assigned before any other setup, so code reached from the steps below can already call
    // CyvatorApplication.get().
    instance = this
    AndroidThreeTen.init(this)
    JodaTimeAndroid.init(this)
    // Must stay after super.onCreate and before initCrashlytics, startSchedulers and the analytics
    // call, which all use injected fields.
    appComponent.inject(this)
    initRxErrorHandler()
    initCrashlytics()
    initBranch()
    // Binding classes inflated without an explicit component fall back to this one from then on.
    DataBindingUtil.setDefaultComponent(appComponent.getDataBindingComponent())
    startSchedulers()
    // Both date properties are set to today's date on every launch, together with whether
    // notifications are currently enabled and the brand string.
    val properties = arrayOf<UserProperty>(UserProperty.AppInstallDate(LocalDate.now()),
        UserProperty.DateLastUsedApp(LocalDate.now()),
        UserProperty.PushNotificationsState(NotificationManagerCompat.from(this).areNotificationsEnabled()),
        UserProperty.AppBrand(getString(R.string.brand_name)))
    eventTracker.trackEvent(*properties)
    // Runs last, after the schedulers and analytics have already started.
    configManager.init(this)
  }

  private fun startSchedulers() {
    locationSettingListener.start()
    geofenceScheduler.start()
    notificationsHandler.start()
    notificationsScheduler.observeBookings()
  }

  private fun initCrashlytics() {
    Timber.plant(crashlyticsTimberTree)
  }

  private fun initRxErrorHandler() {
    RxJavaPlugins.setErrorHandler(ErrorLogger)
  }

  private fun initBranch() {
    Branch.enableLogging()
    Branch.getAutoInstance(this)
  }

  companion object {
    var instance: CyvatorApplication? = null
      private set

    /**
     * The cast fails if onCreate has not yet run and instance is still null.
     */
    fun get(): CyvatorApplication = instance as CyvatorApplication
  }
}
