/*
 * Binds a billing-details form to a CardDetailsViewModel, a loading flag and a
 * BillingUpdateListener. The values go into an included app bar, four included input bindings, a
 * checkbox, a text field, a progress bar and a continue button. Setters and change callbacks only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, and updates only the views whose masks share a bit with them. Field-state
 * objects read from the view model are registered again on each pass so that their own changes
 * mark bits, and clicks return through onItemClick, which reads the listener at click time.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.billing.update.BillingUpdateListener;
import com.cyvator.billing.update.CardDetailsViewModel;
import com.cyvator.core.FormFieldState;
import com.cyvator.cyclebar.BR;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class UpdateBillingBinding extends PurchaseCardBinding implements PositionClickListener.ItemClickCallback {

    /**
     * The view in slot 1 hosts the app bar include, stored in slot 7. The view in slot 2 hosts
     * four input includes, stored in slots 8 to 11. 15 is the total number of slots mapBindings
     * fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views are found by id rather than by binding tag, and they land in slots 12 to 14
     * after the include slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"layout_purchase_appbar"}, new int[]{7}, new int[]{R.layout.layout_purchase_appbar});
        sIncludes.setIncludes(2, new String[]{"part_input_text", "part_input_text", "part_input_text", "part_input_text"}, new int[]{8, 9, 10, 11}, new int[]{R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_title, 12);
        sViewsWithIds.put(R.id.country_input_layout, 13);
        sViewsWithIds.put(R.id.default_payment, 14);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final FrameLayout rootFrame;
    /**
     * The app bar include; invalidateAll, hasPendingBindings and executeBindings all pass on to it
     * alongside the four input bindings.
     */
    private final ToolbarBinding2 appBarBinding;

    // listeners
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;

    // field id flags
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills the 15-slot array that the private constructor
     * unpacks.
     */
    public UpdateBillingBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private UpdateBillingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The slot casts must match the static tables; for example, slot 13 is the country input
        // layout from sViewsWithIds. The 9 is the number of local observed fields, matching cases
        // 0 to 8 in onFieldChange.
        super(component, view, 9, (FormInputBinding) bindings[10], (FormInputBinding) bindings[9], (FormInputBinding) bindings[8], (CheckBox) bindings[4], (CoordinatorLayout) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[13], (TextView) bindings[12], (TextView) bindings[14], (Button) bindings[5], (FormInputBinding) bindings[11]);

        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so this check fails at
        // construction when no component was supplied.
        ensureBindingComponentIsNotNull(BindingAdapters.class);

        // Marking each include as a child makes its rebind requests go through this binding.
        setContainedBinding(appbarLayout);
        setContainedBinding(inputLayoutOne);
        setContainedBinding(inputLayoutTwo);

        // Clears the binding tags that mapBindings used to locate these views.
        defaultPaymentCheckBox.setTag(null);
        coordinatorLayout.setTag(null);
        inputEditText.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        appBarBinding = (ToolbarBinding2) bindings[7];

        setContainedBinding(appBarBinding);
        rootLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[6];
        progressBar.setTag(null);
        continueButton.setTag(null);

        setContainedBinding(inputLayoutThree);

        setRootTag(view);

        // Each listener carries a fixed position for onItemClick: 2 for the continue button and 1
        // for the app bar navigation icon.
        secondaryClickListener = new PositionClickListener(this, 2);
        primaryClickListener = new PositionClickListener(this, 1);

        // This call comes last so that every final field is set before the first full rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Setting only 0x40000 gives a full pass, because every mask tested in executeBindings
     * includes that bit. The children are invalidated too, because each one keeps its own flags.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x40000L;
        }

        appBarBinding.invalidateAll();
        inputLayoutTwo.invalidateAll();
        inputLayoutOne.invalidateAll();
        appbarLayout.invalidateAll();
        inputLayoutThree.invalidateAll();

        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the five children still has dirty bits; the
     * lock only guards the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (inputLayoutTwo.hasPendingBindings()) {
            return true;
        }
        if (inputLayoutOne.hasPendingBindings()) {
            return true;
        }
        if (appbarLayout.hasPendingBindings()) {
            return true;
        }
        if (inputLayoutThree.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Observing the model as local field 0 sends its property changes to onChangeBillingState. Bit
     * 0x1 is in every view-model mask, so a new model refreshes every view that depends on it.
     */
    @Override
    public void setPurchaseViewModel(@Nullable CardDetailsViewModel viewModel) {

        updateRegistration(0, viewModel);

        this.purchaseViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(239);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is tested only in mask 0x40400, so a loading change updates just the progress bar
     * and the continue button.
     */
    @Override
    public void setLoading(boolean loading) {

        this.isLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }

        notifyPropertyChanged(194);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is in no mask in executeBindings. onItemClick reads purchaseSettings when a click
     * happens, so a new listener takes effect without any view update.
     */
    @Override
    public void setPurchaseSettings(@Nullable BillingUpdateListener listener) {

        this.purchaseSettings = listener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }

        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * The local id an object was registered under selects its handler. A true result makes the
     * base class schedule a rebind; false drops the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeBillingState((CardDetailsViewModel) object, fieldId);
            case 1:
                return onChangeTitleObservable((FormFieldState) object, fieldId);
            case 2:
                return onChangeTitleInput((FormInputBinding) object, fieldId);
            case 3:
                return onChangeSubtitle((FormFieldState) object, fieldId);
            case 4:
                return onChangeDefaultPayment((FormFieldState) object, fieldId);
            case 5:
                return onChangeCountryInput((FormInputBinding) object, fieldId);
            case 6:
                return onChangeEmailInput((FormInputBinding) object, fieldId);
            case 7:
                return onChangeNameInput((FormInputBinding) object, fieldId);
            case 8:
                return onChangeButtonState((FormFieldState) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole object changed and sets the broad 0x1 bit. Each known property id
     * sets a narrower bit instead. For example, BR.cardExpiry sets 0x2000, and among the inner
     * masks only 0x42001, the subtitle, contains it.
     */
    private boolean onChangeBillingState(CardDetailsViewModel viewModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.cardExpiry) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.cardNumber) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.country) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.saveCard) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.valid) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 1 holds the state from getCardNumberField. Only a whole-object change (id 0)
     * counts, and its bit 0x2 matches mask 0x40003, so the state is read again and passed to
     * inputLayoutTwo.
     */
    private boolean onChangeTitleObservable(FormFieldState state, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeTitleInput(FormInputBinding input, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 3 holds the state from getCvvField; bit 0x8 matches mask 0x40009, which passes
     * the state to appbarLayout again.
     */
    private boolean onChangeSubtitle(FormFieldState state, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 4 holds the state from getZipCodeField; bit 0x10 matches mask 0x40011, which
     * passes it to inputLayoutThree.
     */
    private boolean onChangeDefaultPayment(FormFieldState state, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeCountryInput(FormInputBinding input, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeEmailInput(FormInputBinding input, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeNameInput(FormInputBinding input, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 8 holds the state from getCardExpiryField; bit 0x100 matches mask 0x40101, which
     * passes it to inputLayoutOne.
     */
    private boolean onChangeButtonState(FormFieldState state, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    /**
     * The bits are: 0x1 for the model; 0x2, 0x8, 0x10 and 0x100 for the nested field states; 0x400
     * for loading; 0x800 for the listener; 0x2000 to 0x20000 for cardExpiry, cardNumber, country,
     * saveCard and valid; and 0x40000 for a full rebind.
     */
    @Override
    protected void executeBindings() {

        long currentFlags;
        // Taking and clearing the flags in one locked step means that changes arriving during the
        // update set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        CardDetailsViewModel viewModel = purchaseViewModel;
        boolean loading = isLoading;
        BillingUpdateListener listener = purchaseSettings;

        // local fields
        boolean defaultPaymentChecked = false;
        FormFieldState billingNameValidState = null;
        String checkboxColor = null;
        FormFieldState drawableState = null;
        FormFieldState billingCountryValidState = null;
        FormFieldState buttonState = null;
        String valueOf = null;
        boolean isNotEmpty = false;
        String valueOf2 = null;
        boolean hasSubtitle = false;
        boolean continueEnabled = false;

        // This skips every view-model read when no related bit is set, as after a pure loading
        // change (0x400).
        if ((currentFlags & 0x7e11bL) != 0) {

            if ((currentFlags & 0x40003L) != 0) {
                if (viewModel != null) {
                    billingCountryValidState = viewModel.getCardNumberField();
                }
                else {
                    billingCountryValidState = null;
                }
                // Registering on each pass swaps observation to whatever state object the model
                // now returns; a null model registers null.
                updateRegistration(1, billingCountryValidState);

            }

            // With a null model the checkbox gets the false default, and the same holds for the
            // continue button's enabled state below.
            if ((currentFlags & 0x50001L) != 0) {
                if (viewModel != null) {
                    defaultPaymentChecked = viewModel.getSaveCard();
                }
            }

            if ((currentFlags & 0x48001L) != 0) {
                if (viewModel != null) {
                    checkboxColor = viewModel.getCountryName();
                }
            }

            if ((currentFlags & 0x40009L) != 0) {
                if (viewModel != null) {
                    billingNameValidState = viewModel.getCvvField();
                }
                else {
                    billingNameValidState = null;
                }
                updateRegistration(3, billingNameValidState);
            }

            if ((currentFlags & 0x40011L) != 0) {
                if (viewModel != null) {
                    drawableState = viewModel.getZipCodeField();
                }
                else {
                    drawableState = null;
                }
                updateRegistration(4, drawableState);
            }

            // For example, a BR.cardNumber change sets 0x4000; 0x4000 & 0x44001 is non-zero, so
            // the card number is read again and the title is worked out afresh.
            long longString2 = currentFlags & 0x44001L;

            if (longString2 != 0) {

                if (viewModel != null) {
                    valueOf = viewModel.getCardNumber();
                }
                // Only null falls back to the resource title; any non-null card number string is
                // shown as it is.
                isNotEmpty = valueOf != null;

                if (longString2 != 0) {
                    if (isNotEmpty) {
                        currentFlags |= 0x400000L;
                    }
                    else {
                        currentFlags |= 0x200000L;
                    }
                }
            }

            long currentFlags2 = currentFlags & 0x42001L;

            if (currentFlags2 != 0) {

                if (viewModel != null) {
                    valueOf2 = viewModel.getCardExpiry();
                }
                hasSubtitle = valueOf2 != null;

                if (currentFlags2 != 0) {
                    currentFlags |= hasSubtitle ? 0x100000L : 0x80000L;
                }
            }

            // valid alone decides whether the continue button is enabled; a null model leaves it
            // disabled.
            currentFlags2 = currentFlags & 0x60001L;
            if (currentFlags2 != 0) {
                if (viewModel != null) {
                    continueEnabled = viewModel.getValid();
                }
            }

            if ((currentFlags & 0x40101L) != 0) {

                if (viewModel != null) {
                    buttonState = viewModel.getCardExpiryField();
                }
                else {
                    buttonState = null;
                }
                updateRegistration(8, buttonState);
            }
        }

        String current = null;

        // The subtitle is the card expiry text when it is non-null, and otherwise the
        // update-billing subtitle resource, looked up through the root view's resources.
        if ((currentFlags & 0x42001L) != 0) {
            if (!hasSubtitle) {
                current = getRoot().getResources().getString(R.string.subtitle_update_billing_details);
            }
            else {
                current = valueOf2;
            }
        }

        String primary2 = null;
        if ((currentFlags & 0x44001L) != 0) {
            if (!isNotEmpty) {
                primary2 = getRoot().getResources().getString(R.string.title_update_billing_details);
            }
            else {
                primary2 = valueOf;
            }
        }

        // Each input child only receives its field state here; it applies that state when
        // executeBindingsOn runs at the end.
        if ((currentFlags & 0x40009L) != 0) {

            appbarLayout.setModel(billingNameValidState);
        }
        if ((0x40101L & currentFlags) != 0) {

            inputLayoutOne.setModel(buttonState);
        }
        if ((currentFlags & 0x40003L) != 0) {

            inputLayoutTwo.setModel(billingCountryValidState);
        }
        if ((currentFlags & 0x50001L) != 0) {

            // The library adapter only calls setChecked when the value differs, so no redundant
            // checked-change event fires.
            CompoundButtonBindingAdapter.setChecked(defaultPaymentCheckBox, defaultPaymentChecked);
        }
        if ((currentFlags & 0x48001L) != 0) {

            // The library adapter leaves the field untouched when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(inputEditText, checkboxColor);
        }

        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((0x40000L & currentFlags) != 0) {

            appBarBinding.setNavigationClickListener(primaryClickListener);
            continueButton.setOnClickListener(secondaryClickListener);
        }
        if ((currentFlags & 0x42001L) != 0) {
            appBarBinding.setDescription(current);
        }
        if ((currentFlags & 0x44001L) != 0) {
            appBarBinding.setTitle(primary2);
        }

        // While loading, the progress bar's visibility follows the flag and the continue button is
        // hidden through the component's setInvisible adapter; the enabled state is handled
        // separately below.
        if ((currentFlags & 0x40400L) != 0) {
            progressBar.setVisibility(ViewVisibility.toVisibility(loading));
            mBindingComponent.getAppBindingAdapters().setInvisible(continueButton, loading);
        }
        if ((currentFlags & 0x60001L) != 0) {

            continueButton.setEnabled(continueEnabled);
        }
        if ((currentFlags & 0x40011L) != 0) {

            inputLayoutThree.setModel(drawableState);

        }

        // The children run last so that they see the models and texts set earlier in this same
        // pass.
        executeBindingsOn(appBarBinding);
        executeBindingsOn(inputLayoutTwo);
        executeBindingsOn(inputLayoutOne);
        executeBindingsOn(appbarLayout);
        executeBindingsOn(inputLayoutThree);
    }

    /**
     * Position 1 (navigation icon) calls onDismiss and position 2 (continue button) calls
     * onBillingUpdated. If no listener is set, the click does nothing, and any other position is
     * ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                BillingUpdateListener listener1 = purchaseSettings;
                boolean hasListener1 = listener1 != null;

                if (hasListener1) {
                    listener1.onDismiss();
                }
                break;

            case 2:
                BillingUpdateListener listener2 = purchaseSettings;
                boolean hasListener2 = listener2 != null;

                if (hasListener2) {
                    listener2.onBillingUpdated();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
