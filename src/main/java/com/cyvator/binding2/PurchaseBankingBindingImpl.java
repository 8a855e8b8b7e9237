/*
 * Binds a banking-details form to a BankingDetailsViewModel, an UpdateCallbacks and a loading
 * flag. Setters and change callbacks only record which values went stale, as bits in mDirtyFlags,
 * and then ask for a rebind. executeBindings takes and clears those bits, calls only the model
 * getters whose masks match, and pushes the results into the views and the six included bindings.
 * Bit 0x200000, set by invalidateAll, is part of every mask in executeBindings and forces a full
 * pass. Field states read from the model are registered under local ids 1, 3, 7, 9 and 10, so
 * their own changes come back through onFieldChange and mark only their bits. The app bar's
 * navigation click and the submit button reach the callbacks by position through onItemClick.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.billing.update.BankingDetailsViewModel;
import com.cyvator.billing.update.UpdateCallbacks;
import com.cyvator.core.FormFieldState;
import com.cyvator.cyclebar.BR;
import com.cyvator.cyclebar.R;

/**
 * Implements ItemClickCallback so the two PositionClickListener instances made in the constructor
 * can report which click happened, 1 or 2, to this single handler.
 */
public class PurchaseBankingBindingImpl extends BillingUpdateBinding implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the 19 slots that mapBindings fills: slot 1, the coordinator layout, includes
        // the app bar layout into slot 8, and slot 2, the content layout, includes five copies of
        // part_input_text into slots 9 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1, new String[] {"layout_purchase_appbar"},
            new int[] {8}, new int[] {R.layout.layout_purchase_appbar});
        sIncludes.setIncludes(
            2, new String[] {"part_input_text", "part_input_text", "part_input_text", "part_input_text", "part_input_text"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text});
        // Views that have ids but no bound expressions still get fixed slots, 14 to 18, so the
        // constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_type_title, 14);
        sViewsWithIds.put(R.id.account_type_input_layout, 15);
        sViewsWithIds.put(R.id.country_title, 16);
        sViewsWithIds.put(R.id.country_input_layout, 17);
        sViewsWithIds.put(R.id.default_payment, 18);
    }
    // views
    private final android.widget.FrameLayout progressContainer;
    private final android.widget.ProgressBar progressBar;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final View.OnClickListener purchaseClickListener;
    /**
     * Both listeners are built once in the constructor and attached only on a full rebind; this
     * one carries position 2, which onItemClick turns into UpdateCallbacks.dismiss.
     */
    private final android.view.View.OnClickListener bankingClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The included app bar from slot 8; executeBindings gives it the title, the description and
     * the navigation listener, and runs its bindings after this binding's own.
     */
    private final ToolbarBinding2 appbarInclude;

    /**
     * mapBindings walks the root view tree and returns the 19 slots described by sIncludes and
     * sViewsWithIds, which the private constructor then casts into fields.
     */
    public PurchaseBankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PurchaseBankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of local observable ids, 0 to 10, which matches the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 11
            , (FormInputBinding) bindings[12]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[14]
            , (CheckBox) bindings[5]
            , (FormInputBinding) bindings[13]
            , (CoordinatorLayout) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (FormInputBinding) bindings[9]
            , (FormInputBinding) bindings[10]
            , (Button) bindings[6]
            , (FormInputBinding) bindings[11]
            );
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so a component providing BindingAdapters is
        // required up front.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Each included binding is attached as a child of this one, and each mapped view has its
        // binding tag cleared once it has been found.
        this.setContainedBinding(this.headerView);
        this.emailEditText.setTag(null);
        this.termsCheckBox.setTag(null);
        this.setContainedBinding(this.footerView);
        this.coordinatorLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.setContainedBinding(this.firstView);
        this.setContainedBinding(this.secondView);
        this.progressContainer = (android.widget.FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.appbarInclude = (ToolbarBinding2) bindings[8];
        this.setContainedBinding(this.appbarInclude);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.setContainedBinding(this.thirdView);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.purchaseClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        this.bankingClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 2);
        // Replaces the initial -1 in mDirtyFlags with the full-rebind bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x200000 alone satisfies every mask in
                // executeBindings, so any bits that were already pending are covered.
                mDirtyFlags = 0x200000L;
        }
        // The included bindings are invalidated as well, so they redraw their own content and not
        // just the models this binding pushes into them.
        appbarInclude.invalidateAll();
        firstView.invalidateAll();
        secondView.invalidateAll();
        thirdView.invalidateAll();
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the included bindings are then asked in
        // turn, and the first one with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarInclude.hasPendingBindings()) {
            return true;
        }
        if (firstView.hasPendingBindings()) {
            return true;
        }
        if (secondView.hasPendingBindings()) {
            return true;
        }
        if (thirdView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBillingModel(BankingDetailsViewModel billingModel) {
        // Registering the model under local id 0 before storing it routes the model's property
        // changes to onChangePurchase.
        updateRegistration(0, billingModel);
        this.billingModel = billingModel;
        synchronized(this) {
            // 0x1 alone re-runs every model read in executeBindings, since each read mask includes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            // 0x1000 is tested only through the 0x201000 mask, so a loading change touches only
            // the progress bar and the submit button's visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setUpdateModel(UpdateCallbacks updateModel) {
        // onItemClick reads this field at click time, so a new callbacks object takes effect on
        // the next click whether or not a rebind has run.
        this.updateModel = updateModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration; true tells the framework that
        // something went stale and a rebind is needed. The bit a helper sets must match the mask
        // of the block that registered that id, for example id 9 sets 0x200 and the firstName read
        // runs on 0x200201.
        switch (localFieldId) {
            case 0 :
                return onChangePurchase((BankingDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeTitleText((FormFieldState) object, fieldId);
            case 2 :
                return onChangeAppbar((FormInputBinding) object, fieldId);
            case 3 :
                return onChangeSubtitleText((FormFieldState) object, fieldId);
            case 4 :
                return onChangeInputOne((FormInputBinding) object, fieldId);
            case 5 :
                return onChangeInputTwo((FormInputBinding) object, fieldId);
            case 6 :
                return onChangeInputThree((FormInputBinding) object, fieldId);
            case 7 :
                return onChangeDefaultPayment((FormFieldState) object, fieldId);
            case 8 :
                return onChangeInputFour((FormInputBinding) object, fieldId);
            case 9 :
                return onChangeCountryTitle((FormFieldState) object, fieldId);
            case 10 :
                return onChangeAccountTitle((FormFieldState) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, which every billingModel read depends
     * on. Other ids set one bit, so only the dependent views rebind; for example, city sets 0x8000
     * and refreshes only the city-based subtitle.
     */
    private boolean onChangePurchase(BankingDetailsViewModel billingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } 
        else if (fieldId == BR.city) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } 
        else if (fieldId == BR.streetAddress) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } 
        else if (fieldId == BR.accountType) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } 
        else if (fieldId == BR.country) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } 
        else if (fieldId == BR.termsAccepted) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } 
        else if (fieldId == BR.valid) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } 
        // Any other property id of the model is ignored and no rebind is requested.
        return false;
    }
    private boolean onChangeTitleText(FormFieldState titleText, int fieldId) {
        // Id 1 holds the state from getConfirmAccountNumber; only a whole-object change, field id
        // 0, counts, and it sets 0x2 so that only the footer view's model is pushed again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeAppbar(FormInputBinding appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeSubtitleText(FormFieldState subtitleText, int fieldId) {
        // Id 3 holds the state from getLastName; 0x8 re-reads it and pushes it into secondView
        // only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeInputOne(FormInputBinding inputOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeInputTwo(FormInputBinding inputTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeInputThree(FormInputBinding inputThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeDefaultPayment(FormFieldState defaultPayment, int fieldId) {
        // Id 7 holds the state from getRoutingNumber; 0x80 re-reads it and pushes it into
        // thirdView only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeInputFour(FormInputBinding inputFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeCountryTitle(FormFieldState countryTitle, int fieldId) {
        // Id 9 holds the state from getFirstName; 0x200 re-reads it and pushes it into firstView
        // only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } 
        return false;
    }
    private boolean onChangeAccountTitle(FormFieldState accountTitle, int fieldId) {
        // Id 10 holds the state from getAccountNumber; 0x400 re-reads it and pushes it into
        // headerView only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } 
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that lands
        // while the views are being updated sets fresh bits and requests another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are copied to locals once, so the whole pass works with the same
        // references even if a setter runs meanwhile.
        BankingDetailsViewModel billingModel = this.billingModel;
        java.lang.String subtitle = null;
        java.lang.String accountTypeTitle = null;
        boolean isValid = false;
        java.lang.String title = null;
        boolean isLoading = this.isLoading;
        java.lang.String country = null;
        FormFieldState defaultPayment = null;
        FormFieldState retypedPassword = null;
        java.lang.String city = null;
        boolean isShowDefaultOption = false;
        FormFieldState lastName = null;
        FormFieldState phoneNumber = null;
        boolean termsAccepted = false;
        boolean isBankTransfer = false;
        FormFieldState firstName = null;
        UpdateCallbacks updateModel = this.updateModel;
        java.lang.String address = null;

        // 0x3f868b is the union of all model-read masks below, so a pass caused only by the
        // loading bit skips every getter.
        if ((dirtyFlags & 0x3f868bL) != 0) {


                // Each block calls its getter when its own property bit, 0x1 or 0x200000 is set;
                // with a null model the local keeps its default, null or false, and the views then
                // show that.
                if ((dirtyFlags & 0x220001L) != 0) {
                        if (billingModel != null) {
                            // read billingModel.getAccountTypeLabel()
                            accountTypeTitle = billingModel.getAccountTypeLabel();
                        }
                }
                if ((dirtyFlags & 0x200003L) != 0) {

                        if (billingModel != null) {
                            // read billingModel.getConfirmAccountNumber()
                            retypedPassword = billingModel.getConfirmAccountNumber();
                        }
                        // Runs even when the model is null, so local id 1 is re-pointed at the
                        // current value, possibly null, and changes to that field state arrive
                        // through onChangeTitleText.
                        updateRegistration(1, retypedPassword);
                }
                if ((dirtyFlags & 0x280001L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getTermsAccepted()
                            termsAccepted = billingModel.getTermsAccepted();
                        }
                }
                if ((dirtyFlags & 0x200009L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getLastName()
                            lastName = billingModel.getLastName();
                        }
                        updateRegistration(3, lastName);
                }
                if ((dirtyFlags & 0x240001L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getCountryName()
                            country = billingModel.getCountryName();
                        }
                }
                // isBankTransfer is true exactly when the street address is non-null, and it later
                // chooses the app bar title.
                if ((dirtyFlags & 0x210001L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getStreetAddress()
                            address = billingModel.getStreetAddress();
                        }


                        // read billingModel.getStreetAddress() != null
                        isBankTransfer = address != null;
                    if((dirtyFlags & 0x210001L) != 0) {
                        if(isBankTransfer) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }
                // isShowDefaultOption is true exactly when the city is non-null, and it later
                // chooses between the city and a fixed string for the app bar description.
                if ((dirtyFlags & 0x208001L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getCity()
                            city = billingModel.getCity();
                        }


                        // read billingModel.getCity() != null
                        isShowDefaultOption = city != null;
                    if((dirtyFlags & 0x208001L) != 0) {
                        if(isShowDefaultOption) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x200081L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getRoutingNumber()
                            defaultPayment = billingModel.getRoutingNumber();
                        }
                        updateRegistration(7, defaultPayment);
                }
                // The model's valid flag goes straight to the submit button's enabled state
                // further down.
                if ((dirtyFlags & 0x300001L) != 0) {


                        if (billingModel != null) {
                            // read billingModel.getValid()
                            isValid = billingModel.getValid();
                        }
                }
                if ((dirtyFlags & 0x200201L) != 0) {

                        if (billingModel != null) {
                            // read billingModel.getFirstName()
                            firstName = billingModel.getFirstName();
                        }
                        updateRegistration(9, firstName);
                }
                if ((dirtyFlags & 0x200401L) != 0) {

                        if (billingModel != null) {
                            // read billingModel.getAccountNumber()
                            phoneNumber = billingModel.getAccountNumber();
                        }
                        updateRegistration(10, phoneNumber);
                }
        }

        // The loading mask and the two app bar masks are computed once, so the same tests decide
        // both the derived text and the app bar updates below.
        long miscFlags = (dirtyFlags & 0x201000L);
        long result2Flags = (dirtyFlags & 0x208001L);

        if (result2Flags != 0) {
            // Example: a city change sets 0x8000, so only this line and the description update
            // run; with a null model on a full rebind the city is null and the banking_subtitle
            // resource is shown instead.
            subtitle = isShowDefaultOption ? city : getRoot().getResources().getString(R.string.banking_subtitle);
        }
        long result1Flags = (dirtyFlags & 0x210001L);

        if (result1Flags != 0) {
            // Same rule for the title: a non-null street address becomes the title, otherwise the
            // banking_title resource is used.
            title = isBankTransfer ? address : getRoot().getResources().getString(R.string.banking_title);
        }

        // Pairs used below: account number to headerView, confirm account number to footerView,
        // first name to firstView, last name to secondView and routing number to thirdView; each
        // one is pushed only when its own bit, 0x1 or the full-rebind bit is set.
        if ((dirtyFlags & 0x200401L) != 0) {
            this.headerView.setModel(phoneNumber);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            // emailEditText receives the account type label; a null label is passed as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, accountTypeTitle);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAccepted);
        }
        if ((dirtyFlags & 0x200003L) != 0) {
            this.footerView.setModel(retypedPassword);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            // passwordEditText receives the country name from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, country);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            this.firstView.setModel(firstName);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            this.secondView.setModel(lastName);
        }
        // bit 0x200000 marks a full rebind
        if ((dirtyFlags & 0x200000L) != 0) {

            // Listeners are attached only on a full rebind because they never change after
            // construction.
            this.appbarInclude.setNavigationClickListener(purchaseClickListener);
            this.submitButton.setOnClickListener(bankingClickListener);
        }
        if (result2Flags != 0) {

            this.appbarInclude.setDescription(subtitle);
        }
        if (result1Flags != 0) {

            this.appbarInclude.setTitle(title);
        }
        if (miscFlags != 0) {

            // isLoading decides both views: it sets the progress bar's visibility through
            // ViewVisibility.toVisibility and is passed to the app adapter's setInvisible for the
            // submit button.
            this.progressBar.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(isLoading));
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.submitButton, isLoading);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.submitButton.setEnabled(isValid);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            this.thirdView.setModel(defaultPayment);
        }
        // The children run last, so they apply the models pushed into them in this same pass.
        executeBindingsOn(this.appbarInclude);
        executeBindingsOn(this.firstView);
        executeBindingsOn(this.secondView);
        executeBindingsOn(this.thirdView);
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.footerView);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg_0) {
        // Flag values match the positions given to the PositionClickListener instances; a click
        // that comes before setUpdateModel, or after it is set to null, does nothing.
        switch(flag) {
            case 1: {

            UpdateCallbacks updateModel = this.updateModel;


            boolean updateModelJavaLangObjectNull = (updateModel) != (null);


            if (updateModelJavaLangObjectNull) {


                // Position 1 is the app bar's navigation click.
                updateModel.onDismiss();
            }
            break;
            }
            case 2: {

            UpdateCallbacks updateModel = this.updateModel;


            boolean updateModelJavaLangObjectNull = (updateModel) != (null);


            if (updateModelJavaLangObjectNull) {


                // Position 2 is the submit button click.
                updateModel.dismiss();
            }
            break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
