/*
 * Holds the settings one build runs with: server url, brand, version name and code, service keys
 * and Firebase setup; only brand can be reassigned.
 */
package com.cyvator.api.entities

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.FirebaseConfig

class AppConfig(
    val url: String,
    var brand: Brand,
    private val buildFlavor: String,
    val appName: String,
    val appVersionCode: Int,
    val appVersionName: String,
    val amplitudeApiKey: String,
    val firebaseConfig: FirebaseConfig,
    val revenueCatApiKey: String
)
