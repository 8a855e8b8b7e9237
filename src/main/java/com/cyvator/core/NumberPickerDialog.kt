/*
 * Dialog that shows a NumberPicker limited to the minimum and maximum stored in its arguments,
 * with a title and positive button taken from string resource ids. Pressing the button reports a
 * changed value to the listener and then dismisses. Closing the dialog any other way reports
 * nothing. Callers use show(), which packs the arguments and attaches the listener.
 */
package com.cyvator.core

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.NumberPicker.OnValueChangeListener
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class NumberPickerDialog : DialogFragment() {

  /**
   * When the field is null, as after recreation, the target fragment is used if it implements the
   * listener; a listener that is not a fragment is lost then.
   */
  var valueChangeListener: OnValueChangeListener? = null
    get() = field ?: targetFragment as? OnValueChangeListener

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val picker = NumberPicker(context)
    val args = requireArguments()
    picker.minValue = args.getInt(MIN_KEY)
    picker.maxValue = args.getInt(MAX_KEY)
    val currentValue = args.getInt(CURRENT_KEY)
    val min = picker.minValue
    val max = picker.maxValue
    // For example, min 1, max 10, current 4 preselects 4. With current 15 the picker keeps its own
    // value, so pressing the button without touching it reports a change from 15.
    if (min <= currentValue && max >= currentValue) {
      picker.value = currentValue
    }
    val builder = AlertDialog.Builder(requireActivity()).apply {
      setTitle(getString(args.getInt(TITLE_KEY)))
      setPositiveButton(getString(args.getInt(POSITIVE_ACTION_KEY))) { _, _ ->
        if (currentValue != picker.value) {
          valueChangeListener?.apply {
            onValueChange(picker, currentValue, picker.value)
          }
        }
        dismiss()
      }
    }
    builder.setView(picker)
    return builder.create()
  }

  companion object {

    private const val MIN_KEY = "key_min"
    private const val MAX_KEY = "key_max"
    private const val TITLE_KEY = "key_title"
    private const val CURRENT_KEY = "key_current"
    private const val POSITIVE_ACTION_KEY = "key_positive_action"

    /**
     * title and positiveAction are string resource ids, resolved with getString when the dialog is
     * built.
     */
    fun show(
        minValue: Int,
        maxValue: Int,
        currentValue: Int,
        title: Int,
        positiveAction: Int,
        listener: OnValueChangeListener,
        fragmentManager: FragmentManager) {
      NumberPickerDialog().apply {
        arguments = Bundle().apply {
          putInt(MAX_KEY, maxValue)
          putInt(MIN_KEY, minValue)
          putInt(CURRENT_KEY, currentValue)
          putInt(TITLE_KEY, title)
          putInt(POSITIVE_ACTION_KEY, positiveAction)
        }
        // The listener is held on the instance, not in arguments; a listening fragment is also
        // the target, so the dialog recreated after a rotation finds it again.
        valueChangeListener = listener
        setTargetFragment(listener as? Fragment, 0)
        // Shown under the fixed tag "NumberPickerDialog".
        show(fragmentManager, "NumberPickerDialog")
      }
    }
  }
}
