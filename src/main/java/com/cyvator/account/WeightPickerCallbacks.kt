/*
 * Callbacks for a weight number picker: value changes, positive and negative buttons, and
 * dismissal.
 */
package com.cyvator.account

import android.widget.NumberPicker
import com.cyvator.home.callbacks.MilestoneListener

interface WeightPickerCallbacks :
    NumberPicker.OnValueChangeListener,
    MilestoneListener {
    fun onPositiveClicked()
    fun onNegativeClicked()
    fun onDismissed()
}
