/*
 * Exposes the views of a billing-details update form to the code that drives it. These are email
 * and password inputs with their layouts, a terms checkbox, title, subtitle and error texts, a
 * submit button, and five nested FormInputBinding rows. The bindable inputs are two nullable
 * models, an UpdateCallbacks and a BankingDetailsViewModel, plus a loading flag. A concrete
 * subclass supplies the views through the constructor and implements the three setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BillingUpdateBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvator.binding2.FormInputBinding headerView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final com.cyvator.binding2.FormInputBinding footerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final com.cyvator.binding2.FormInputBinding firstView;
    @NonNull
    public final com.cyvator.binding2.FormInputBinding secondView;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.cyvator.binding2.FormInputBinding thirdView;
    /**
     * No getters are declared for the three bindable fields; the subclass that implements the
     * setters reads them.
     */
    @Bindable
    protected com.cyvator.billing.update.UpdateCallbacks updateModel;
    @Bindable
    protected com.cyvator.billing.update.BankingDetailsViewModel billingModel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView errorText;
    @Bindable
    protected boolean isLoading;
    /**
     * Parameter order is not field order: subtitleText and errorText follow passwordLayout here,
     * but they are declared after thirdView. Many parameters share a type (five FormInputBinding,
     * two TextInputEditText, two TextInputLayout, three TextView). A caller that swaps two of them
     * still compiles but wires the wrong view.
     */
    protected BillingUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvator.binding2.FormInputBinding headerView
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , TextView titleText
        , CheckBox termsCheckBox
        , com.cyvator.binding2.FormInputBinding footerView
        , CoordinatorLayout coordinatorLayout
        , com.google.android.material.textfield.TextInputEditText passwordEditText
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , TextView subtitleText
        , TextView errorText
        , com.cyvator.binding2.FormInputBinding firstView
        , com.cyvator.binding2.FormInputBinding secondView
        , android.widget.Button submitButton
        , com.cyvator.binding2.FormInputBinding thirdView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.termsCheckBox = termsCheckBox;
        this.footerView = footerView;
        this.coordinatorLayout = coordinatorLayout;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.submitButton = submitButton;
        this.thirdView = thirdView;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }
    /**
     * Both models accept null. The loading flag is a primitive, so it has no unset state apart
     * from false.
     */
    public abstract void setUpdateModel(@Nullable com.cyvator.billing.update.UpdateCallbacks updateModel);
    public abstract void setBillingModel(@Nullable com.cyvator.billing.update.BankingDetailsViewModel billingModel);
    public abstract void setIsLoading(boolean isLoading);

}
