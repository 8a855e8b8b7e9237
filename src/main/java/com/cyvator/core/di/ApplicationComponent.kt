/*
 * Root Dagger component in AppScope, assembled from this package's AppModule plus logic, network
 * and xpass modules. Its getters expose app-wide objects to code holding the component;
 * MainActivityComponent depends on it and sees only what these getters expose. The builder binds
 * the Application and a Context before build, and the inject methods fill @Inject fields of the
 * application and of services and receivers that Android creates itself.
 */
package com.cyvator.core.di

import android.app.Application
import android.content.Context
import com.cyvator.api.brand.Brand
import com.cyvator.api.method.switchmap.XpoBackendManager
import com.cyvator.booking.geofence.BookingStartBroadcastReceiver
import com.cyvator.booking.geofence.GeofenceTransitionService
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.logic.Refreshable
import com.cyvator.logic.ResultBus
import com.cyvator.logic.SettingsSource
import com.cyvator.logic.module.AppComponent
import com.cyvator.notifications.BookingNotificationReceiver
import com.cyvator.notifications.BootCompleteReceiver
import com.cyvator.notifications.MessagingService
import com.cyvator.xpass.managers.AnalyticsManager
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import dagger.BindsInstance
import dagger.Component

/**
 * Is composed of all the modules in the app. It is how we gain access to our singleton objects at runtime.
 */
@AppScope
@Component(modules = [AppModule::class, com.cyvator.logic.module.AppModule::class, com.cyvator.zypeapi.di.NetworkModule::class, com.cyvator.xpass.core.AppModule::class])
interface ApplicationComponent : AppComponent {

    fun getApiConfig(): Brand
    fun getDataBindingComponent(): AppDataBindingComponent
    fun getResourceLookup(): ResourceLookup
    fun getResultBus(): ResultBus
    fun getXpassBackendManager(): XpassBackendManager
    fun getAnalyticsManager(): AnalyticsManager
    fun getXpassCacheManager(): XpassCacheManager
    fun getXpoBackendManager(): XpoBackendManager
    fun getSettingsSource(): SettingsSource
    fun getRefreshable(): Refreshable

    /**
     * Both application and context must be supplied before build(); the generated builder throws
     * if a bound instance is missing.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun context(context: Context): Builder

        fun build(): ApplicationComponent
    }

    /**
     * Field injection for framework-instantiated classes, which cannot receive constructor
     * arguments.
     */
    fun inject(application: CyvatorApplication)

    fun inject(geofence: GeofenceTransitionService)

    fun inject(geofenceBookingStartService: BookingStartBroadcastReceiver)

    fun inject(messagingService: MessagingService)

    fun inject(messagingNotification: BookingNotificationReceiver)

    fun inject(bootCompleteReceiver: BootCompleteReceiver)


}
