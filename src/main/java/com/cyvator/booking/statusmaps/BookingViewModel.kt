/*
 * Backs one class booking row through data binding, deriving button style, label, visibility and
 * status message from its fields. Only status and waitlistPosition notify observers when set, and
 * the button text depends on both; assigning any other field notifies nothing.
 */
package com.cyvator.booking.statusmaps

import android.content.Context
import androidx.databinding.BaseObservable
import com.cyvator.booking.classmaps.toDisplayText
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage

// notifyPropertyChanged receives the generated data binding ids of the properties
class BookingViewModel(private val context: Context) : BaseObservable() {
    var isLoading: Boolean = false
    var isSelected: Boolean = false
    var isPending: Boolean = false
    var isCheckedIn: Boolean = false
    var title: String = ""
    var promoText: String = ""

    var status: BookingStatus = BookingStatus.AVAILABLE
        set(status_) {
            field = status_
            notifyPropertyChanged(305)
        }

    var dateText: String = ""
    var locationText: String = ""
    var capacityText: String = ""
    var spotsRemaining: Int = 0
    var waitlistCount: Int = 0

    var waitlistPosition: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(34)
        }

    /**
     * Booked, waitlisted and completed share the active style; every other status, including
     * WAITLISTED_CAN_BOOK, uses the default one.
     */
    fun getButtonStyle() = when (status) {
        BookingStatus.BOOKED,
        BookingStatus.WAITLISTED,
        BookingStatus.COMPLETED -> R.style.Widget_Xpo_Button_Book_Active
        else -> R.style.Widget_Xpo_Button_Book
    }

    fun getButtonText() = status.toDisplayText(context, waitlistPosition)

    fun hasPromo() = promoText.isNotBlank()

    val isTitleVisible get() = title.isNotEmpty()
    val isCapacityHidden get() = capacityText.isEmpty()

    /**
     * Shown only when the resource flag is on, the status is AVAILABLE and spots are positive;
     * e.g. AVAILABLE with 0 spots stays hidden.
     */
    fun shouldShowSpotsRemaining() = context.resources.getBoolean(R.bool.show_spots_remaining)
            && status == BookingStatus.AVAILABLE
            && spotsRemaining > 0

    fun shouldShowWaitlistCount() = context.resources.getBoolean(R.bool.show_waitlist_count)
            && status == BookingStatus.WAITLIST_AVAILABLE
            && waitlistCount > 0

    fun isBookedNotCheckedIn() = !isCheckedIn && status == BookingStatus.BOOKED

    /**
     * Only these three statuses close booking; BOOKED, WAITLISTED and USER_CANCELLED all still
     * count as open.
     */
    fun isOpenForBooking() = status != BookingStatus.UNAVAILABLE
            && status != BookingStatus.FULL
            && status != BookingStatus.STUDIO_CANCELLED

    fun isWaitlistedAndCanBook() = status == BookingStatus.WAITLISTED_CAN_BOOK

    /**
     * Only the two cancellation statuses yield a message; any other returns null.
     */
    fun getStatusMessage(): ValidationMessage? {
        return when (status) {
            BookingStatus.STUDIO_CANCELLED -> ValidationMessage.Res(R.string.booking_studio_cancelled)
            BookingStatus.USER_CANCELLED -> ValidationMessage.Res(R.string.booking_cancelled)
            else -> null
        }
    }
}
