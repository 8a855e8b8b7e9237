/*
 * Keeps observable home screen state for data binding. Each setter first stores the new value and
 * then calls notifyPropertyChanged with that property's BR id, so bound views that refresh will
 * read the updated value.
 */
package com.cyvator.home

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.cyclebar.BR

class HomeViewState : BaseObservable() {

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var count: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.count)
        }

    @get:Bindable
    var visible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
        }

    @get:Bindable
    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
}
