package com.cyvator.logic.auth2

import com.cyvator.api.entities.AppConfig
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.zypeapi.ZypeConfig

class AppInfoProvider(
    private val buildInfo: AppConfig,
    private val preferenceStore: AppPreferences
) : ZypeConfig {
    override fun getBaseUrl(): String = buildInfo.getBrand().zypeConfig.baseUrl

    override fun getApiKey(): String = buildInfo.getBrand().zypeConfig.apiKey

    /**
     * Null when no token is stored; the base URL and key always come from the brand config.
     */
    override fun getAccessToken(): String? = preferenceStore.zypeToken?.accessToken
}
