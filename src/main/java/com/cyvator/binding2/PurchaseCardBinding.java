/*
 * Declares the abstract binding for a card-details purchase form. It holds the view references
 * handed in by a concrete subclass's constructor, together with three bound values, a
 * CardDetailsViewModel, a BillingUpdateListener and a loading flag. Subclasses set these values
 * through the abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.billing.update.BillingUpdateListener;
import com.cyvator.billing.update.CardDetailsViewModel;

public abstract class PurchaseCardBinding extends ViewDataBinding {

    // bound values
    protected CardDetailsViewModel purchaseViewModel;
    /**
     * Protected so a concrete subclass can read them when it pushes values into the views; they
     * stay null or false until the setters run.
     */
    protected BillingUpdateListener purchaseSettings;
    protected boolean isLoading;
    // views
    public final FormInputBinding appbarLayout;
    public final FormInputBinding inputLayoutOne;
    public final FormInputBinding inputLayoutTwo;
    public final CheckBox defaultPaymentCheckBox;
    public final CoordinatorLayout coordinatorLayout;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputTextLayout;
    public final TextView countryTitleView;
    public final TextView accountTypeTitleView;
    public final Button continueButton;
    public final FormInputBinding inputLayoutThree;


    /**
     * Receives views the subclass has already located and passes localFieldCount, the number of
     * observable ids the subclass will use, on to ViewDataBinding.
     */
    protected PurchaseCardBinding(Object bindingComponent, View root, int localFieldCount, FormInputBinding appbarLayout, FormInputBinding inputLayoutOne, FormInputBinding inputLayoutTwo, CheckBox defaultPaymentCheckBox, CoordinatorLayout coordinatorLayout, TextInputEditText inputEditText, TextInputLayout inputTextLayout, TextView countryTitleView, TextView accountTypeTitleView, Button continueButton, FormInputBinding inputLayoutThree) {
        super(bindingComponent, root, localFieldCount);

        this.appbarLayout = appbarLayout;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.defaultPaymentCheckBox = defaultPaymentCheckBox;
        this.coordinatorLayout = coordinatorLayout;
        this.inputEditText = inputEditText;
        this.inputTextLayout = inputTextLayout;
        this.countryTitleView = countryTitleView;
        this.accountTypeTitleView = accountTypeTitleView;
        this.continueButton = continueButton;
        this.inputLayoutThree = inputLayoutThree;

    }

    /**
     * Each setter is left to the concrete subclass, which decides which views the new value
     * affects.
     */
    public abstract void setLoading(boolean isLoading);
    public abstract void setPurchaseViewModel(CardDetailsViewModel purchaseViewModel);
    public abstract void setPurchaseSettings(BillingUpdateListener purchaseSettings);
}
