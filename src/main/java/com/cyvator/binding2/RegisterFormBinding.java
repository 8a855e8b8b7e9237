/*
 * Holds a registration form's views as public final fields, each assigned once by the constructor.
 * It also holds the nullable viewModel and presenter variables, which a subclass binds and sets
 * through the two abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.auth.PasswordResetView;
import com.cyvator.auth.RegistrationViewModel;

public abstract class RegisterFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextView emailTitle;
    /**
     * The four FormInputBinding fields are sub-bindings of included input layouts rather than
     * views; RegisterBinding links them with setContainedBinding.
     */
    @NonNull
    public final FormInputBinding firstNameInput;
    @NonNull
    public final FormInputBinding lastNameInput;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final FormInputBinding passwordInput;
    @NonNull
    public final FormInputBinding phoneInput;
    @NonNull
    public final Button studioButton;
    @NonNull
    public final TextInputEditText studioInput;
    @NonNull
    public final TextInputLayout studioInputLayout;
    @NonNull
    public final RelativeLayout studioLayout;
    @NonNull
    public final TextView studioTitle;
    @NonNull
    public final TextView passwordRuleText;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register, with ids 0 up to one less than the count. Every view argument is stored as given.
     */
    protected RegisterFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextInputEditText emailInput, TextInputLayout emailLayout, TextView emailTitle, FormInputBinding firstNameInput, FormInputBinding lastNameInput
        , Button continueButton, FormInputBinding passwordInput, FormInputBinding phoneInput
        , Button studioButton, TextInputEditText studioInput, TextInputLayout studioInputLayout
        , RelativeLayout studioLayout, TextView studioTitle, TextView passwordRuleText) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.emailTitle = emailTitle;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.continueButton = continueButton;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.studioButton = studioButton;
        this.studioInput = studioInput;
        this.studioInputLayout = studioInputLayout;
        this.studioLayout = studioLayout;
        this.studioTitle = studioTitle;
        this.passwordRuleText = passwordRuleText;
    }

    /**
     * Protected so a subclass's executeBindings and click handling can read them. Both are null
     * until the setters run, and RegisterBinding checks them for null before use.
     */
    @Nullable
    protected RegistrationViewModel viewModel;
    @Nullable
    protected PasswordResetView presenter;

    /**
     * RegisterBinding implements this by observing the model as local field 0 and requesting a
     * full model rebind.
     */
    public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);
    public abstract void setPresenter(@Nullable PasswordResetView presenter);
}
