/*
 * Sets up Firebase when constructed. If the build config carries an app id, it builds options from
 * the project and app ids, initializes FirebaseApp only when none exists yet, and requests the
 * instance token. A received token is stored in preferences and, when not null, triggers a push
 * notification sync through AuthService.
 */
package com.cyvator.notifications

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.cyvator.api.brand.FirebaseConfig
import com.cyvator.api.entities.AppConfig
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.preferences.AppPreferences
import java.io.IOException

class FirebaseInitializer(
        application: Application,
        buildInfo: AppConfig,
        private val authService: AuthService,
        private val preferenceStore: AppPreferences
) {

    init {
        val firebaseConfig: FirebaseConfig = buildInfo.firebaseConfig
        if (firebaseConfig.appId.isNotEmpty()) {
            try {
                val options = FirebaseOptions.Builder()
                        .setProjectId(firebaseConfig.projectId)
                        .setApplicationId(firebaseConfig.appId)
                        .build()

                // Initializing the default FirebaseApp a second time throws, so it is skipped when
                // an app already exists.
                if (FirebaseApp.getApps(application).isEmpty()) {
                    FirebaseApp.initializeApp(application, options)
                }
                registerFcmToken()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun registerFcmToken() {
        FirebaseInstanceId.getInstance()
                .instanceId.addOnCompleteListener {
                    // A failed task is ignored; the stored token is written even when null, but
                    // only a non-null token triggers a sync.
                    if (it.isSuccessful) {
                        val token = it.result?.token
                        preferenceStore.setFirebaseToken(it.result?.token)

                        if (token != null) {
                            authService.syncPushNotifications()
                        }
                    }
                }
    }
}
