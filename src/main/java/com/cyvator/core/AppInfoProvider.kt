/*
 * Builds the AppConfig from stored preferences. The stored flavor slug picks a brand, and the
 * stored environment name picks its endpoint through resolveUrl. Both preferences are read once,
 * when the instance is constructed.
 */
package com.cyvator.core

import android.app.Application
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.AppConfig
import com.cyvator.cyclebar.R
import com.cyvator.logic.preferences.AppPreferences

class AppInfoProvider(
    preferenceStore: AppPreferences,
    private val application: Application
) {

    private val brandName: String? = preferenceStore.buildFlavor

    /**
     * An unrecognized stored name also falls to PRODUCTION inside fromName, and a missing one
     * reaches PRODUCTION via the "release" build type.
     */
    private val environment: BuildEnvironment = preferenceStore.buildEnvironment
        ?.let { BuildEnvironment.fromName(it) }
        ?: BuildEnvironment.fromBuildType("release")

    fun createAppInfo(): AppConfig {
        val storedBrand = brandName?.let {
            Brand.fromSlug(brandName)
        }

        // The test brand is swapped for "cycleBar" only in the displayed brand; the URL and keys
        // below still use storedBrand whenever it is non-null.
        val brand = storedBrand?.takeIf { it != Brand.TEST_BRAND }
            ?: Brand.fromSlug("cycleBar")

        val url = resolveUrl(
                brand = storedBrand ?: brand,
                environment = environment
        )

        return AppConfig(
                url = url,
                brand = brand,
                buildFlavor = "release",
                appName = application.getString(R.string.app_name),
                appVersionCode = 108641,
                appVersionName = "4.9.0",
                amplitudeApiKey = (storedBrand ?: brand).apiKey["release"],
                firebaseConfig = (storedBrand ?: brand).firebaseConfig,
                revenueCatApiKey = (storedBrand ?: brand).revenueCatApiKey
        )
    }
}
