/*
 * Binds a registration form to an observable RegistrationViewModel and a PasswordResetView
 * presenter, including an app bar and four input-field sub-bindings. Setters and observable
 * callbacks OR bits into the shared dirtyFlags under the object lock and then request a rebind.
 * executeBindings takes the flags and clears them, reads only the model properties whose bits are
 * set, moves observation onto the current nested FormFieldState objects, pushes values into the
 * views and finally runs each sub-binding. Clicks reach onItemClick through PositionClickListener
 * source ids 1 to 4 and go to the presenter when one is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.auth.PasswordResetView;
import com.cyvator.auth.RegistrationViewModel;
import com.cyvator.core.FormFieldState;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

/**
 * Implementing ItemClickCallback lets one onItemClick serve all four PositionClickListener
 * instances built in the constructor, which are told apart by the id each was created with.
 */
public class RegisterBinding extends RegisterFormBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Sized for 18 binding slots: slot 1 hosts the app bar include at slot 8, and slot 2 hosts
     * four copies of the input-field layout at slots 9 to 12.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to slots 13 to 17, so mapBindings can still place
     * them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final GreetingAppBarBinding appBar;
    private final ConstraintLayout containerLayout;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x1000. Bit 0x1 is the whole view model, 0x2/0x4/0x20/0x100 the phone, last-name, password
     * and first-name states, 0x200 the presenter, 0x400 passwordError, 0x800 buttonEnabled and
     * 0x1000 a full invalidate. Every access holds the lock on this.
     */
    private long dirtyFlags = -1L;

    // Listeners
    private final View.OnClickListener continueClickListener;
    private final View.OnClickListener studioInputClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener studioButtonClickListener;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar"}, new int[]{8}, new int[]{R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2, new String[]{"part_input_text", "part_input_text", "part_input_text", "part_input_text"},
                new int[]{9, 10, 11,12},
                new int[]{R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_title, 13);
        sViewsWithIds.put(R.id.email_input_layout, 14);
        sViewsWithIds.put(R.id.studio_title, 15);
        sViewsWithIds.put(R.id.studio_layout, 16);
        sViewsWithIds.put(R.id.studio_input_layout, 17);
    }

    /**
     * mapBindings walks the root view and fills an 18-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot.
     */
    public RegisterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed up is the number of observable slots, matching local field ids 0 to 8 handled
     * in onFieldChange. The casts fix which slot holds which view, so a layout with a different
     * structure fails here with a ClassCastException.
     */
    private RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                // emailInput
                , (TextInputEditText) bindings[3]
                // emailLayout
                , (TextInputLayout) bindings[14]
                // emailTitle
                ,(TextView) bindings[13]
                // firstNameInput
                ,(FormInputBinding) bindings[9]
                // lastNameInput
                ,(FormInputBinding) bindings[10]
                // continueButton
                ,(Button) bindings[7]
                // passwordInput
                ,(FormInputBinding) bindings[12]
                // phoneInput
                ,(FormInputBinding) bindings[11]
                // studioButton
                ,(Button) bindings[5]
                // studioInput
                ,(TextInputEditText) bindings[4]
                // studioInputLayout
                ,(TextInputLayout) bindings[17]
                // studioLayout
                ,(RelativeLayout) bindings[16]
                // studioTitle
                ,(TextView) bindings[15]
                // passwordRuleText
                ,(TextView) bindings[6]
        );
        // Clearing the tag removes the binding marker that mapBindings used to find the view;
        // views reached through sViewsWithIds were found by id and keep their tags.
        this.emailInput.setTag(null);
        // Links the sub-binding to this one as its container; invalidateAll, hasPendingBindings
        // and executeBindings below also cascade to each linked sub-binding.
        this.setContainedBinding(this.firstNameInput);
        this.setContainedBinding(this.lastNameInput);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.appBar = (GreetingAppBarBinding) bindings[8];
        this.setContainedBinding(this.appBar);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.continueButton.setTag(null);
        this.setContainedBinding(this.passwordInput);
        this.setContainedBinding(this.phoneInput);
        this.studioButton.setTag(null);
        this.studioInput.setTag(null);
        this.passwordRuleText.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        this.continueClickListener = new PositionClickListener(this, 4);
        this.studioInputClickListener = new PositionClickListener(this, 2);
        this.backClickListener = new PositionClickListener(this, 1);
        this.studioButtonClickListener = new PositionClickListener(this, 3);
        // Runs last because the first rebind attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Replaces rather than ORs the flags. Nothing is lost, because 0x1000 is part
                    // of every mask in executeBindings, so each view update runs on the next pass.
                    dirtyFlags = 0x1000L;
        }
        // Each of the five sub-bindings is invalidated too, so a full refresh reaches the app bar
        // and all input fields.
        this.appBar.invalidateAll();
        this.firstNameInput.invalidateAll();
        this.lastNameInput.invalidateAll();
        this.phoneInput.invalidateAll();
        this.passwordInput.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then each sub-binding in turn; the
        // first one with work pending returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.firstNameInput.hasPendingBindings()) {
            return true;
        }
        if (this.lastNameInput.hasPendingBindings()) {
            return true;
        }
        if (this.phoneInput.hasPendingBindings()) {
            return true;
        }
        if (this.passwordInput.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Ids 0, 1, 2, 5 and 8 belong to observables registered with updateRegistration (the model
        // and the phone, last-name, password and first-name states); 3, 4, 6 and 7 go to the input
        // sub-bindings. A true result tells ViewDataBinding to request a rebind, and ids not
        // listed return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RegistrationViewModel) object, fieldId);
            case 1 :
                return onPhoneStateChanged((FormFieldState) object, fieldId);
            case 2 :
                return onLastNameStateChanged((FormFieldState) object, fieldId);
            case 3 :
                return onFirstNameInputChanged((FormInputBinding) object, fieldId);
            case 4 :
                return onLastNameInputChanged((FormInputBinding) object, fieldId);
            case 5 :
                return onPasswordStateChanged((FormFieldState) object, fieldId);
            case 6 :
                return onPhoneInputChanged((FormInputBinding) object, fieldId);
            case 7 :
                return onPasswordInputChanged((FormInputBinding) object, fieldId);
            case 8 :
                return onFirstNameStateChanged((FormFieldState) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed, so 0x1 forces every model read. BR.passwordError
     * sets 0x400, which re-runs only the rule-text colour, and BR.buttonEnabled sets 0x800, which
     * re-runs only the continue button's enabled state. Other property ids need no rebind.
     */
    private boolean onViewModelChanged(RegistrationViewModel Obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.passwordError) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.buttonEnabled) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) counts. Bit 0x2 matches mask 0x1003, so the next pass
     * re-reads and rebinds the phone field alone.
     */
    private boolean onPhoneStateChanged(FormFieldState Obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x4 matches mask 0x1005, which re-reads the last-name field and hands it to
     * lastNameInput.
     */
    private boolean onLastNameStateChanged(FormFieldState Obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstNameInputChanged(FormInputBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLastNameInputChanged(FormInputBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 matches mask 0x1021, which rebinds the password field only.
     */
    private boolean onPasswordStateChanged(FormFieldState Obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneInputChanged(FormInputBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordInputChanged(FormInputBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 matches mask 0x1101, which rebinds the first-name field only.
     */
    private boolean onFirstNameStateChanged(FormFieldState Obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration runs before the field is assigned and moves observation from the old
     * model to newVal; passing null just stops observing. Bit 0x1 makes the next pass re-read
     * every model property.
     */
    public void setViewModel(@Nullable RegistrationViewModel newVal) {
        updateRegistration(0, newVal);
        this.viewModel = newVal;
        synchronized(this) {
            dirtyFlags |= 0x1L ;
        }
        // Notifies listeners of this binding's own observable properties, as ViewDataBinding
        // extends BaseObservable.
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * The presenter is not observed and no view takes a value from it; onItemClick reads the field
     * when a click arrives, so a new presenter applies from the next click.
     */
    public void setPresenter(@Nullable PasswordResetView Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    // executeBindings
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change arriving during the pass
        // sets fresh bits and requests another rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable viewModel
        RegistrationViewModel viewModel = this.viewModel;
        // variable presenter
        PasswordResetView presenter = this.presenter;
        // read viewModel.studioName
        java.lang.String viewModelStudioName = null;
        // read viewModel.userEmail
        java.lang.String viewModelUserEmail = null;
        // read viewModel.studioName != null
        boolean viewModelStudioNameJavaLangObjectNull = false;
        // read viewModel.phoneField
        com.cyvator.core.FormFieldState viewModelPhoneField = null;
        // read viewModel.firstNameField
        com.cyvator.core.FormFieldState viewModelFirstNameField = null;
        // read viewModel.lastNameField
        com.cyvator.core.FormFieldState viewModelLastNameField = null;
        // read viewModel.passwordError
        boolean viewModelPasswordError = false;
        // read viewModel.buttonEnabled
        boolean viewModelButtonEnabled = false;
        // read viewModel.passwordField
        com.cyvator.core.FormFieldState viewModelPasswordField = null;
        // read viewModel.passwordError ? dark_grey_three : colorError
        int viewModelPasswordError0android_colordark_grey_threeAndroid_colorRed = 0;
        // read viewModel.studioName != null ? View.VISIBLE : View.GONE
        int viewModelStudioName0ViewVISIBLEViewGone = 0;

        // 0x1d27 is the union of every bit that needs a model read. If none of them is set, all
        // reads are skipped and the locals keep their null or false defaults.
        if ((dirtyFlags & 0x1d27L) != 0) {
            // read viewModel.phoneField
            if ((dirtyFlags & 0x1003L) != 0) {

                // With a null model the field stays null. Registering and binding null then clears
                // the phone input's model.
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                // Moves the slot-1 listener onto the current phone FormFieldState, or drops it
                // when null; this is what later drives onPhoneStateChanged.
                updateRegistration(1, viewModelPhoneField);

            }
            // read viewModel.studioName
            // read viewModel.userEmail
            if ((dirtyFlags & 0x1001L) != 0) {

                // Email and studio name share mask 0x1001, so they are always read and bound
                // together. A null studio name hides the studio button (GONE), and a non-null one
                // shows it.
                if (viewModel != null) {
                    // read viewModel.studioName
                    viewModelStudioName = viewModel.getStudioName();
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                }


                // read viewModel.studioName != null
                viewModelStudioNameJavaLangObjectNull = (viewModelStudioName) != (null);
                if((dirtyFlags & 0x1001L) != 0) {
                    if(viewModelStudioNameJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.studioName != null ? View.VISIBLE : View.GONE
                    viewModelStudioName0ViewVISIBLEViewGone = viewModelStudioNameJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // read viewModel.lastNameField
            if ((dirtyFlags & 0x1005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastNameField
                    viewModelLastNameField = viewModel.getLastNameField();
                }
                // Slot 2 follows the current last-name state, as slot 1 does for the phone state.
                updateRegistration(2, viewModelLastNameField);

            }
            // read viewModel.passwordError ? dark_grey_three : colorError
            if ((dirtyFlags & 0x1401L) != 0) {

                // A null model leaves passwordError false, which selects colorError for the rule
                // text.
                if (viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.getPasswordError();
                }


                    if((dirtyFlags & 0x1401L) != 0) {
                        if(viewModelPasswordError) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.passwordError ? dark_grey_three : colorError
                    viewModelPasswordError0android_colordark_grey_threeAndroid_colorRed = viewModelPasswordError ? getColorFromResource(passwordRuleText, R.color.dark_grey_three) : getColorFromResource(passwordRuleText, R.color.colorError);
            }
            // read viewModel.passwordField
            if ((dirtyFlags & 0x1021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                // Slot 5 follows the current password state.
                updateRegistration(5, viewModelPasswordField);

            }
            // read viewModel.buttonEnabled
            if ((dirtyFlags & 0x1801L) != 0) {

                // buttonEnabled is a plain property, not a registered observable; its changes
                // arrive through the model as BR.buttonEnabled and bit 0x800.
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
            }
            // read viewModel.firstNameField
            if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstNameField
                    viewModelFirstNameField = viewModel.getFirstNameField();
                }
                // Slot 8 follows the current first-name state.
                updateRegistration(8, viewModelFirstNameField);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x1001L) != 0) {
            // Bind emailInput text viewModelUserEmail
            TextViewBindingAdapter.setText(this.emailInput, viewModelUserEmail);
            // Bind studioButton visibility viewModelStudioName0ViewVISIBLEViewGone
            this.studioButton.setVisibility(viewModelStudioName0ViewVISIBLEViewGone);
            // Bind studioInput text viewModelStudioName

            TextViewBindingAdapter.setText(this.studioInput, viewModelStudioName);
        }
        // Each setModel below reuses the mask of the read that produced its value, so a field is
        // pushed only when it was re-read in this pass.
        if ((dirtyFlags & 0x1101L) != 0) {
            // Bind firstNameInput model
            this.firstNameInput.setModel(viewModelFirstNameField);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // Bind lastNameInput model
            this.lastNameInput.setModel(viewModelLastNameField);
        }
        // Runs only on a full invalidate, because the listeners and resource strings depend on no
        // variable.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Bind appBar back listener backClickListener
            this.appBar.setBackListener(this.backClickListener);
            // Bind appBar subtitle
            this.appBar.setSubtitle(getRoot().getResources().getString(R.string.register_subtitle));
            // Bind appBar title
            this.appBar.setTitle(getRoot().getResources().getString(R.string.register_title));
            // Bind continueButton onClick continueClickListener
            this.continueButton.setOnClickListener(this.continueClickListener);
            // Bind studioButton onClick studioButtonClickListener
            this.studioButton.setOnClickListener(this.studioButtonClickListener);
            // Bind studioInput onClick studioInputClickListener
            this.studioInput.setOnClickListener(this.studioInputClickListener);
        }
        // With no model this disables the continue button, since the default is false.
        if ((dirtyFlags & 0x1801L) != 0) {
            // Bind continueButton enabled viewModelButtonEnabled
            this.continueButton.setEnabled(viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // Bind passwordInput model
            this.passwordInput.setModel(viewModelPasswordField);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // Bind phoneInput model
            this.phoneInput.setModel(viewModelPhoneField);
        }
        // Example: passwordError true sets the dark_grey_three colour; false or no model sets
        // colorError.
        if ((dirtyFlags & 0x1401L) != 0) {
            // Bind passwordRuleText textColor viewModelPasswordError0android_colordark_grey_threeAndroid_colorRed
            this.passwordRuleText.setTextColor(viewModelPasswordError0android_colordark_grey_threeAndroid_colorRed);
        }
        // Sub-bindings run after their models were set above, so they bind the new values in this
        // same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(firstNameInput);
        executeBindingsOn(lastNameInput);
        executeBindingsOn(phoneInput);
        executeBindingsOn(passwordInput);
    }
    /**
     * Reads presenter once into a local so every branch sees the same value; with no presenter
     * set, a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cyvator.auth.PasswordResetView presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        // Source 1 (back arrow) calls onDismiss, 2 and 3 (studio input and studio button) both
        // call onBack, and 4 (continue) calls onConfirm.
        switch(sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onDismiss();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onBack();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onBack();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.onConfirm();
                }
                break;
            }
        }
    }

    /**
     * Returning false reports every variableId as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
