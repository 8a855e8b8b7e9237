/*
 * Observable holder of the studio screen's flags and texts for data binding: the fragment writes
 * the properties and the layout reads them. Each setter stores the value first and then notifies.
 * primaryLabel, secondaryLabel and isReady are computed on every read from member, classes,
 * packages and studio, and they have no notify call of their own.
 */
package com.cyvator.studio

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.FavoriteState
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage

// Setters notify data binding with the generated BR ids of the bound properties.
class StudioDetailViewState : BaseObservable() {

    /**
     * Starts true, so the layout shows the loading state until the first render sets it.
     */
    @get:Bindable
    var loading: Boolean = true
        set(loading) {
            field = loading
            notifyPropertyChanged(226)
        }

    @get:Bindable
    var error: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }

    /**
     * The fragment writes this from the isLoginFlow nav arg.
     */
    @get:Bindable
    var studio: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(232)
        }

    @get:Bindable
    var packages: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(312)
        }

    @get:Bindable
    var classes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(263)
        }

    @get:Bindable
    var favorite: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(230)
        }

    @get:Bindable
    var member: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(231)
        }

    @get:Bindable
    var presale: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(286)
        }

    @get:Bindable
    var header: FavoriteState? = null
        set(value) {
            field = value
            notifyPropertyChanged(101)
        }

    @get:Bindable
    var name: String? = null
        set(name) {
            field = name
            notifyPropertyChanged(329)
        }

    /**
     * The fragment stores the studio phone here.
     */
    @get:Bindable
    var website: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(253)
        }

    @get:Bindable
    var phone: String? = null
        set(phone) {
            field = phone
            notifyPropertyChanged(135)
        }
    /**
     * member takes precedence over classes and packages. Example: member false, classes false and
     * packages true give join_studio_prompt; all false give call_us_to_get_started.
     */
    val primaryLabel: ValidationMessage
        get() = when {
            member -> ValidationMessage.Res(R.string.studio_member)
            classes || packages -> ValidationMessage.Res(R.string.join_studio_prompt)
            else -> ValidationMessage.Res(R.string.call_us_to_get_started)
        }

    val secondaryLabel: ValidationMessage
        get() = when {
            // Uses the same precedence as primaryLabel, so both labels always come from the same
            // branch.
            member -> ValidationMessage.Res(R.string.manage_studio)
            classes || packages -> ValidationMessage.Res(R.string.sign_in)
            else -> ValidationMessage.Res(R.string.call_now)
        }

    /**
     * Example: studio true, classes false and packages true give true; studio false gives false
     * whatever the other two are.
     */
    val isReady: Boolean
        get() = studio && (classes || packages)
}
