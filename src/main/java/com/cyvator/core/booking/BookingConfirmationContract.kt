package com.cyvator.core.booking

import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.schedulers.SchedulersProvider

interface BookingConfirmationContract {

    sealed class Event {
        /** source names the screen the booking started from, for analytics. */
        data class Start(val params: BookingRequestParams, val source: String) : Event()
        /** The tray's button: carry out the action it offers. */
        data class ActionClicked(val action: Action) : Event()
        /** Show the user's results on the leaderboard, or not. */
        data class MetricsChecked(val checked: Boolean) : Event()
        object Refresh : Event()
    }

    /**
     * What the tray offers the user, worked out from the class and the user's booking of it.
     */
    sealed class Action {
        object None : Action()
        /** Book; with a room the user picks a spot first. */
        data class SpotSelection(val spotOpen: Boolean, val bookingInfo: ScheduleEntry, val spot: Room?) : Action()
        /** A waitlisted user may take a freed spot. */
        data class WaitlistSpotSelection(
            val spotOpen: Boolean,
            val cancelBooking: String,
            val bookingInfo: ScheduleEntry,
            val spot: Room?
        ) : Action()
        /** The user needs a package (credits) first. */
        data class CreditsScreen(val params: PackagesScreenParams) : Action()
        data class CallStudio(val phoneNumber: String?) : Action()
        /** The health check has to be confirmed again. */
        object Stale : Action()
        object HealthCheckAcknowledged : Action()
        /** A booked class: cancel it, with or without the late-cancel penalty. */
        data class BookedInfo(val cancellationReason: String, val isFutureTime: Boolean, val updateAllowed: Int) : Action()
        /** A booked private session. */
        data class Booked(val cancellationReason: String, val isFutureTime: Boolean, val updateAllowed: Int) : Action()
        /** A late cancel the server refused: cancel anyway, with the penalty. */
        data class Retry(val cancellationReason: String) : Action()
        /** The class is full: join its waitlist. */
        object Review : Action()
        /** Leave the waitlist. */
        data class Waitlist(val cancelReason: String) : Action()
        data class Rebook(val params: BookingRequestParams) : Action()
        data class BookingError(val message: String) : Action()
        /** Too late to book. */
        object Reschedule : Action()
        object ClassFull : Action()
    }

    data class ViewState(
        val bookingInfo: Booking? = null,
        val action: Action = Action.None,
        val isLoading: Boolean = false,
        val error: String? = null,
        val canUpdateClasses: Boolean = false,
        val isCreditsEnabled: Boolean = false,
        val isNotificationEnabled: Boolean = false,
        val scheduleEntry: ScheduleEntry? = null,
        val selectedClass: SessionClassDto? = null
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Event>(
        initialState = ViewState(isLoading = true),
        schedulersProvider = schedulersProvider
    )
}
