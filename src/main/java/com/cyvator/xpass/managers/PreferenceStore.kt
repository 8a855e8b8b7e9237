package com.cyvator.xpass.managers

import android.content.Context
import android.content.SharedPreferences

/**
 * The pass settings kept on the device: who is identified to analytics. The application calls
 * [init] once at start.
 */
class PreferenceStore {

    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("xpass_config", Context.MODE_PRIVATE)
    }

    var analyticsUserId: String?
        get() = preferences?.getString(KEY_USER_ID, null)
        set(value) {
            preferences?.edit()?.putString(KEY_USER_ID, value)?.apply()
        }

    private companion object {
        const val KEY_USER_ID = "analytics_user_id"
    }
}
