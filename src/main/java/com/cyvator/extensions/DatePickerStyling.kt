/*
 * Restyles a DatePickerFragmentDialog and turns its date callback into a Joda LocalDate. Each
 * observer class holds the dialog and a context. On every ON_RESUME of the lifecycle it observes,
 * it tints the OK button and hides the cancel button. The bodies are identical; the classes differ
 * only in the constructor values they take. DatePickerDateListener sits between the dialog's
 * OnDateSetListener and a Kotlin lambda, so callers get a single date value.
 */
package com.cyvator.extensions

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.cyvator.cyclebar.R
import org.joda.time.DateTime
import org.joda.time.LocalDate

class DatePickerStyling {

    class DatePickerObserver(
        private val dialog: DatePickerFragmentDialog,
        private val context: Context,
        private val dateTime: DateTime,
        private val otherDateTime: DateTime?
    ) : LifecycleObserver {
      /**
       * Runs on each resume, so the styling is applied again every time. dialog.view must already
       * exist by then, or the non-null assertion throws.
       */
      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      fun setUiChanges() {
        //Remove Cancel button
        val view = dialog.view!!
        // The colour comes from a colour state list, so the OK text can follow the button's
        // pressed or disabled state.
        view.findViewById<Button>(R.id.amdp_ok).setTextColor(context.getColorStateListCompat(R.color.secondary_button_text_color))
        view.findViewById<Button>(R.id.amdp_cancel).visibility = View.GONE
      }
    }

  class DatePickerObserver2(
    private val dialog: DatePickerFragmentDialog,
    private val context: Context,
    private val dateTime: DateTime,
    private val otherDateTime: DateTime
  ) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setUiChanges() {
      //Remove Cancel button
      val view = dialog.view!!
      view.findViewById<Button>(R.id.amdp_ok).setTextColor(context.getColorStateListCompat(R.color.secondary_button_text_color))
      view.findViewById<Button>(R.id.amdp_cancel).visibility = View.GONE
    }
  }

  class DatePickerObserver3(
    private val dialog: DatePickerFragmentDialog,
    private val context: Context
  ) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setUiChanges() {
      //Remove Cancel button
      val view = dialog.view!!
      view.findViewById<Button>(R.id.amdp_ok).setTextColor(context.getColorStateListCompat(R.color.secondary_button_text_color))
      view.findViewById<Button>(R.id.amdp_cancel).visibility = View.GONE
    }
  }

  class DatePickerObserver4(
    private val dialog: DatePickerFragmentDialog,
    private val context: Context
  ) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setUiChanges() {
      //Remove Cancel button
      val view = dialog.view!!
      view.findViewById<Button>(R.id.amdp_ok).setTextColor(context.getColorStateListCompat(R.color.secondary_button_text_color))
      view.findViewById<Button>(R.id.amdp_cancel).visibility = View.GONE
    }
  }


  /**
   * Wraps a lambda so callers receive one LocalDate instead of three separate integers.
   */
  class DatePickerDateListener(private val callback: (date: LocalDate) -> Unit) : DatePickerFragmentDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerFragmentDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
      // The picker reports a zero-based month, so 0 becomes Joda month 1. Today's date is only a
      // base: its year, month and day are all replaced.
      val selectedDate = LocalDate.now()
        .withYear(year)
        .withMonthOfYear(monthOfYear + 1)
        .withDayOfMonth(dayOfMonth)

      callback(selectedDate)
    }
  }

}
