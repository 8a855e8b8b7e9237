/*
 * Drives a registration screen: the fragment builds a RegistrationViewModel from its navigation
 * arguments, binds it to the layout, and wires keyboard navigation, phone formatting and
 * validation, and password masking. State updates from the MVP view model refill the form, either
 * from form data the state holds or, when it holds none, from the form passed in the arguments. On
 * pause the current entries are sent back as a save action. Back, confirm and display-screen
 * actions either emit events or navigate to the waiver or studio selection, carrying a snapshot of
 * the form. bindingModel is assigned only in onViewReady, so every callback that reads it relies
 * on that having run first.
 */
package com.cyvator.auth

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.RegisterFormBinding as FragmentRegisterBinding
import com.cyvator.extensions.showSoftKeyboard
import com.cyvator.viewbinding.FragmentBindingDelegate

class RegisterFragment(
    viewModelFactory: ViewModelFactory<RegisterContract.ViewModel>
): MvpFragment<RegisterContract.ViewState, RegisterContract.RegisterAction>(), PasswordResetView {

    private val args by navArgs<RegisterFragmentArgs>()
    override val viewModel by viewModels<RegisterContract.ViewModel> { viewModelFactory }
    override val binding by FragmentBindingDelegate<FragmentRegisterBinding>(R.layout.fragment_register)
    private lateinit var bindingModel: RegistrationViewModel

    override fun onViewReady() {
        super.onViewReady()

        bindingModel = RegistrationViewModel(args.userEmail, args.studio)
        binding.apply {
            setViewModel(bindingModel)
            executePendingBindings()
            setPresenter(this@RegisterFragment)
        }

        binding.setupPhoneFocus()
        binding.setupPasswordField()
        binding.setupPhoneFormatting()
        binding.setupEditorActions()
    }

    private fun FragmentRegisterBinding.setupEditorActions() {
        val fields = listOf(
            firstNameInput.input,
            lastNameInput.input,
            phoneInput.input,
            passwordInput.input
        )

        // The last field, password, keeps its default IME action; each earlier field moves focus
        // to the next one by index, so Next on last name (index 1) clears its focus and focuses
        // the phone field (index 2).
        for ((index, field) in fields.dropLast(1)
            .withIndex()) { // don't apply ime options on last field
            field.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                setOnEditorActionListener { _, i, _ ->
                    i.takeIf { it == EditorInfo.IME_ACTION_NEXT }?.let {
                        fields[index].clearFocus()
                        fields[index + 1].requestFocus()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
        }

        // post defers the focus request and keyboard until after the current setup pass on the UI
        // thread.
        firstNameInput.input.post {
            firstNameInput.input.requestFocus()
            showSoftKeyboard()
        }
    }

    private fun FragmentRegisterBinding.setupPhoneFocus() {
        phoneInput.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Show the validation message only for a non-empty invalid number, clear it otherwise
                phoneInput.model?.apply {
                    // An invalid "123" gets the rule's message, while an empty value clears the
                    // error even when it is invalid.
                    error =
                        if (!isValid && value.isNotEmpty()) {
                            rule.errorMessage.resolveString(this@RegisterFragment.resources)
                        } else {
                            null
                        }
                }
            }
        }
    }

    private fun FragmentRegisterBinding.setupPasswordField() {
        passwordInput.input.apply {
            // Copies the first-name typeface so the masked field renders in the same font as the
            // others.
            typeface = firstNameInput.input.typeface
            transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun FragmentRegisterBinding.setupPhoneFormatting() {
        // The watcher reformats the digits as they are typed, following the number conventions of
        // the device's default locale.
        phoneInput.input.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    override fun onViewStateUpdate(state: RegisterContract.ViewState) {
        super.onViewStateUpdate(state)
        // The navigation argument form is bound only while the state holds no form, so the newer
        // entries the state saved when the user left are not overwritten by it.
        state.formData?.let {
            bindForm(it)
        }

        args.registrationForm?.takeIf { state.formData == null }?.let {
            bindForm(it)
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action){
            is NavigationAction.DisplayScreen -> {
                // Matched screen names navigate here and return early; other names and other
                // action types fall through to the base handling.
                when (action.screenName){
                     "sign_waiver" -> {
                         navigateToWaiver()
                         return
                     }
                    "studio_selection" -> {
                        // Passes the email from the arguments, not the value currently shown in
                        // the form.
                        navigateTo(args.userEmail)
                        return
                    }
                }
            }
            else -> Unit
        }

        super.onNavigationAction(action)
    }

    private fun bindForm(dto: RegistrationFormDto){
        bindingModel.apply {
            // The email is written straight to the view, while the other entries go through the
            // binding model's fields.
            binding.emailInput.setText(dto.email)
            firstNameField.value = dto.firstName
            lastNameField.value = dto.lastName
            phoneField.value = dto.phone
            passwordField.value = dto.password
        }
    }

    override fun onPause() {
        super.onPause()
        // This saved form is what onViewStateUpdate later receives as state.formData, so entries
        // survive leaving the screen.
        emitViewEvent(RegisterContract.RegisterAction.SaveRegistrationFormData(bindingModel.toRegistrationForm()))
    }

    override fun onBack() {
        // Back reuses the studio_selection branch, so it navigates with the current form snapshot.
        onNavigationAction(NavigationAction.DisplayScreen("studio_selection"))
    }

    override fun onConfirm() {
        emitViewEvent(
            RegisterContract.RegisterAction.RegisterClick(
                studio = args.studio!!,
                email = bindingModel.userEmail
            )
        )
    }

    private fun navigateToWaiver(){
        // The waiver destination receives the studio, the original nav params and a fresh snapshot
        // of the form.
        findNavController().navigate(
            RegistrationDirections.actionDisplayWaiver(
                studio = args.studio!!,
                navParams = args.navParams,
                registrationForm = bindingModel.toRegistrationForm()
            )
        )
    }

    /**
     * The form snapshot goes along so the studio selection screen can hand it back later.
     */
    private fun navigateTo(userEmail: String){
        findNavController().navigate(
            RegistrationDirections.actionDisplayStudioSelection(
                args.navParams,
                bindingModel.toRegistrationForm(),userEmail
            )
        )
    }
}
