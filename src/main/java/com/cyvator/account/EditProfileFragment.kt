/*
 * Edits the user profile through a fragment-owned PersonalInfoViewModel that the layout binds to
 * as formState. Each view state copies the pending profile, or else the saved one, into
 * formState's fields, and the loading and saving states are copied as flags. onViewReady builds
 * two modal ListPopupWindows anchored to form views: one lists shoe-size labels and stores the
 * chosen label in countryCode, and the other lists three gender options and stores the choice in
 * selectedCountry. onSaveRequested opens a date picker that writes birthDate, and onConfirm hides
 * the keyboard and sends formState.profile as SaveProfile.
 */
package com.cyvator.account

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.cyvator.api.entities.Gender
import com.cyvator.binding2.AccountFormBinding
import com.cyvator.core.account.EditProfileContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.cyclebar.R
import com.cyvator.extensions.AutoWidthLayoutListener
import com.cyvator.extensions.DatePickerStyling.DatePickerDateListener
import com.cyvator.extensions.DatePickerStyling.DatePickerObserver
import com.cyvator.extensions.PopupButtonClickListener
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.viewbinding.FragmentBindingDelegate
import org.joda.time.DateTime
import org.joda.time.LocalDate

class EditProfileFragment(
    viewModelFactory: ViewModelFactory<EditProfileContract.ViewModel>
): MvpFragment<EditProfileContract.ViewState, EditProfileContract.Event>(),
    PersonalInfoCallbacks
{
    override val viewModel: EditProfileContract.ViewModel by viewModels { viewModelFactory }
    override val binding by FragmentBindingDelegate<AccountFormBinding>(R.layout.fragment_edit_profile)
    // A plain object owned by the fragment instead of a scoped view model, so it is rebuilt
    // whenever the fragment is.
    private val formState = PersonalInfoViewModel()

    override val boundView: View
        get() = binding.rootLayout

    override fun onViewReady() {
        super.onViewReady()
        formState.context = requireContext()
        binding.setAccountState(formState)
        binding.setAccountInfo(this)

        // first maps each display label to its male size string, and second holds the same labels
        // in list order.
        val shoeSizeMap = buildShoeSizeOptions()
        formState.countryNames = shoeSizeMap.first
        val shoeSizeView: View = binding.extraEdit
        val shoeSizes = shoeSizeMap.second
        val shoeSizePopup = ListPopupWindow(shoeSizeView.context)
        shoeSizePopup.setAdapter(
            ArrayAdapter(shoeSizeView.context, android.R.layout.simple_spinner_dropdown_item, shoeSizes.map { it })
        )
        shoeSizePopup.anchorView = shoeSizeView
        shoeSizePopup.isModal = true
        // Match the popup width to the anchor once it has been laid out
        if (ViewCompat.isLaidOut(shoeSizeView) && !shoeSizeView.isLayoutRequested) {
            shoeSizePopup.width = shoeSizeView.measuredWidth
        } else {
            // The view is not measured yet, so the listener sets the popup width on a later layout
            // pass.
            shoeSizeView.addOnLayoutChangeListener(AutoWidthLayoutListener(shoeSizeView, shoeSizePopup))
        }
        shoeSizePopup.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            shoeSizePopup.dismiss()
            // Stores the label string at that position, not the size value from the map.
            formState.countryCode = shoeSizes[position]
        })
        shoeSizeView.setOnClickListener(PopupButtonClickListener(shoeSizePopup))

        val genderOptions = buildGenderOptions()
        val genderView: View = binding.confirmEdit
        val genderPopup = ListPopupWindow(genderView.context)
        genderPopup.setAdapter(
            ArrayAdapter(genderView.context, android.R.layout.simple_spinner_dropdown_item, genderOptions.map { it.toString() })
        )
        genderPopup.anchorView = genderView
        genderPopup.isModal = true
        // The same deferred width matching as the shoe-size popup.
        if (ViewCompat.isLaidOut(genderView) && !genderView.isLayoutRequested) {
            genderPopup.width = genderView.measuredWidth
        } else {
            genderView.addOnLayoutChangeListener(AutoWidthLayoutListener(genderView, genderPopup))
        }
        genderPopup.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            genderPopup.dismiss()
            // The position indexes genderOptions directly, because the adapter strings were built
            // from the same array in the same order.
            formState.selectedCountry = genderOptions[position]
        })
        genderView.setOnClickListener(PopupButtonClickListener(genderPopup))
    }

    override fun onViewStateUpdate(state: EditProfileContract.ViewState) {
        // Unsaved pending edits take precedence for display, while originalProfile always holds
        // the saved profile.
        val profile = state.pendingProfile ?: state.profile
        formState.originalProfile = state.profile
        formState.profile = profile

        profile?.let {
            formState.isEditable = it.hideMetrics
            formState.firstName = it.screenName ?: ""
            formState.lastName = it.firstName
            formState.email = it.lastName
            formState.birthDate = it.birthDate
            formState.address = it.zip ?: ""
            // A null screenName or zip becomes an empty string, and weight is turned into text, so
            // 72 becomes "72".
            formState.city = it.weight?.toString() ?: ""

            // Re-derived from formState's countryNameByCode on every state that carries a profile.
            formState.countryCode = formState.countryNameByCode
            // Rebuilt with getGenderLabel, so a null gender shows the "other" label.
            formState.selectedCountry = CountryOption(it.gender, getGenderLabel(it.gender))
        }

        formState.isLoading = state.isLoading
        formState.isSaving = state.isSaving
        // Editing stays locked for exactly as long as a save is in progress.
        formState.isEditLocked = state.isSaving
        formState.isPremium = state.showFeature
        formState.isMetric = state.isCanadian
    }

    override fun refresh() {
        emitViewEvent(EditProfileContract.Event.Reload)
    }

    override fun onConfirm() {
        this.hideSoftKeyboard()
        // Throws IllegalArgumentException if no profile has arrived yet, since there would be
        // nothing to save.
        emitViewEvent(EditProfileContract.Event.SaveProfile(formState.profile
            ?: throw IllegalArgumentException("Required value was null.")))
    }

    override fun onSaveRequested() {
        // The latest selectable birth date is 18 years ago
        val maxDate = DateTime.now().minusYears(18)
        // With no birth date set, the picker opens on the latest allowed date.
        val selectedDate = formState.birthDate ?: maxDate.toLocalDate()
        val context = requireContext()
        val onDateSelected: (LocalDate) -> Unit = { formState.birthDate = it }
        val manager = parentFragmentManager
        val minDate: DateTime? = null
        val dialog = DatePickerFragmentDialog.newInstance(
            DatePickerDateListener(onDateSelected),
            selectedDate.year, selectedDate.monthOfYear - 1, selectedDate.dayOfMonth
        )
        if (maxDate != null) {
            dialog.setMaxDate(maxDate.toGregorianCalendar())
        }
        // The observer gets the 18-year cap and a null minimum.
        dialog.lifecycle.addObserver(DatePickerObserver(dialog, context, maxDate, minDate))
        dialog.show(manager, "Datepicker")
    }

    private fun buildShoeSizeOptions(): Pair<Map<String, String>, Array<String>> {
        val shoeSizeListString = mutableListOf<String>()
        val shoeSizeMap = mutableMapOf<String, String>()
        EditProfileContract.ShoeSizes.maleSizes().forEachIndexed { idx, shoeSize ->
            val option = if (idx < EditProfileContract.ShoeSizes.femaleSizes().size) {
                getString(
                    R.string.male_shoe_size_placeholder,
                    shoeSize,
                    getString(R.string.female_shoe_size_placeholder, EditProfileContract.ShoeSizes.femaleSizes()[idx])
                )
            } else {
                getString(R.string.male_shoe_size_placeholder, shoeSize, "")
            }
            shoeSizeListString += option
            // The map key is the full display label and the value is the male size as a string.
            shoeSizeMap[option] = shoeSize.toString()
        }
        return shoeSizeMap to shoeSizeListString.toTypedArray()
    }

    // Order is male, female, then a null gender, which must match the indexing used by the gender
    // popup.
    private fun buildGenderOptions() = arrayOf(
        CountryOption(Gender.MALE, getGenderLabel(Gender.MALE)),
        CountryOption(Gender.FEMALE, getGenderLabel(Gender.FEMALE)),
        CountryOption(null, getGenderLabel(null))
    )

    // Any value other than MALE or FEMALE, null included, gets the "other" label.
    private fun getGenderLabel(gender: Gender?): String = when (gender) {
        Gender.MALE -> getString(R.string.gender_male)
        Gender.FEMALE -> getString(R.string.gender_female)
        else -> getString(R.string.gender_other)
    }
}
