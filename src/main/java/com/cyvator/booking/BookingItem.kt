/*
 * Observable model for the booking screen's data binding. Every setter stores its value and then
 * notifies listeners with its BR id, so bound views refresh on assignment. The metrics flags
 * depend on each other, so the order of assignment matters.
 */
package com.cyvator.booking

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.cyclebar.BR

class BookingItem(
    private val onMetricsChecked: (Boolean) -> Unit
) : BaseObservable() {

    var showing = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showing)
        }

    var query: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.query)
        }

    var sortOrder: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sortOrder)
        }

    var location: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    var metricsChecked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.metricsChecked)
            // The callback runs after listeners are notified and receives the stored value, once
            // per assignment, even when the value is unchanged.
            onMetricsChecked(field)
        }

    var metricsAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.metricsAvailable)
        }

    @get:Bindable
    var metricsEnabled = false
        set(value) {
            // Enabling is gated by availability at the moment of assignment: with metricsAvailable
            // false, setting true stores false. A later change to metricsAvailable does not
            // recompute this field.
            field = value && metricsAvailable
            notifyPropertyChanged(BR.metricsEnabled)
        }


}
