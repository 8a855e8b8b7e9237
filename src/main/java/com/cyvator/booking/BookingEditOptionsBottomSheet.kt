/*
 * Bottom sheet that offers actions on an existing booking: change spot, cancel the booking or add
 * it to the calendar. newInstance puts the options and the referrer into the fragment arguments
 * and shows the sheet. setupDialog inflates the layout, binds the options and registers this class
 * as the click handler. onClick uses the options stored there to navigate or start a calendar
 * event, then dismisses.
 */
package com.cyvator.booking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvator.ScreenDirections
import com.cyvator.binding2.BookingEditBindingBase
import com.cyvator.booking.classmaps.launchAddToCalendarEvent
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.cyclebar.R

class BookingEditOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
  /**
   * Set in setupDialog from the arguments. If it stays null, onClick skips every action and only
   * dismisses.
   */
  private var editOptions: BookingEditOptionsDto? = null

  override fun setupDialog(dialog: Dialog, style: Int) {
    val binding = DataBindingUtil.bind<BookingEditBindingBase>(View.inflate(requireContext(),
        R.layout.bottomsheet_booking_options, null))
    // bind can return null. Each use of it is null-guarded, so without a binding the dialog gets
    // no content and no click handling.
    binding?.setOnClickListener(this)
    val contentView = binding?.root
    if (contentView != null) {
      dialog.setContentView(contentView)
    }
    editOptions = requireArguments().getParcelable(KEY_BOOKING_EDIT_OPTIONS)
    binding?.setOptions(editOptions)
  }

  override fun onClick(v: View) {
    editOptions?.apply {
      when (v.id) {
        R.id.edit_spot  -> {
          findNavController().navigate(ScreenDirections.toSpotSelection(
              classId = classIdentifier
          ))
        }
        R.id.cancel_booking       -> {
          // Cancelling goes through the booking confirmation screen. The referrer falls back to an
          // empty string when the argument is absent.
          val bookingRequestParams = this.toBookingParams(true)
          val referrer = requireArguments().getString(KEY_BOOKING_REFERRER, "")
          findNavController().navigate(
              ScreenDirections.toBookingConfirmation(
                  bookingRequestParams = bookingRequestParams,
                  referringScreen = referrer
              )
          )
        }
        R.id.add_to_calendar      -> {
          // The qualified this is needed because inside apply, this is the options object, while
          // the calendar helper is called on the fragment.
          this@BookingEditOptionsBottomSheet.launchAddToCalendarEvent(calendarEventDetails)
        }
      }
    }

    // Runs after every click, including unmatched ids and null options.
    dismiss()
  }

  companion object {
    fun newInstance(data: BookingEditOptionsDto, referrer: String, fragmentManager: FragmentManager) {
      val bottomSheet = BookingEditOptionsBottomSheet().apply {
        arguments = Bundle().apply {
          putParcelable(KEY_BOOKING_EDIT_OPTIONS, data)
          putString(KEY_BOOKING_REFERRER, referrer)
        }
      }

      // Nothing is returned: the sheet is shown at once under this tag.
      bottomSheet.show(fragmentManager, "booking_edit_bottom_sheet")
    }

    /**
     * These keys are shared by newInstance and by the reads in setupDialog and onClick, so
     * renaming one side breaks the lookup.
     */
    private const val KEY_BOOKING_EDIT_OPTIONS = "data"
    private const val KEY_BOOKING_REFERRER = "referrer"
  }
}
