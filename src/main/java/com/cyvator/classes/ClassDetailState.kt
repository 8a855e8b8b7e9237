/*
 * Holds the header and booking-button state for the class detail layout as a data-binding
 * observable. Each writable property notifies its own binding id when set, and the getters below
 * derive labels, colour and flags from those fields, mostly from bookingState. Setting
 * bookingState notifies bookingState and loading, and setting waitlistCount notifies the two label
 * ids, since both labels read it. The context must be assigned before buttonColor is read.
 */
package com.cyvator.classes

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.ordinal
import com.cyvator.cyclebar.BR
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat
import com.cyvator.validation.ValidationMessage

class ClassDetailState : BaseObservable() {
    /**
     * Only buttonColor reads it; reading that before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @get:Bindable
    var className: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.className)
        }

    @get:Bindable
    var studioName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.studioName)
        }

    /**
     * The fragment stores the class header image here.
     */
    @get:Bindable
    var startTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.startTime)
        }

    @get:Bindable
    var dateLabel: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateLabel)
        }

    @get:Bindable
    var subtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitle)
        }

    /**
     * Setting it to true makes bookable false and so makes the status visible.
     */
    @get:Bindable
    var favorite: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.favorite)
        }

    /**
     * Starts as Loading, so isLoading is true and enabled is false until the first state arrives.
     */
    @get:Bindable
    var bookingState: ClassDetailContract.ClassDetailAction =
        ClassDetailContract.ClassDetailAction.Loading
        set(value) {
            field = value
            notifyPropertyChanged(BR.bookingState)
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var location: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    /**
     * Notifies no id of its own, only the label and button ids derived from it.
     */
    @get:Bindable
    var waitlistCount: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.formattedLabel)
            notifyPropertyChanged(BR.formattedButtonLabel)
        }

    /**
     * False when the class is a favorite or when the booking state is Disabled.
     */
    val bookable: Boolean get() = favorite.not() && bookingState != ClassDetailContract.ClassDetailAction.Disabled

    val isLoading: Boolean get() = bookingState == ClassDetailContract.ClassDetailAction.Loading

    // The error text the detail header shows while set.
    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }
    val isErrorVisible: Boolean get() = errorMessage != null
    val isStatusVisible: Boolean get() = !bookable

    /**
     * For Available with showCount, count serves both as the plural quantity and as the format
     * argument, so a count of 3 picks the plural form for 3 and inserts 3; a waitlisted booking
     * with no known position is shown as ordinal(0).
     */
    @get:Bindable
    val formattedLabel: ValidationMessage
        get() = when (val state = bookingState) {
            is ClassDetailContract.ClassDetailAction.Available -> if (state.showCount) {
                ValidationMessage.plural(R.plurals.spots_remaining, state.count, state.count)
            } else {
                ValidationMessage.Res(R.string.booking_confirmation_book_title)
            }
            is ClassDetailContract.ClassDetailAction.WaitlistAvailableAction -> {
                ValidationMessage.Res(R.string.class_is_full)
            }
            is ClassDetailContract.ClassDetailAction.Full -> {
                ValidationMessage.Res(R.string.class_is_full)
            }
            is ClassDetailContract.ClassDetailAction.BookedAction -> {
                ValidationMessage.Res(R.string.class_booked)
            }
            is ClassDetailContract.ClassDetailAction.CheckedIn -> {
                ValidationMessage.Res(R.string.at_the_class)
            }
            is ClassDetailContract.ClassDetailAction.WaitlistAction -> {
                ValidationMessage.res(R.string.on_the_waitlist, ordinal(waitlistCount ?: 0))
            }
            is ClassDetailContract.ClassDetailAction.Cancelled -> ValidationMessage.Res(
                R.string.booking_studio_cancelled
            )
            else -> ValidationMessage.EmptyMessage
        }

    /**
     * Cancelled and Available share the Book title, and the waitlisted title takes the raw
     * position number where the label above passes it through ordinal.
     */
    @get:Bindable
    val formattedButtonLabel: ValidationMessage
        get() = when (bookingState) {
            is ClassDetailContract.ClassDetailAction.Cancelled,
            is ClassDetailContract.ClassDetailAction.Available -> {
                ValidationMessage.Res(R.string.button_title_book)
            }
            is ClassDetailContract.ClassDetailAction.Full -> {
                ValidationMessage.Res(R.string.button_title_full)
            }
            is ClassDetailContract.ClassDetailAction.WaitlistAvailableAction -> {
                ValidationMessage.Res(R.string.button_title_join_waitlist)
            }
            is ClassDetailContract.ClassDetailAction.BookedAction -> {
                ValidationMessage.Res(R.string.button_title_booked)
            }
            is ClassDetailContract.ClassDetailAction.WaitlistAction -> {
                ValidationMessage.res(R.string.button_title_waitlisted, waitlistCount ?: 0)
            }
            is ClassDetailContract.ClassDetailAction.CheckedIn -> {
                ValidationMessage.Res(R.string.button_title_checked_in)
            }
            else -> ValidationMessage.EmptyMessage
        }

    /**
     * Only WaitlistAction switches to the alternate banner colour; the resource is resolved
     * through the context set by the fragment.
     */
    @get:Bindable
    val buttonColor: Int
        get() {
            val color = when (bookingState) {
                is ClassDetailContract.ClassDetailAction.WaitlistAction -> R.color.bottom_banner_color_alt
                else -> R.color.bottom_banner_color
            }
            return context.getColorCompat(color)
        }

    /**
     * False for CheckedIn, Loading, Disabled, Full and Cancelled; every other state, including
     * Available, WaitlistAvailableAction, BookedAction and WaitlistAction, leaves the button
     * enabled.
     */
    @get:Bindable
    val enabled: Boolean
        get() = bookingState != ClassDetailContract.ClassDetailAction.CheckedIn
                && bookingState != ClassDetailContract.ClassDetailAction.Loading
                && bookingState != ClassDetailContract.ClassDetailAction.Disabled
                && bookingState != ClassDetailContract.ClassDetailAction.Full
                && bookingState != ClassDetailContract.ClassDetailAction.Cancelled

    @get:Bindable
    val hasLocation: Boolean
        get() = location != null
}
