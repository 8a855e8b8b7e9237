/*
 * Declares the spot selection contract: load a room either from a given spot or a booking id, pick
 * a seat, reserve, and toggle the favourite. The state tracks loading, error and reserving flags
 * alongside the spot and chosen seat.
 */
package com.cyvator.core.booking

import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface SpotSelectionContract {

    sealed class Event {
        /**
         * Either the spot to show is passed, or the id of the booking whose room is fetched.
         */
        data class Load(val bookingId: String?, val spot: SpotSelectionDto?) : Event()
        /**
         * The chosen seat id is stored in selectedSeatId, separately from spot.
         */
        data class SeatSelected(val seatId: String) : Event()
        object Reserve : Event()
        object ToggleFavorite : Event()
    }

    /**
     * The ViewModel starts with every default, including isLoading = false, so a Load event has to
     * set the flag itself.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val spot: SpotSelectionDto? = null,
        val selectedSeatId: String? = null,
        val studioName: String? = null,
        val isReserving: Boolean = false
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Event>(
        initialState = ViewState(),
        schedulersProvider = schedulersProvider
    )
}
