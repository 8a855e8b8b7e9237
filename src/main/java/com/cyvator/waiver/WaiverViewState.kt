/*
 * Holds the waiver screen's display state as observable properties for data binding. Each setter
 * stores its value, then notifies its own BR id plus the ids of the derived properties. isGone and
 * canSubmit have no backing field; they are recomputed from isVisible, isChecked and isSubmitting
 * each time they are read after a notification.
 */
package com.cyvator.waiver

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.cyclebar.BR

/**
 * Bindable state of the health check waiver screen.
 */
class WaiverViewState : BaseObservable() {

    @get:Bindable
    var text: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
        }

    @get:Bindable
    var isChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
            notifyPropertyChanged(BR.canSubmit)
        }

    @get:Bindable
    var isEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
            notifyPropertyChanged(BR.gone)
        }

    @get:Bindable
    var isVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
            notifyPropertyChanged(BR.gone)
        }

    @get:Bindable
    val isGone: Boolean
        get() = !isVisible

    /**
     * Example: a checked box with no submit in progress gives true. Once isSubmitting becomes
     * true, the result drops to false.
     */
    @get:Bindable
    val canSubmit: Boolean
        get() = !isSubmitting && isChecked

    @get:Bindable
    var isSubmitting: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canSubmit)
        }

}
