/*
 * Shows a booking confirmation and offers to add the class to the device calendar.
 * requestCalendarPermission asks for READ_CALENDAR and launches the add-to-calendar flow. When
 * permission is granted, it also records the newest calendar event id. On the next resume,
 * onResume compares the newest id with the recorded one to judge whether an event was added.
 * onDismissed then shows an added-to-calendar confirmation if so and closes this dialog; the
 * booking travels in the arguments Bundle under BOOKING_KEY.
 */
package com.cyvator.core

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cyvator.booking.classmaps.launchAddToCalendarEvent
import com.cyvator.booking.wrappers.BookingSummaryData
import com.cyvator.core.booking.wrappers.toCalendarEventDetails
import com.cyvator.cyclebar.R
import com.cyvator.binding2.DialogPostBookingBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog
import io.reactivex.disposables.Disposable
import timber.log.Timber

class PostBookingDialog : DialogFragment(), BookingDialogListener {
    /**
     * Set from the permission result; onResume queries the calendar only when this is true.
     */
    private var permissionGranted: Boolean = false
    /**
     * Set once the calendar flow has been launched, so the next onResume closes the dialog.
     */
    private var bookingAdded = false
    private var permissionDisposable: Disposable? = null
    /**
     * Newest event id seen before returning from the calendar flow. If getLatestEventId returns
     * null it stays Long.MIN_VALUE, so any later non-null id counts as a change.
     */
    private var calendarEventId: Long = Long.MIN_VALUE
    private var calendarChanged = false
    private val binding by FragmentBindingDelegate<DialogPostBookingBinding>(R.layout.dialog_post_booking)

    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog = AppDialog(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val booking = requireNotNull(requireArguments().getParcelable<BookingSummaryData>(BOOKING_KEY))
            // Four format arguments: the spot or seat phrase (empty when
            // show_spot_on_booking_confirmation is false), the class name, the start date as E MMM
            // dd, and the start-end time range.
            title = getString(
                R.string.body_booking_confirmation,
                if (resources.getBoolean(R.bool.show_spot_on_booking_confirmation)) {
                    // A booking with a spot names it; without one, the generic seat phrase is
                    // used.
                    booking.spot?.let {
                        getString(R.string.body_booking_confirmation_part_spot, it)
                    } ?: getString(R.string.body_booking_confirmation_part_seat)
                } else {
                    ""
                },

                booking.classDetails.name,
                booking.classDetails.startsAt.format("E MMM dd"),
                "${booking.classDetails.startTime} - ${booking.classDetails.endTime}"
            )
            presenter = this@PostBookingDialog
        }
    }

    override fun onDismissed() {
        // The confirmation is shown through the fragment manager before this dialog dismisses
        // itself.
        if (calendarChanged) {
            ConfirmationDialog.newInstance(
                getString(R.string.title_added_to_calendar),
                getString(R.string.body_added_to_calendar),
                getString(R.string.done),
                requireFragmentManager()
            )
        }

        dismiss()
    }

    override fun requestCalendarPermission() {
        permissionDisposable = RxPermissions(this)
            .request(Manifest.permission.READ_CALENDAR)
            .subscribe(
                { grantResult ->
                    permissionGranted = grantResult
                    // The calendar flow is launched whatever the result. When permission is
                    // denied, onDismissed follows at once with calendarChanged still false.
                    bookClass()

                    if (permissionGranted) {
                        // The baseline id is taken right after launching the flow, for onResume to
                        // compare against.
                        getLatestEventId(requireActivity())?.let {
                            calendarEventId = it
                        }
                    } else {
                        onDismissed()
                    }
                },
                Timber::e
            )
    }

    private fun bookClass() {
        requireNotNull(requireArguments().getParcelable<BookingSummaryData>(BOOKING_KEY))
            .run {
                // Called with this fragment as receiver, passing the class details converted to
                // calendar event details.
                this@PostBookingDialog.launchAddToCalendarEvent(classDetails.toCalendarEventDetails())
            }

        bookingAdded = true
    }

    override fun onResume() {
        super.onResume()

        if (permissionGranted) {
            getLatestEventId(requireActivity())?.let {
                // Example: a baseline of 120 and a newest id of 121 sets calendarChanged to true;
                // a newest id still at 120 leaves it false.
                calendarChanged = calendarEventId != it
            }
        }

        // calendarChanged is updated above before onDismissed reads it, so this order matters.
        if (bookingAdded) {
            onDismissed()
        }
    }

    override fun onDestroyView() {
        // Disposing stops a late permission result from calling bookClass or onDismissed after the
        // view is gone.
        permissionDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val BOOKING_KEY = "booking"

        fun newInstance(booking: BookingSummaryData, fragmentManager: FragmentManager) =
            PostBookingDialog().apply {
                arguments = Bundle().apply { putParcelable(BOOKING_KEY, booking) }
                show(fragmentManager, "dialog_confirmation")
            }
    }
}
