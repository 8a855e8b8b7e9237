/*
 * Configures the RevenueCat SDK once at construction when an API key is present, then logs the
 * stored user session in under an app user id built from the brand slug and clubready id. Both
 * candidate ids share one Base64 JSON payload and differ only in prefix. The brand_app_ form is
 * used when the caller asks for it or when preferences already record X+ activation, and a
 * successful brand login records that activation. restorePurchases chains a brand-id login with
 * RevenueCat's restore, and results go back through plain callbacks.
 */
package com.cyvator.logic.auth2

import android.app.Application
import android.util.Base64
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.restorePurchasesWith
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.AppConfig
import com.cyvator.logic.preferences.AppPreferences
import timber.log.Timber
import java.net.URL

class RevenueCatLogin(application: Application,
                      private val buildInfo: AppConfig,
                      private val preferenceStore: AppPreferences) {

    init {
        // With an empty key the SDK is not configured and no startup login happens.
        with(buildInfo.revenueCatApiKey) {
            if (isNotEmpty()) {
                Purchases.debugLogsEnabled = true
                // The DEV host setting points RevenueCat's calls at the backend stand-in.
                Brand.devHost()?.let { Purchases.proxyURL = URL(it) }
                Purchases.configure(PurchasesConfiguration.Builder(application, this).build())

                // Silent re-login for an existing session with no-op callbacks; it uses the
                // clubready id unless X+ activation was already recorded.
                if (preferenceStore.userSession != null) {
                    login(false, EmptyAction, EmptyStringAction)
                }
            }
        }
    }

    /**
     * onError receives a message when there is no session, or when the session has no clubready
     * id.
     */
    fun login(useBrandUserId: Boolean, onSuccess: () -> Unit, onError: (String) -> Unit) {

        preferenceStore.userSession?.let { userSession ->
            userSession.clubreadyId?.let { clubreadyId ->

                val brandSlug = buildInfo.brand.slug

                // Built by string templates, so slug "s" and id "42" give {"brand": "s",
                // "clubready_id": "42"} before encoding.
                val clubreadyPayload = "{\"brand\": \"$brandSlug\", \"clubready_id\": \"$clubreadyId\"}"

                // NO_WRAP keeps the Base64 text free of line breaks, so the resulting user id is a
                // single line.
                val encodedPayload = Base64.encodeToString(
                        clubreadyPayload.toByteArray(),
                        Base64.NO_WRAP
                )

                val clubreadyCustomerId = "cr_user_$encodedPayload"
                val brandAppId = "brand_app_$encodedPayload"

                // The brand app id is used when requested or when the X+ subscription is already active
                val customerId =
                        if (useBrandUserId || preferenceStore.isXplusSubscriptionActivated(clubreadyId, brandSlug)) {
                            brandAppId
                        } else {
                            clubreadyCustomerId
                        }

                Timber.e("Logging in to RC as: $customerId, clubready id: $clubreadyId brand slug: $brandSlug")

                // When RevenueCat already holds this id, onSuccess runs immediately and activation
                // is not recorded, even with useBrandUserId.
                if (Purchases.sharedInstance.appUserID != customerId) {
                    Purchases.sharedInstance.logInWith(customerId, LoginErrorHandler(onError)) { _, _ ->
                        Timber.e("Successfully logged in to RC")
                        if (useBrandUserId) {
                            // Once recorded, later logins, including the one at startup, choose
                            // the brand id.
                            preferenceStore.setXplusSubscriptionActivated(clubreadyId, brandSlug)
                        }
                        onSuccess()
                    }
                } else {
                    onSuccess()
                }

            } ?: onError("Please login in")
        } ?: onError("Please log in")
    }

    fun logOut() {
        // Guarded because the shared instance exists only after configure ran in init.
        if (Purchases.isConfigured) Purchases.sharedInstance.logOut()
    }

    fun restorePurchases(onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Restore runs only after a successful brand-id login, so purchases attach to the
        // brand_app_ identity; a failed login goes to onError and no restore happens.
        login(true, RestorePurchasesAction(onError, onSuccess), onError)
    }

    /**
     * Typed as () -> Unit so it can be passed as login's onSuccess and start the restore from
     * there.
     */
    private class RestorePurchasesAction(private val onError: (String) -> Unit, private val onSuccess: () -> Unit) : () -> Unit {

        override fun invoke() = restorePurchases()

        private fun restorePurchases() {
            val errorHandler: (PurchasesError) -> Unit = {
                onError(it.message)
            }

            val restoreSuccessHandler: (CustomerInfo) -> Unit = {
                onSuccess()
            }

            Purchases.sharedInstance.restorePurchasesWith(
                    errorHandler,
                    restoreSuccessHandler)
        }
    }

    /**
     * Logs the failure, then hands only the error message to the caller.
     */
    private class LoginErrorHandler(private val onError: (String) -> Unit) : (PurchasesError) -> Unit {
        override fun invoke(error: PurchasesError) {
            Timber.i("Failed to login to RC: ${error.message}")
            onError(error.message)
        }
    }


    /**
     * No-op callbacks used for the startup login in init.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object EmptyStringAction : (String) -> Unit {
        override fun invoke(params: String) {
        }
    }
}
