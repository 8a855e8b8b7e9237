package com.cyvator.logic

import android.location.Location
import com.cyvator.api.entities.EmptyEntity
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.api.entities.booking2.PaymentSourceResponse
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.core.booking.BookingTransitionTypes
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilterDto

/**
 * Sealed, so the compiler knows every subtype. A when used as an expression over a StateUpdate
 * must list each one or add an else branch, and adding a subtype here stops such exhaustive whens
 * from compiling until they handle it. The singleton objects carry no payload and match by
 * identity. The data classes compare by their properties, so two updates with equal payloads are
 * equal and share a hash code. The type argument of XpassFilterUpdate is erased at runtime, so a
 * type check can only be written as XpassFilterUpdate<*> and the model has to be cast to its
 * concrete LogicBase subtype. In PermissionChange, isGranted defaults to null, so a receiver must
 * treat null as a third case apart from true and false. NotificationSettingChange packs the
 * setting and its enabled flag into one Pair, read back as first and second.
 */
sealed class StateUpdate {

    /**
     * Represents a user request for the [Refreshable] to reset the data.
     */
    object RefreshRequest : StateUpdate()

    /**
     * Represents a user request for the [Refreshable] to reset the filters.
     */
    object ResetRequest : StateUpdate()

    /**
     * Represents a user request for the [Refreshable] to clear data after the logout.
     */
    object LogoutRequest : StateUpdate()

    /**
     * Represents a user request for the start
     */
    object StartRequest: StateUpdate()

    /**
     * Represents a user request for the stop
     */
    object StopRequest: StateUpdate()

    /**
     * Represents a user request for the pause
     */
    object PauseRequest: StateUpdate()

    /**
     * Represents a user request for the resume
     */
    object ResumeRequest: StateUpdate()

    /**
     * Represents a user request to clear existing data
     */
    object ClearRequest: StateUpdate()

    /**
     * Represents the update in the filter XPass.
     * @property model The payload that will be propagated to the [Refreshable].
     */
    data class XpassFilterUpdate<T : LogicBase>(val model: T) : StateUpdate()

    /**
     * Represents the change in notification settings.
     * @property data The changed setting and whether it is enabled.
     */
    data class NotificationSettingChange(val data : Pair<ReminderSetting, Boolean>): StateUpdate()

    /**
     * Represents the update in the booking filter.
     * @property filter The filter list that will be propagated to the [Refreshable] implementing component.
     */
    data class FilterUpdate(val filter: List<FilterDto>) : StateUpdate()

    /**
     * Represents the update after live booking
     * @property booking The updated booking.
     */
    data class BookingUpdate(val booking: Booking) : StateUpdate()

    /**
     * Represents the update after the booking update
     * @property booking The updated session booking.
     */
    data class SessionBookingUpdate(val booking: SessionBooking) : StateUpdate()

    /**
     * Represents the removal of booking from the list.
     * @property scheduleEntry The schedule entry of the removed booking.
     */
    data class RemoveBooking(val scheduleEntry: ScheduleEntry): StateUpdate()

    /**
     * Represents the removal of [SessionBooking]
     * @property booking The session booking that was removed.
     */
    data class RemoveSessionBooking(val booking: SessionBooking): StateUpdate()

    /**
     * Represents the change in user location
     * @property location Location of the user.
     */
    data class UserLocationChange(val location: Location): StateUpdate()

    /**
     * Represents the change in location settings
     * @property isLocationEnabled Represent whether the location services are enabled or not
     */
    data class LocationSettingChange(val isLocationEnabled: Boolean): StateUpdate()

    /**
     * Represents triggered geofences
     * @property data map which has geofenceId and transition type
     */
    data class GeofencesTriggered(val data: Map<String, BookingTransitionTypes.BookingTransitionType>): StateUpdate()

    /**
     * Represents permission changes. Payload includes the updated permission
     * @property permission The permission that was updated
     * @property isGranted If it was granted
     */
    data class PermissionChange(val permission: String, val isGranted: Boolean? = null) : StateUpdate()

    /**
     * Represents updates of billing details for logic.
     * @property payment The payload has the payment details.
     */
    data class BillingDetailsUpdate(val payment: PaymentSourceResponse) : StateUpdate()

    /**
     * Represents confirmation of package booking
     * @property purchase The purchase result
     */
    data class PackageBooked(val purchase: EmptyEntity): StateUpdate()

    /**
     * Represents the updated profile entry
     * @property profile The user profile data has been set.
     */
    data class ProfileUpdated(val profile: UserProfileEntity): StateUpdate()

    /**
     * Represents the studio state updates
     * @param selectedStudios The selected studios
     * @param title The title of the entry
     *
     */
    data class StudioFilterUpdate(val selectedStudios: List<String>, val title: String): StateUpdate()

    /**
     * Represents the state update when a user selects studio on map
     * @param studio The studio that was selected
     */
    data class MapStudioSelected(val studio: StudioFilterDto): StateUpdate()

    /**
     * Represents the video bookmark update event
     * @property video The video whose bookmark was updated
     */
    data class VideoBookmarkUpdate(val video: VideoDto) : StateUpdate()

    /**
     * Represents the update for video filter
     * @property options The options from filter screen that need to be applied
     */
    data class VideoFilterUpdates(val options: List<VideoFilterDto>): StateUpdate()

    /**
     * Represents the state update when banking options are set as default
     * @property payment The payment option that has been defaulted to selection
     */
    data class BankingSetAsDefault(val payment: PaymentSourceResponse) : StateUpdate()

}
