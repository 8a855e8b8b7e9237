/*
 * Runs a spot-selection screen on a view-state and event contract. onViewReady binds seatState and
 * this fragment into the layout, wires seat taps and zoom changes, then emits a Load event built
 * from the navigation args. The view model replies with view states, which onViewStateUpdate
 * copies onto seatState and the spots view, including a footer built by buildSpotMessage. The
 * booking callbacks emit Reserve, ToggleFavorite or a fresh Load, and a CloseScreenWithResults
 * action opens the post-booking dialog and then dismisses.
 */
package com.cyvator.booking

import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.binding2.SpotsZoomBinding
import com.cyvator.booking.statusmaps.ClassInfoViewModel
import com.cyvator.booking.classmaps.getRemainingSpotsText
import com.cyvator.booking.classmaps.toSummary
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.core.booking.SpotSelectionContract
import com.cyvator.core.booking.entities.getSelectedSeatLabelOrDefault
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.PostBookingDialog
import com.cyvator.cyclebar.R

/**
 * The view model comes from the injected factory, and the fragment acts as the layout's
 * BookingCallbacks.
 */
class SpotSelectionFragment(
    viewModelFactory: ViewModelFactory<SpotSelectionContract.ViewModel>
) : MvpFragment<SpotSelectionContract.ViewState, SpotSelectionContract.Event>(),
    BookingCallbacks {

    private val args: SpotSelectionFragmentArgs by navArgs()

    override val binding: SpotsZoomBinding by FragmentBindingDelegate<SpotsZoomBinding>(R.layout.fragment_spot_selection)

    private val seatState = ClassInfoViewModel()

    override val viewModel: SpotSelectionContract.ViewModel by viewModels { viewModelFactory }

    override fun onViewReady() {
        binding.setBooking(seatState)
        binding.setBookingInfo(this)
        // Spots start out available only when the zoom is exactly 1F. The zoom action below sets
        // them back to available once the zoom returns to 1F.
        seatState.isAvailable = binding.zoomLayout.zoom == 1F
        binding.spotsView.onSeatSelectedAction = {
            emitViewEvent(SpotSelectionContract.Event.SeatSelected(it))
        }
        // Zoom values below 1F match neither branch, so they leave the availability flag
        // unchanged.
        binding.zoomLayout.onZoomUpdateAction = { animator, zoomOffset ->
            if (animator.zoom > 1F) {
                seatState.isAvailable = false
            } else if (animator.zoom == 1F) {
                seatState.isAvailable = true
            }
        }
        // Loading starts only after both listeners are attached.
        emitViewEvent(SpotSelectionContract.Event.Load(args.classId, args.data))
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> {
                // The cast checks only that data is a Pair, because the element types are erased,
                // so a wrong element type fails when eventId or booking is first used as such.
                val (eventId, booking) = action.data as Pair<String, Booking>
                PostBookingDialog.newInstance(
                    booking.toSummary(eventId),
                    requireFragmentManager()
                )
                onDismiss()
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewStateUpdate(state: SpotSelectionContract.ViewState) {
        binding.apply {
            with(state.spot) {
                this?.run {
                    // Joins the formatted start date and the start time with a comma and a space.
                    val time = classDetails.startsAt.format("E MMM dd") + ", " + classDetails.startTime
                    seatState.dateText = time
                    seatState.location = classDetails.studio.name + " - " + room.name
                    this.isUpdatingBooking.let {
                        // Falls back to an empty subtitle when there is no booked seat.
                        seatState.subtitle = this.bookedSeatId ?: ""
                        seatState.isVisible = isUpdatingBooking
                    }
                }
            }

            seatState.isFull = state.isReserving
            seatState.isLoaded = state.isLoading
            seatState.isRefreshing = state.hasError

            // This is also true when both IDs are null, so a screen with no selection and no
            // booking sets isHighlighted to false.
            val highlight = state.selectedSeatId == state.spot?.bookedSeatId

            seatState.isHighlighted = !highlight
            seatState.title = "@ " + state.studioName


            // A null selection skips the call, so the spots view keeps whatever seat it last
            // showed.
            state
                .selectedSeatId
                ?.run {
                    spotsView.setSelectedSeat(this)
                }

            state
                .spot
                ?.room
                ?.run {
                    spotsView.room = this
                    seatState.styledText =
                        getRemainingSpotsText(
                            resources,
                            requireContext()
                        )
                }

            state.spot?.room?.run {
                // Looks up a display label only when a favourite seat exists, otherwise the
                // message falls back to the raw favourite ID.
                val selectedSeatDisplayed = favoriteSeatId?.run {
                    state.spot?.getSelectedSeatLabelOrDefault(this)
                }
                val message = buildSpotMessage(
                    favoriteSeatId,
                    selectedSeatDisplayed,
                    state.selectedSeatId,
                    state.spot?.bookedSeatId,
                    isSeatAvailable(favoriteSeatId)
                )

                seatState.footer =
                    message

                // True only while some seat is selected and it is not the favourite.
                seatState.isCancelled = state.selectedSeatId != null && favoriteSeatId != state.selectedSeatId
            }
        }
    }

    // Footer text about the favourite spot; null when none of the cases applies.
    private fun buildSpotMessage(
        defaultSeat: String?,
        selectedSeatDisplayed: String?,
        selectedSeat: String?,
        bookingId: String?,
        available: Boolean
    ): String? {
        // For example, with favourite "A3" and selection "A3", the result is "booked" if a booking
        // ID exists and "selected" with the label otherwise. With no selection and an unavailable
        // favourite, it is "taken". With selection "B1", the result is null.
        val alreadyBooked = bookingId != null
        val isSelected = defaultSeat != null && selectedSeat == defaultSeat
        val favoriteSeat = selectedSeatDisplayed ?: defaultSeat
        return when {
            isSelected && alreadyBooked -> {
                getString(R.string.spot_selection_favorite_spot_booked)
            }
            isSelected -> {
                getString(R.string.spot_selection_favorite_spot_selected, favoriteSeat)
            }
            // The "taken" message applies only before the user has picked any seat.
            selectedSeat == null && defaultSeat != null && !available -> {
                getString(R.string.spot_selection_favorite_spot_taken)
            }
            else -> {
                null
            }
        }
    }

    override fun onConfirm() {
        emitViewEvent(SpotSelectionContract.Event.Reserve)
    }

    override fun onBookingSuccess() {
        emitViewEvent(SpotSelectionContract.Event.ToggleFavorite)
    }

    override fun onBookingCancelled() {
        // Reloads with the same navigation args, discarding the pending state.
        emitViewEvent(SpotSelectionContract.Event.Load(args.classId, args.data))
    }
}
