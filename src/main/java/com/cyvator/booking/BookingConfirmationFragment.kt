/*
 * Drives a booking confirmation screen that shows a title, a subtitle and a button label chosen
 * from the current booking action, and sends the user's choices back to the view model as events.
 * On view setup the fragment binds a shared BookingItem holder and emits a Start event built from
 * its navigation arguments. Each state update then either marks the holder as loading, shows an
 * error, restarts after a health check, or fills the holder's texts through applyActionContent.
 * Navigation actions from the view model close the screen, open a follow-up dialog, dial a studio
 * or move to another destination.
 */
package com.cyvator.booking

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.binding2.BookingSwitchBinding as FragmentBookingConfirmationBinding
import com.cyvator.booking.classmaps.toSummary
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.booking.BookingConfirmationContract
import com.cyvator.core.booking.BookingConfirmationContract.Action
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.cyclebar.R
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.logic.preferences.FitnessWarning
import com.cyvator.ScreenDirections
import com.cyvator.viewbinding.FragmentBindingDelegate

/**
 * The view model factory arrives through the constructor, so the system can only recreate this
 * fragment through a FragmentFactory that supplies it.
 */
internal class BookingConfirmationFragment(viewModelFactory: ViewModelFactory<BookingConfirmationContract.ViewModel>) :
    MvpFragment<BookingConfirmationContract.ViewState, BookingConfirmationContract.Event>(),
    FilterDismissListener {

    /**
     * Read only in showNoticeIfNeeded; reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceStore: AppPreferences

    /**
     * Created lazily on first access from the factory passed to the constructor.
     */
    override val viewModel by viewModels<BookingConfirmationContract.ViewModel> { viewModelFactory }
    override val binding: FragmentBookingConfirmationBinding by FragmentBindingDelegate(R.layout.fragment_booking_confirmation)

    /**
     * Single mutable holder handed to the binding in onViewReady; every state update writes into
     * it instead of touching views directly. Its checkbox callback is routed to onMetricsChecked,
     * which turns each toggle into a MetricsChecked event.
     */
    private val confirmationView = BookingItem(::onMetricsChecked)
    private val navArgs: BookingConfirmationFragmentArgs by navArgs()

    /**
     * Binding must be wired before Start is emitted so the first state written into
     * confirmationView is already attached to the layout.
     */
    override fun onViewReady() {
        binding.setBookingDetails(this)
        binding.setBookingListener(confirmationView)
        emitViewEvent(BookingConfirmationContract.Event.Start(navArgs.bookingRequestParams, navArgs.referringScreen))
    }

    private fun onMetricsChecked(checked: Boolean) {
        emitViewEvent(BookingConfirmationContract.Event.MetricsChecked(checked))
    }

    /**
     * Branch order sets the priority: a state that is loading and also carries an error only marks
     * the holder as showing, and the error is not rendered until a later state has isLoading
     * false.
     */
    override fun onViewStateUpdate(state: BookingConfirmationContract.ViewState) {
        when {
            state.isLoading -> {
                confirmationView.showing = true
            }
            state.error != null -> {
                showError(state.error)
            }
            // Compared with ==, so this branch fires only when the action equals
            // Action.HealthCheckAcknowledged; it re-sends the same Start event that onViewReady
            // built from the navigation arguments.
            state.action == Action.HealthCheckAcknowledged -> {
                // Request the initial content again
                emitViewEvent(BookingConfirmationContract.Event.Start(navArgs.bookingRequestParams, navArgs.referringScreen))
            }
            else -> {
                // Both metrics fields are written before applyActionContent runs; that method then
                // decides metricsEnabled per action, so availability and checked state come from
                // the state while enablement comes from the action.
                confirmationView.metricsAvailable = state.scheduleEntry != null
                confirmationView.metricsChecked = state.isNotificationEnabled
                applyActionContent(state.action, state.canUpdateClasses)
            }
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> {
                // The cast throws ClassCastException if the view model sends this action with data
                // that is not a Booking.
                val booking = action.data as Booking
                val summary = booking.toSummary()
                // The dialog gets parentFragmentManager rather than this fragment's child manager,
                // because onDismiss runs right after.
                PostBookingDialog.newInstance(summary, parentFragmentManager)
                // The fitness notice is only considered when the booking has a location; the
                // screen is dismissed after both dialogs have been requested.
                booking.location?.let { showNoticeIfNeeded(it) }
                onDismiss()
            }
            is NavigationAction.CloseScreen -> onDismiss()
            is NavigationAction.DisplayScreen -> {
                // Screen names are matched as exact strings, and each data payload is cast to the
                // type its destination expects; unknown names fall back to the base class
                // handling. For call_studio a null payload is ignored, so no dialer opens.
                when (action.screenName) {
                    "spot_selection" -> navigateToSpotSelection(action.data as SpotSelectionDto)
                    "call_studio" -> action.data?.let { dialPhone(it as String) }
                    "credit_screen" -> navigateToCredits(action.data as PackagesScreenParams)
                    "studio_switch" -> navigateToStudioSwitch(action.data as StudioSwitchDto)
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Reads the action from the view model's current state at the moment of dismissal and sends it
     * as a click, so the same action the screen is showing is repeated.
     */
    override fun onFilterDismissed() {
        emitViewEvent(BookingConfirmationContract.Event.ActionClicked(viewModel.state.action))
    }

    /**
     * Sets showing false and replaces all three texts, but leaves the metrics fields as the last
     * state left them.
     */
    private fun showError(message: String) {
        confirmationView.apply {
            showing = false
            query = getString(R.string.error)
            location = message
            sortOrder = getString(R.string.dismiss)
        }
    }

    /**
     * Requires both the laFitness flag and a non-null warning; the once-per-studio check is only
     * made when warning text exists.
     */
    private fun showNoticeIfNeeded(studio: Studio) {
        if (!studio.laFitness) return

        studio.laFitnessWarning?.let {
            // The notice is shown only once per studio
            if (preferenceStore.isActionFlagSet(studio.id, FitnessWarning.BOOK)) return

            WarningDialogFragment.show(it, parentFragmentManager)
            // The flag is stored right after the dialog is requested, keyed by studio id and
            // FitnessWarning.BOOK, so later bookings at that studio skip the notice even if this
            // one was dismissed unread.
            preferenceStore.setActionFlag(studio.id, FitnessWarning.BOOK)
        }
    }

    private fun navigateToSpotSelection(dto: SpotSelectionDto) {
        // Close this screen first, then navigate, so the confirmation is not left behind the spot
        // selection screen (closing after would pop the new screen).
        onDismiss()
        findNavController().navigate(ScreenDirections.toSpotSelection(dto))
    }

    private fun navigateToCredits(params: PackagesScreenParams) {
        // Dismissed before navigating for the same reason as spot selection.
        onDismiss()
        findNavController().navigate(ScreenDirections.toPackages(params))
    }

    /**
     * Unlike the other destinations this one does not dismiss first, so the confirmation stays
     * below the studio switch screen.
     */
    private fun navigateToStudioSwitch(dto: StudioSwitchDto) {
        findNavController().navigate(StudioSwitchDirections.actionDisplayStudioSwitch(dto))
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; for number
     * 123 the data URI is tel:123.
     */
    private fun dialPhone(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(String.format("tel:%s", number))
        })
    }

    /**
     * Resets showing and metricsEnabled first, so any branch that does not set metricsEnabled
     * leaves the metrics control disabled; only SpotSelection, Rebook, WaitlistSpotSelection and
     * Review turn it on. The avoidFilters argument carries the state's canUpdateClasses value.
     */
    private fun applyActionContent(actionType: Action, avoidFilters: Boolean) {
        confirmationView.showing = false
        confirmationView.metricsEnabled = false

        when (actionType) {
            is Action.SpotSelection, is Action.Rebook -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_book_title)
                    location = getString(R.string.booking_confirmation_book_subtitle)
                    // The spot button label is used only for a SpotSelection with spotOpen true; a
                    // Rebook, or a SpotSelection with spotOpen false, gets the confirm label.
                    sortOrder = getString(when {
                        actionType is Action.SpotSelection && actionType.spotOpen -> R.string.booking_confirmation_book_spot_button
                        else -> R.string.booking_confirmation_book_confirm_button
                    })

                    metricsEnabled = true
                }
            }
            is Action.WaitlistSpotSelection -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_book_title)
                    location = getString(R.string.booking_confirmation_book_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_book_confirm_button)

                    metricsEnabled = true
                }
            }
            is Action.BookedInfo -> {
                // Three subtitles for cancelling: when canUpdateClasses is false the generic
                // penalty text is formatted with updateAllowed; otherwise a booking not in the
                // future gets the penalty text and a future one the plain cancel text. Example:
                // canUpdateClasses true and isFutureTime false selects
                // booking_confirmation_cancel_penalty_subtitle.
                when {
                    !avoidFilters -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_penalty_generic_subtitle,
                                actionType.updateAllowed)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                    !actionType.isFutureTime -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_penalty_subtitle)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                    else -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_subtitle)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                }
            }
            is Action.Review -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_waitlist_title)
                    location = getString(R.string.booking_confirmation_waitlist_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_waitlist_button)

                    metricsEnabled = true
                }
            }
            is Action.ClassFull -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_full_title)
                    location = getString(R.string.booking_confirmation_full_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_full_button)

                    metricsEnabled = false
                }
            }
            is Action.Stale, is Action.HealthCheckAcknowledged -> {
                confirmationView.apply {
                    query = getString(R.string.booking_health_check_title)
                    location = getString(R.string.booking_health_check_subtitle)
                    sortOrder = getString(R.string.booking_health_check_confirm_button)
                }
            }
            is Action.CreditsScreen -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_purchase_title)
                    location = getString(R.string.booking_confirmation_purchase_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_purchase_button)
                }
            }
            is Action.CallStudio -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_purchase_title)
                    location = getString(R.string.booking_confirmation_call_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_call_button)
                }
            }
            is Action.Booked -> {
                // Same three-way subtitle choice as BookedInfo, using this action's own
                // updateAllowed and isFutureTime values.
                when {
                    !avoidFilters -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_penalty_generic_subtitle,
                                actionType.updateAllowed)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                    !actionType.isFutureTime -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_penalty_subtitle)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                    else -> {
                        confirmationView.apply {
                            query = getString(R.string.booking_confirmation_cancel_title)
                            location = getString(R.string.booking_confirmation_cancel_subtitle)
                            sortOrder = getString(R.string.booking_confirmation_cancel_button)
                        }
                    }
                }
            }
            is Action.Retry -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_cancel_title)
                    location = getString(R.string.booking_confirmation_force_cancel_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_cancel_button)
                }
            }
            is Action.Waitlist -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_leave_waitlist_title)
                    location = getString(R.string.booking_confirmation_leave_waitlist_subtitle)
                    sortOrder = getString(R.string.booking_confirmation_leave_waitlist_button)
                }
            }
            is Action.None -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_generic_error_title)
                    location = getString(R.string.booking_confirmation_generic_error)
                    sortOrder = getString(R.string.dismiss)
                }
            }
            is Action.BookingError -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_generic_error_title)
                    // The subtitle is the action's message shown as given, not a string resource.
                    location = actionType.message
                    sortOrder = getString(R.string.dismiss)
                }
            }
            is Action.Reschedule -> {
                confirmationView.apply {
                    query = getString(R.string.booking_confirmation_generic_error_title)
                    location = getString(R.string.booking_confirmation_late_error)
                    sortOrder = getString(R.string.dismiss)
                }
            }
        }
    }
}
