/*
 * Declares the application-level objects that the rest of the app can obtain: preferences,
 * authentication, repositories, helpers, error parsing, analytics, billing, connectivity
 * monitoring and schedulers. Each accessor returns one object and takes no arguments.
 */
package com.cyvator.logic.module

import com.cyvator.api.connectivity.NetworkConnectivityMonitor
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BillingRepository
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.auth2.GeocoderHelper
import com.cyvator.logic.auth2.InAppReviewHelper
import com.cyvator.logic.auth2.PackageRepository
import com.cyvator.logic.auth2.RevenueCatLogin
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.preferences.AppPreferences

/**
 * Go by each accessor's return type; several method names do not match it, for example
 * settingsStore returns RevenueCatLogin and zypeService returns ContentRepository.
 */
interface AppComponent {

    fun preferenceStore(): AppPreferences

    fun serviceProvider(): AuthService

    fun settingsStore(): RevenueCatLogin

    fun sessionStore(): ClassRepository

    fun packagesService(): PackageRepository

    fun contentService(): BookingRepository

    fun playbackService(): UserRepository

    fun notificationService(): GeocoderHelper

    fun userRepository(): StudioRepository

    fun errorHandler(): ErrorParser

    fun eventTracker(): AnalyticsTracker

    fun billingManager(): BillingRepository

    fun amplitudeTracker(): InAppReviewHelper

    fun apiClient(): NetworkConnectivityMonitor

    fun zypeService(): ContentRepository

    fun schedulersProvider(): SchedulersProvider

}
