/*
 * Singleton helper that opens links through the application and shows alerts. For each alert it
 * builds an XpassAlertModel and navigates to the alert destination with that model as an extra via
 * FragmentNavigator. Alert actions are passed as lambdas, so what a button does is set by the
 * caller or by this class, not by the alert screen.
 */
package com.cyvator.xpass.managers

import androidx.fragment.app.Fragment
import com.cyvator.cyclebar.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.extensions.openBrowser
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.brand.ResultStatus
import kotlin.jvm.Volatile

class AlertManager {

    companion object {
        @Volatile
        private var instance: AlertManager? = null

        /**
         * Set once, when the companion is initialized, to the object provide returns; every later
         * read gives that same instance.
         */
        val shared =
            provide()

        // Lazily creates the single instance with double-checked locking
        private fun provide(): AlertManager =
            instance ?: synchronized(this) {
                instance ?: AlertManager().also { instance = it }
            }
    }

    fun openUrl(url: String) {
        CrashLogger.log("openUrl: $url")
        // With no application instance, the URL is logged but nothing is opened.
        CyvatorApplication.instance?.let {
            it.openBrowser(url)
        }
    }

    fun openContactSite() {
        openUrl("https://contact.studio-portal.example")
    }

    /**
     * confirmAction is not called here; it runs only when the button's callback fires in the
     * alert.
     */
    fun showProgressLostAlert(fragment: Fragment, confirmAction: () -> Unit) {
        val alertModel = XpassAlertModel.create(
            state = ResultStatus.ERROR,
            kind = R.string.xpass_alert_error_title_booking,
            message = fragment.getString(R.string.xpass_alert_progress_lost_text)
        ).apply {
            setTitle(R.string.xpass_alert_primary_nevermind)
            setButton(
                R.string.xpass_alert_secondary_cancel_progress
            ) {
                confirmAction()
            }
        }

        FragmentNavigator.instance.navigateWithExtra(
            source = fragment,
            destinationId = R.id.xpass_alert_fragment,
            extra = alertModel
        )
    }

    fun showGuestErrorAlert(source: Fragment, customTab: ChromeCustomTab) {
        val alertModel = XpassAlertModel.create(
            state = ResultStatus.ERROR,
            kind = R.string.xpass_alert_error_title_guest,
            message = source.getString(R.string.xpass_alert_error_message_guest)
        ).apply {
            // This action opens the login page in the given custom tab rather than through
            // openUrl, so the page is not logged.
            setTitle(
                R.string.xpass_alert_primary_started
            ) {
                customTab.open("https://members.studio-portal.example/auth/login?mobile=true&brand=demoBrand")
            }
            setButton(0)
        }

        FragmentNavigator.instance.navigateWithExtra(
            source = source,
            destinationId = R.id.xpass_alert_fragment,
            extra = alertModel
        )
    }
}
