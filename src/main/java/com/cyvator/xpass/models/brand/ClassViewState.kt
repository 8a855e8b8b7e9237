/*
 * Turns a booking status string into a button state and supplies each state's label, confirmation
 * text and button style. fromStatus only ever yields BOOKED or BOOK.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.cyclebar.R

enum class ClassViewState {
    BOOK, BOOKED, CANCELLED, DISABLED;

    companion object {
        /**
         * Matching is exact and case-sensitive: "booked", "waitlisted" and "completed" give
         * BOOKED, while "Booked", the cancellation statuses and any other string give BOOK.
         */
        fun fromStatus(status: String): ClassViewState {
            val bookedStatus = listOf("booked","waitlisted","completed")
            val cancelledStatus = listOf("cancelled_refund","rescheduled","club_rescheduled","club_cancelled",
                "unbooked")

            return when{
                bookedStatus.contains(status) -> BOOKED
                cancelledStatus.contains(status) -> BOOK
                else -> BOOK
            }
        }
    }

    /**
     * Button label string resource.
     */
    val buttonTextRes: Int
        get() = when (this) {
            BOOKED -> R.string.xpass_class_view_state_booked
            else   -> R.string.xpass_class_view_state_book
        }

    /**
     * Confirmation text resource.
     * BOOK   → confirm booking
     * BOOKED → cancel booking
     */
    val confirmTextRes: Int
        get() = when (this) {
            // CANCELLED and DISABLED get the generic booking text here, and the book label and
            // default style in the other properties.
            BOOK   -> R.string.xpass_class_view_state_confirm_booking
            BOOKED -> R.string.xpass_class_view_state_cancel_booking
            else   -> R.string.xpass_class_view_state_booking
        }


    val buttonStyleRes: Int
        get() = when(this) {
        // "Booked" gets the secondary style
        BOOKED -> R.style.Widget_Xpo_Button_Secondary_Small

        // All other states get the default style
        else   -> R.style.Widget_Xpo_Button_Small
    }
}
