/*
 * Holds what an alert shows (a kind resource, a message, a result status, and title and button
 * string resources) and passes it between components as a Parcelable. The two click callbacks and
 * the back action are not written to the parcel, so a copy restored from a parcel has them null
 * and they must be set again. The companion builds preset alerts, and the setters add callbacks
 * after construction.
 */
package com.cyvator.xpass.models.common

import android.os.Parcelable
import com.cyvator.cyclebar.R
import com.cyvator.xpass.models.brand.ResultStatus
import com.cyvator.xpass.screens.alert.AlertAction
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class XpassAlertModel(
        var kind: Int = 0,
        var message: String = "",
        var state: ResultStatus = ResultStatus.SUCCESS,
        var titleResId: Int = R.string.xpass_alert_default_dismiss,
        var buttonResId: Int = R.string.xpass_alert_default_dismiss
) : Parcelable {

    @IgnoredOnParcel
    var primaryAction: (() -> Unit)? = null
    @IgnoredOnParcel
    var secondaryAction: (() -> Unit)? = null
    @IgnoredOnParcel
    var backAction: AlertAction? = null

    /**
     * Always stores the title resource but replaces primaryAction only when an action is given, so
     * passing null keeps any earlier callback instead of clearing it.
     */
    fun setTitle(titleResId: Int, action: (() -> Unit)? = null) {
        this.titleResId = titleResId
        action?.let {
            primaryAction = it
        }
    }

    /**
     * Same rule as setTitle, for secondaryAction: a null action leaves the existing callback in
     * place.
     */
    fun setButton(buttonResId: Int, action: (() -> Unit)? = null) {
        this.buttonResId = buttonResId
        action?.let {
            secondaryAction = it
        }
    }

    fun setAlertBackAction(alertBackAction: AlertAction) {
        backAction = alertBackAction
    }

    companion object {
        /**
         * Starts from the constructor defaults, so both the title and the button remain the
         * default dismiss string.
         */
        fun create(state: ResultStatus, kind: Int, message: String): XpassAlertModel {
            return XpassAlertModel().apply {
                this.state = state
                this.kind = kind
                this.message = message
            }
        }

        /**
         * Uses the default error title resource as kind and leaves titleResId and buttonResId at
         * the dismiss default.
         */
        fun createError(errorMessage: String): XpassAlertModel {
            return XpassAlertModel().apply {
                kind = R.string.xpass_alert_error_title_default
                state = ResultStatus.ERROR
                message = errorMessage
            }
        }

        fun createSuccess(successMessage: String): XpassAlertModel {
            return XpassAlertModel().apply {
                kind = R.string.xpass_alert_success_title_default
                state = ResultStatus.SUCCESS
                message = successMessage
            }
        }
    }
}
