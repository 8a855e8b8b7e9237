package com.cyvator.core.analytics

/**
 * Three separate events with no parameters mark the submit, failure and success of a profile
 * update.
 */
interface ProfileEvents {

    /**
     * Fired when the user submits a profile update
     */
    object UpdateSubmitEvent : AnalyticsEvent("profile update_submit")

    /**
     * Fired when the profile update fails
     */
    object UpdateFailureEvent : AnalyticsEvent("profile update_failure")

    /**
     * Fired when the profile update succeeds
     */
    object UpdateSuccessEvent : AnalyticsEvent("profile update_success")

}
