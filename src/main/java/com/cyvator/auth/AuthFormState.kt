/*
 * Holds observable form state that data binding reads. Each setter stores its value and then tells
 * bound views which properties changed, including the derived ones.
 */
package com.cyvator.auth

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.cyclebar.BR

class AuthFormState : BaseObservable() {

    @get:Bindable
    var text: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
        }

    @get:Bindable
    var termsAccepted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.termsAccepted)
            // canSubmit depends on termsAccepted, so it must be refreshed here too.
            notifyPropertyChanged(BR.canSubmit)
        }

    @get:Bindable
    var visible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
            notifyPropertyChanged(BR.disabled)
        }

    @get:Bindable
    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
            notifyPropertyChanged(BR.disabled)
        }

    /**
     * This property is not bindable itself, but it feeds canSubmit, so a change is announced only
     * under that property. For example, loading set to true makes canSubmit false whatever
     * termsAccepted is.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canSubmit)
        }

    /**
     * Returns true when the form is disabled.
     */
    @get:Bindable
    val isDisabled: Boolean
        get() = !enabled

    /***
     * Returns true when the form can be submitted.
     */
    @get:Bindable
    val canSubmit: Boolean
        get() = !loading && termsAccepted
}
