/*
 * Binds the waiver layout in the generated data-binding style. The static table gives each view id
 * its slot in the array that mapBindings fills, and the constructor copies those slots into fields
 * and schedules a full bind. Two setters store errorState and waiverState; each raises its own
 * dirty bit and requests a rebind. waiverState is also registered as observed field 0, so its
 * change notices raise the same bit through onFieldChange. executeBindings takes and clears the
 * bits under the lock, then reapplies only the groups whose bit, or the full-bind bit, is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.auth.AuthFormState;
import com.cyvator.auth.AuthScreen;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

/**
 * Waiver screen: the waiver text with an accept checkbox (two-way with termsAccepted) and a sign
 * button enabled once accepted and not loading, which confirms through errorState. visible shows
 * the page progress, loading the button progress, and enabled the error view, whose retry
 * button refreshes.
 */
public class SignInBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 7; bindings[0] is never read here, and the 8 given to mapBindings is the
     * array size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 1);
        sViewsWithIds.put(R.id.waiver_text, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.sign_button, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.error_view, 6);
        sViewsWithIds.put(R.id.retry_button, 7);
    }

    public final CoordinatorLayout rootContainer;
    public final TextView waiverText;
    public final CheckBox checkBox;
    public final Button signButton;
    public final ProgressBar progressBar;
    public final LinearLayout errorView;
    public final Button retryButton;
    protected AuthScreen errorState;
    protected AuthFormState waiverState;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which setWaiverState registers for the waiver model.
        super(bindingComponent, root, 1);
        this.rootContainer = (CoordinatorLayout) bindings[1];
        this.waiverText = (TextView) bindings[2];
        this.checkBox = (CheckBox) bindings[3];
        this.signButton = (Button) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.errorView = (LinearLayout) bindings[6];
        this.retryButton = (Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them: 0x4 matches both masks in
            // executeBindings, so the per-variable bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model redraws what it drives.
        switch (localFieldId) {
            // Only id 0 is registered, so any property change of the waiver model marks the waiver
            // group dirty; other ids return false and cause no rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setErrorState(AuthScreen errorState) {
        this.errorState = errorState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public AuthScreen getErrorState() {
        return errorState;
    }

    public void setWaiverState(AuthFormState waiverState) {
        // Moves the field-0 observer from the previous model to this one, and passing null just
        // unregisters it. After this, a replaced model's notices no longer dirty this binding.
        updateRegistration(0, waiverState);
        this.waiverState = waiverState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public AuthFormState getWaiverState() {
        return waiverState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs during the bind sets its bit
            // again, so its change is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is errorState's bit or the full-bind bit. The lambdas read the errorState field when
        // clicked, not the value seen here, and a null model removes both click listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            signButton.setOnClickListener(errorState == null ? null : view -> errorState.onConfirm());
            retryButton.setOnClickListener(errorState == null ? null : view -> errorState.refresh());
        }
        // 0x6 is waiverState's bit or the full-bind bit. Example: calling setErrorState and then
        // setWaiverState before a frame leaves 0x3, which matches both masks, so both groups are
        // bound in one pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(waiverText, waiverState == null ? null : waiverState.getText());
            // The listener is removed before setChecked, so the programmatic check does not call
            // setTermsAccepted and write the model's own value back into it.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(waiverState != null && waiverState.getTermsAccepted());
            checkBox.setOnCheckedChangeListener(waiverState == null ? null : (button, checked) -> waiverState.setTermsAccepted(checked));
            // Enabled only with a model whose terms are accepted and that is not loading; a null
            // model disables the button.
            signButton.setEnabled(waiverState != null && waiverState.getTermsAccepted() && !waiverState.getLoading());
            // The progress bar follows visible OR loading, and a null model hides it.
            progressBar.setVisibility(ViewVisibility.toVisibility(waiverState != null && (waiverState.getVisible() || waiverState.getLoading())));
            errorView.setVisibility(ViewVisibility.toVisibility(waiverState != null && waiverState.getEnabled()));
        }
    }
}
