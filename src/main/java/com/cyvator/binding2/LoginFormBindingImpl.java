/*
 * Binds a login form, where five variables control the email text, the studio-based titles, the
 * loading state and the submit button. Four click listeners report back through onItemClick to the
 * AuthListener held in mUser. Setters store their value, OR one bit into mDirtyFlags (0x1 for user
 * to 0x10 for loading) and request a rebind. invalidateAll sets 0x20 and invalidates the included
 * app bar. executeBindings snapshots the bits, updates only the views whose masks, each including
 * 0x20, intersect them, then runs the included app bar binding.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.auth.AuthListener;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class LoginFormBindingImpl extends LoginFormBinding implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    static {
        // The view in slot 1 includes layout_greeting_appbar, bound into slot 9; VIEWS sends four
        // views found by id to slots 10 to 13, within the 14 slots mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(
            1, 
            new String[] {"layout_greeting_appbar"}, 
            new int[] {9}, 
            new int[] {R.layout.layout_greeting_appbar});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.email_title, 10);
        VIEWS.put(R.id.email_input_layout, 11);
        VIEWS.put(R.id.password_edit_text, 12);
        VIEWS.put(R.id.studio_change, 13);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    private final com.cyvator.binding2.GreetingAppBarBinding appBarBinding;
    private final android.widget.LinearLayout buttonRow;
    private final android.widget.TextView sectionTitle;
    private final android.widget.Button loginButton;
    private final android.widget.ProgressBar progressBar;
    private final android.view.View.OnClickListener loginClickListener;
    private final android.view.View.OnClickListener registerClickListener;
    private final android.view.View.OnClickListener forgotClickListener;
    private final android.view.View.OnClickListener backClickListener;

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS));
    }
    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false. Slot 1 becomes
        // snackContainer, 2 emailInput, 11 emailInputLayout, 10 emailTitle, 7 submitButton, 12
        // passwordInput, 3 passwordInputLayout and 13 studioChangeText.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.snackContainer.setTag(null);
        this.emailInput.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.appBarBinding = (com.cyvator.binding2.GreetingAppBarBinding) bindings[9];
        // Making this binding its container routes the app bar's rebind requests here;
        // executeBindings then runs it through executeBindingsOn.
        this.setContainedBinding(appBarBinding);
        this.buttonRow = (android.widget.LinearLayout) bindings[4];
        this.buttonRow.setTag(null);
        this.sectionTitle = (android.widget.TextView) bindings[5];
        this.sectionTitle.setTag(null);
        this.loginButton = (android.widget.Button) bindings[6];
        this.loginButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.loginClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 3);
        this.registerClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 4);
        this.forgotClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 2);
        this.backClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the all-ones start value, so the first pass runs every
                // block, including the one-time listener wiring.
                mDirtyFlags = 0x20L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending app bar binding also counts, since executeBindings runs it.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(AuthListener User) {
        this.mUser = User;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, because mUser is read only when a click
            // arrives, so this rebind touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setFormValid(boolean FormValid) {
        this.mFormValid = FormValid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setStudioName(String StudioName) {
        this.mStudioName = StudioName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setEmail(String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter called during this pass leaves its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        com.cyvator.auth.AuthListener user = mUser;
        boolean formValid = mFormValid;
        String studioName = mStudioName;
        String email = mEmail;
        boolean loading = mLoading;
        // Each mask pairs a variable's bit with 0x20: formValid 0x22, studioName 0x24, email 0x28,
        // loading 0x30.
        long formValidFlags = 0x22L & dirtyFlags;
        String appBarTitle = null;
        boolean notLoading = false;
        long studioNameFlags = 0x24L & dirtyFlags;
        String studioNameText;
        if (studioNameFlags != 0) {
            // Both strings are formatted from string resources with studioName as the argument and
            // are applied together below only when 0x24 is set; appBarTitle stays null otherwise.
            studioNameText = sectionTitle.getResources().getString(R.string.login_studio_name, studioName);
            appBarTitle = getRoot().getResources().getString(R.string.login_title, studioName);
        } else {
            studioNameText = null;
        }
        long emailFlags = 0x28L & dirtyFlags;
        long loadingFlags = 0x30L & dirtyFlags;
        if (loadingFlags != 0) {
            // Example: setLoading(true) gives flags 0x10, so 0x30 matches and notLoading is false;
            // the progress bar shows, the submit button hides and the password field is disabled.
            notLoading = !loading;
        }
        if (emailFlags != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Full rebinds only, since the listeners and the app bar subtitle do not depend on any
        // variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.appBarBinding.setBackListener(backClickListener);
            this.appBarBinding.setSubtitle(getRoot().getResources().getString(R.string.login_subtitle));
            this.buttonRow.setOnClickListener(forgotClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.submitButton.setOnClickListener(registerClickListener);
        }
        if (studioNameFlags != 0) {
            this.appBarBinding.setTitle(appBarTitle);
            TextViewBindingAdapter.setText(this.sectionTitle, studioNameText);
        }
        if (loadingFlags != 0) {
            this.progressBar.setVisibility(ViewVisibility.toVisibility(loading));
            this.submitButton.setVisibility(ViewVisibility.toVisibility(notLoading));
            this.passwordInputLayout.setEnabled(notLoading);
        }
        // The enabled state comes only from formValid, separately from the visibility set by
        // loading, so a hidden button can still be enabled.
        if (formValidFlags != 0) {
            this.submitButton.setEnabled(formValid);
        }
        // The included app bar runs after it has been given its title, subtitle and back listener
        // above.
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public final void onItemClick(int _internalCallbackPosition, android.view.View _internalCallbackOtherArg) {
        com.cyvator.auth.AuthListener userJavaLangObjectNull = null;
        boolean userJavaLangObjectNull1 = false;
        // mUser is read once per click; with no user set every click is ignored, as is any id
        // outside 1 to 4.
        userJavaLangObjectNull = mUser;
        userJavaLangObjectNull1 = (userJavaLangObjectNull) != (null);
        switch(_internalCallbackPosition) {
            case 3: {
                if (userJavaLangObjectNull1) {
                    userJavaLangObjectNull.onForgotPassword();
                }
                break;
            }
            case 4: {
                if (userJavaLangObjectNull1) {
                    userJavaLangObjectNull.onConfirm();
                }
                break;
            }
            case 2: {
                if (userJavaLangObjectNull1) {
                    userJavaLangObjectNull.onSignUp();
                }
                break;
            }
            case 1: {
                if (userJavaLangObjectNull1) {
                    userJavaLangObjectNull.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
