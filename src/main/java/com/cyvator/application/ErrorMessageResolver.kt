/*
 * Turns the small numeric message ids used by the core layer into localized text from the app's
 * string resources, and also passes raw resource ids straight through.
 */
package com.cyvator.application

import android.app.Application
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.cyclebar.R

class ErrorMessageResolver(
    private val application: Application
) : ResourceLookup {
    /**
     * Only ids 1 to 9 and 11 to 25 map to a resource; any other value, such as 0 or 10, hits the
     * else branch and throws a plain Exception instead of returning a fallback text.
     */
    override fun getString(stringId: Int): String {
        val strRes = when(stringId) {
            1 -> R.string.error_generic_subtitle
            2 -> R.string.error_no_internet
            3 -> R.string.error_timeout
            4 -> R.string.error_network_400
            5 -> R.string.error_network_408
            6 -> R.string.error_network_500
            7 -> R.string.error_network_501
            8 -> R.string.error_network_503
            9 -> R.string.error_network_504
            11 -> R.string.booking_confirmation_join_waitlist_error
            12 -> R.string.booking_confirmation_cancel_error
            13 -> R.string.booking_confirmation_leave_waitlist_error
            14 -> R.string.update_billing_details_error
            15 -> R.string.spot_selection_spot_booked_error
            16 -> R.string.purchase_generic_error
            17 -> R.string.home_studio_unfavorite_error
            18 -> R.string.error_booking_check_in
            19 -> R.string.message_success_goal_updation
            20 -> R.string.studios_generic_error
            21 -> R.string.studio_count_placeholder
            22 -> R.string.brand_name
            23 -> R.string.message_profile_update
            24 -> R.string.error_no_subscription_to_restore
            25 -> R.string.activate_xplus_subscription_success
            else -> throw Exception("Invalid string id")
        }
        // The lookup goes through the application context, so it can run without an activity.
        return application.getString(strRes)
    }

    /**
     * Unlike getString, no mapping is applied here: resId must already be a real resource id.
     */
    override fun get(resId: Int): String = application.getString(resId)
}
