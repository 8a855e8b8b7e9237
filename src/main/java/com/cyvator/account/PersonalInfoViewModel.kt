/*
 * Backs a data-bound personal info form. originalProfile holds the saved profile and seeds
 * profile. Each bindable field setter notifies the binding, then writes into a fresh copy of
 * profile, so hasUnsavedChanges compares the saved object against the edited one. context must be
 * set before weightUnitLabel or canEditPersonalInfo is read.
 */
package com.cyvator.account

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.cyclebar.R
import com.cyvator.extensions.toNullIfBlank
import org.joda.time.LocalDate

class PersonalInfoViewModel : BaseObservable() {
    lateinit var context: Context

    @get:Bindable
    var profile: UserProfileEntity? = null
        set(value) {
            field = value
            notifyPropertyChanged(338)
        }

    // The last saved profile; setting it also resets the edited profile
    var originalProfile: UserProfileEntity? = null
        set(value) {
            field = value
            // This goes through profile's setter, so the binding is notified, and
            // hasUnsavedChanges stays false until the next edit.
            profile = value
        }

    @get:Bindable
    var isLoading: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(226)
        }
    inline val isIdle get() = !isLoading && !isSaving

    @get:Bindable
    var isSaving: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(95)
        }

    @get:Bindable
    var isEditable: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(143)
            // Besides notifying, this writes the new value into the profile copy's hideMetrics, so
            // a toggle counts as an unsaved change.
            profile = profile?.copy(hideMetrics = value)
        }

    @get:Bindable
    var isPremium: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(221)
        }

    @get:Bindable
    var isMetric: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(341)
        }

    val weightUnitLabel: String
        get() {
            val unitTextId =
                if (isMetric) R.string.weight_unit_metric else R.string.weight_unit_imperial
            return context.getString(unitTextId)
        }

    @get:Bindable
    var firstName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(270)
            // While profile is null these copy calls yield null, so edits made before
            // originalProfile is set update only the field.
            profile = profile?.copy(screenName = value.toNullIfBlank())
        }

    @get:Bindable
    var lastName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(107)
            profile = profile?.copy(firstName = value)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(219)
            profile = profile?.copy(lastName = value)
        }

    @get:Bindable
    var birthDate: LocalDate? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
            profile = profile?.copy(birthDate = value)
        }

    val formattedBirthDate: String
        get() = birthDate?.toString("MM/dd/YY") ?: ""

    @get:Bindable
    var address: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(354)
            profile = profile?.copy(zip = value.toNullIfBlank())
        }

    @get:Bindable
    var city: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(351)
            // Trims and parses the text into weight: " 72 " gives 72, while "" or "abc" gives
            // null.
            profile = profile?.copy(weight = value.trim().toIntOrNull())
        }

    @get:Bindable
    var countryCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(276)
            // Looks the value up in countryNames; an unknown key stores an empty string, not null.
            profile = profile?.copy(shoeSize = countryNames[value].orEmpty())
        }

    @get:Bindable
    var selectedCountry: CountryOption = CountryOption(null, "")
        set(value) {
            field = value
            notifyPropertyChanged(114)
            profile = profile?.copy(gender = value.entity)
        }

    @get:Bindable
    var isEditLocked = false

    // Shows the error layout in place of the form; set by the screen when loading fails.
    var isErrorVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(258)
        }

    var countryNames: Map<String, String> = emptyMap()

    // Key of the entry whose value matches the one stored in the profile, or empty
    val countryNameByCode get() = countryNames.entries.find { (_, value) -> value == profile?.shoeSize }?.key.orEmpty()

    fun hasRequiredFields() = lastName.isNotBlank() && email.isNotBlank()
    /**
     * Relies on UserProfileEntity's equals. Right after originalProfile is set, both properties
     * hold the same object, so this is false.
     */
    fun hasUnsavedChanges() = originalProfile != profile
    fun canSave() = hasRequiredFields() && hasUnsavedChanges()
    /**
     * Both the lock flag and the resource boolean must allow editing. Reading this before context
     * is set throws.
     */
    fun canEditPersonalInfo() = !isEditLocked && context.resources.getBoolean(R.bool.is_personal_info_editable)
}
