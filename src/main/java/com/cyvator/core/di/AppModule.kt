/*
 * Dagger module of app-scoped providers: a result bus, shared preferences, a cipher chosen by API
 * level, the build config and its brand, Android system services, a debug HTTP interceptor, Glide,
 * a resource lookup and a geocoder. Every provider except the interceptor is in AppScope, so it
 * runs once per component and its result is reused; the interceptor is rebuilt on each injection.
 * AppConfig comes from AppInfoProvider and Brand is read from that same AppConfig.
 */
package com.cyvator.core.di

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.cyvator.api.auth.InterceptorProvider
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.AppConfig
import com.cyvator.appservices.NoOpCipher
import com.cyvator.appservices.RsaKeystoreCipher
import com.cyvator.application.ErrorMessageResolver
import com.cyvator.core.AppInfoProvider
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.preferences.Preferences
import com.cyvator.logic.ResultBus
import com.cyvator.logic.ResultBusImpl
import dagger.Module
import dagger.Provides

/**
 *
 * Dagger modules are responsible for providing dependencies.
 *
 * This module provides the required dependencies for the application to run.
 *
 * Contents passed from: [ApplicationComponent]
 */
@Module
class AppModule {

    @Provides
    @AppScope
    fun provideLogic(): ResultBus {
        return ResultBusImpl()
    }

    @Provides
    @AppScope
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // Every injected SharedPreferences uses this one private file; changing the name would
        // leave previously stored values in the old file.
        return application.getSharedPreferences("xpo_date_store", Context.MODE_PRIVATE)
    }

    /**
     * Below API 23 a NoOpCipher is returned instead of the keystore cipher; Dagger still builds
     * the RsaKeystoreCipher parameter before this method runs, on every API level. SuppressLint
     * silences the lint API check for this choice.
     */
    @SuppressLint("NewApi")
    @Provides
    @AppScope
    fun provideKeyManager(keyManagerImpl: RsaKeystoreCipher): Preferences =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NoOpCipher()
            } else {
                keyManagerImpl
            }

    @Provides
    @AppScope
    fun provideApiConfig(buildInfo: AppConfig): Brand {
        return buildInfo.brand
    }

    @Provides
    @AppScope
    fun provideBuildInfo(environments: AppInfoProvider): AppConfig {
        return environments.createAppInfo()
    }

    @Provides
    @AppScope
    fun provideInputMethodManager(application: Application): InputMethodManager {
        return application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    @Provides
    @AppScope
    fun provideDisplay(application: Application): Display {
        // The Display is read once from the application's WindowManager and then cached for the
        // app's lifetime.
        return (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    @Provides
    @AppScope
    fun provideConnectivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Unscoped and qualified, so it is kept apart from other InterceptorProvider bindings and a
     * new Chuck interceptor is built on each injection.
     */
    @Provides
    @NetworkInterceptorQualifier
    fun provideNetworkInterceptor(application: Application): InterceptorProvider {
        return InterceptorProvider(com.readystatesoftware.chuck.ChuckInterceptor(application))
    }
    @Provides
    @AppScope
    fun provideGlide(application: Application): RequestManager = Glide.with(application)

    @Provides
    @AppScope
    fun provideResourceLookup(stringProvider: ErrorMessageResolver): ResourceLookup = stringProvider

    @Provides
    @AppScope
    fun provideGeocoder(application: Application): Geocoder {
        return Geocoder(application)
    }

    companion object
}
