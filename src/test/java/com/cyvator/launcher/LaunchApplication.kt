package com.cyvator.launcher

import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.preferences.AppPreferences
import com.google.gson.Gson
import com.standin.keystore.AndroidKeyStoreProvider

/**
 * The real application, set to the development environment first when the backend stand-in runs, as a
 * developer's build does through the app's own preference: every base URL then points at the stand-in. The host
 * gets the device's key store (a stand-in) before the app asks for it, and the device's clock reads this machine's time.
 */
class LaunchApplication : CyvatorApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        // The framework reads Robolectric's clock (System.currentTimeMillis there), which starts in 1970: set to the wall clock, its "today" is the app's.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // No browser with custom tabs on this device: binding to one fails, and links open as plain views.
        org.robolectric.Shadows.shadowOf(this).apply {
            declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            setComponentNameAndServiceForBindService(android.content.ComponentName("com.android.chrome", "CustomTabsService"), null)
            grantPermissions(android.Manifest.permission.INTERNET) // a normal permission: Android grants it at install
        }
        if (System.getProperty(LaunchRunner.BACKEND_PROPERTY) != null) {
            val prefs = getSharedPreferences("xpo_date_store", MODE_PRIVATE)
            AppPreferences(prefs, Gson()) // stamps the schema version, so the next read keeps the setting
            prefs.edit().putString("build_environment", "dev").commit()
        }
        super.onCreate()
    }
}
