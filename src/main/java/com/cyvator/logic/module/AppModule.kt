/*
 * Supplies dependencies to a Dagger graph, extending the network providers of ApiModule. Several
 * providers only bind a concrete class to the interface callers ask for. Others build the two Room
 * databases and hand out their DAOs, set up the Amplitude client, and create the billing builder
 * and review helper. Most providers are singletons, so each DAO comes from the one shared database
 * instance.
 */
package com.cyvator.logic.module

import android.app.Application
import androidx.room.Room
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.android.billingclient.api.BillingClient
import com.cyvator.api.auth.AuthTokenProvider
import com.cyvator.api.entities.AppConfig
import com.cyvator.api.network.ApiModule
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.logic.auth2.AppInfoProvider
import com.cyvator.logic.auth2.InAppReviewHelper
import com.cyvator.logic.cache.BookingDao
import com.cyvator.logic.cache.CacheDatabase
import com.cyvator.logic.cache.ClassDao
import com.cyvator.logic.cache.EntryDao
import com.cyvator.logic.cache.GoalDao
import com.cyvator.logic.cache.PreferenceDao
import com.cyvator.logic.cache.VisitDao
import com.cyvator.logic.cache.VodDao
import com.cyvator.logic.cache.VodDatabase
import com.cyvator.logic.network.NetworkErrorHandler
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.logic.providers.AmplitudeAnalytics
import com.cyvator.zypeapi.ZypeConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule: ApiModule() {

    /**
     * No scope is given here, so whether the tracker is shared depends on how AmplitudeAnalytics
     * itself is provided.
     */
    @Provides
    fun provideAnalyticsTracker(amplitudeEventTracker: AmplitudeAnalytics): AnalyticsTracker {
        return amplitudeEventTracker
    }

    @Provides
    @Singleton
    fun provideErrorHandler(errorHandler: NetworkErrorHandler): ErrorParser {
        return errorHandler
    }

    @Provides
    @Singleton
    fun provideAppPreferences(preferenceStore: AppPreferences): AuthTokenProvider {
        return preferenceStore
    }

    @Provides
    @Singleton
    fun provideCacheDatabase(application: Application): CacheDatabase {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, so cached data is lost rather than the build failing.
        return Room.databaseBuilder(application, CacheDatabase::class.java, "cache-database.db")
                .fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    @Singleton
    fun provideCacheDao(cacheDatabase: CacheDatabase): BookingDao {
        // Each DAO provider reads from the one CacheDatabase singleton, so all these DAOs share a
        // single database file.
        return cacheDatabase.bookingDao()
    }

    @Provides
    @Singleton
    fun provideCategoryDao(cacheDatabase: CacheDatabase): GoalDao {
        return cacheDatabase.goalDao()
    }

    @Provides
    @Singleton
    fun provideFavoriteDao(cacheDatabase: CacheDatabase): EntryDao {
        return cacheDatabase.entryDao()
    }

    @Provides
    @Singleton
    fun provideHistoryDao(cacheDatabase: CacheDatabase): PreferenceDao {
        return cacheDatabase.preferenceDao()
    }

    @Provides
    @Singleton
    fun provideWatchDao(cacheDatabase: CacheDatabase): VisitDao {
        return cacheDatabase.visitDao()
    }

    @Provides
    @Singleton
    fun provideVodDatabase(application: Application): VodDatabase {
        // Video data lives in a separate database file and uses the same destructive migration
        // fallback.
        return Room.databaseBuilder(application, VodDatabase::class.java, "vod-database.db")
                .fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    @Singleton
    fun provideVodDao(database: VodDatabase): VodDao {
        return database.vodDao()
    }

    @Provides
    @Singleton
    fun provideVodTrackDao(database: VodDatabase): ClassDao {
        return database.classDao()
    }

    @Provides
    @Singleton
    fun provideAmplitude(
            application: Application,
            buildInfo: AppConfig
    ): AmplitudeClient {
        // Amplitude.getInstance returns the library's shared client, which is initialized here
        // with the key from AppConfig and tracks app foreground and background sessions.
        val client = Amplitude.getInstance()
        client.initialize(application, buildInfo.amplitudeApiKey)
        client.enableForegroundTracking(application)
        return client
    }

    @Provides
    @Singleton
    fun provideZypeConfig(
            zypeConfigProvider: AppInfoProvider
    ): ZypeConfig {
        // AppInfoProvider serves as the ZypeConfig.
        return zypeConfigProvider
    }

    @Provides
    @Singleton
    fun provideBillingClientBuilder(application: Application): BillingClient.Builder {
        // Provides a builder, not a client, so the caller finishes configuring it and calls build.
        return BillingClient.newBuilder(application)
    }

    @Provides
    @Singleton
    fun provideSessionStore(): InAppReviewHelper {
        // Built directly with no injected arguments, and kept as one instance.
        return InAppReviewHelper()
    }
}
