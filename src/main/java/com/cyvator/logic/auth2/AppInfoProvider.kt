/*
 * Supplies Zype client settings: the base URL and API key come from the brand's build config, and
 * the access token is read from preferences on every access.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.AppConfig
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.zypeapi.ZypeConfig

class AppInfoProvider(
    private val buildInfo: AppConfig,
    private val preferenceStore: AppPreferences
) : ZypeConfig {
    override val baseUrl: String get() = buildInfo.brand.zypeConfig.baseUrl

    override val apiKey: String get() = buildInfo.brand.zypeConfig.apiKey

    override val accessToken: String? get() = preferenceStore.zypeToken?.getAccessToken()
}
