/*
 * Holds observable flags for a waiver form. Each setter notifies data binding with its own
 * property id on every assignment, even when the value is unchanged, so bound views re-read it.
 * canSubmit combines two of these flags.
 */
package com.cyvator.auth

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlin.properties.Delegates.observable

// Property change ids are the generated BR values.
class WaiverViewState : BaseObservable() {

    @get:Bindable
    var busy: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(12) }

    @get:Bindable
    var showError: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(11) }

    @get:Bindable
    var showProgress: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(118) }

    @get:Bindable
    var blocked: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(226) }

    @get:Bindable
    var ready: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(85) }

    @get:Bindable
    var visible: Boolean by observable(true) { _, _, _ -> notifyPropertyChanged(353) }

    /**
     * Submission needs ready set and blocked clear; busy, showError, showProgress and visible do
     * not affect it.
     */
    fun canSubmit() = !blocked && ready
}
