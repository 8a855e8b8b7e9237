/*
 * Binds an auth screen layout to a WaiverViewState, a DismissListener and an AuthCallbacks
 * presenter, all held in EmailCheckBinding fields. Setters and observed view-state changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * calls only the view-state getters whose bits are set. It then pushes the results into the email
 * layout, logo, title, submit button and progress layout. Clicks on four views go through
 * PositionClickListener into onItemClick, which reads the presenter and dismiss listener at click
 * time, so they can be set in any order after construction.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.auth.AuthCallbacks;
import com.cyvator.auth.WaiverViewState;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.DismissListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.xpass.common.CommonImageView;

public class AuthScreenBinding extends EmailCheckBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included. Only the three views listed here are found by id, into slots 6
        // to 8. Slots 0 to 5 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonImageView, 6);
        sViewsWithIds.put(R.id.email_edit_text, 7);
        sViewsWithIds.put(R.id.commonImageViewXpassLogo, 8);
    }
    /**
     * Pending-update bits: 0x1 is the view-state reference, 0x2 the dismiss listener and 0x4 the
     * presenter. 0x8 to 0x100 are single view-state properties set by onAuthFieldChanged, and
     * 0x400 is a full rebind. The initial -1 is replaced by 0x400 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout rootLayout;
    private final ImageView logoImage;
    private final TextView titleText;
    private final ConstraintLayout progressLayout;
    // listeners
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener backClickListener;

    public AuthScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once into 9 slots. The private constructor casts each slot to its
        // view type, so a layout whose views have other types fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AuthScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for the view state. Slot 4 goes to the base constructor and is also stored as
        // progressLayout, so both refer to the same ConstraintLayout.
        super(bindingComponent, root, 1
                , (CommonImageView) bindings[6]
                , (CommonImageView) bindings[8]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[3]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[4]
                );
        // Once mapBindings has run, the binding tags are no longer needed and are cleared;
        // setRootTag attaches this binding to root instead.
        this.emailLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.progressLayout = (ConstraintLayout) bindings[4];
        this.progressLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new PositionClickListener(this, 4);
        // The positions, not the field names, pick the branch in onItemClick. On the 0x400 pass
        // the logo gets position 1, the title 2, the progress layout 3 and the submit button 4.
        primaryClickListener = new PositionClickListener(this, 2);
        secondaryClickListener = new PositionClickListener(this, 3);
        backClickListener = new PositionClickListener(this, 1);
        // Runs last, so every field and listener exists before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every update mask in executeBindings,
                // so the first pass binds everything, and any bits dropped here gate nothing
                // extra.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewState(WaiverViewState ViewState) {
        // Stops observing the previous view state and observes the new one in slot 0, so its
        // property changes reach onFieldChange; null just drops observation. Every view-state mask
        // includes 0x1, so all views driven by the view state refresh.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setDismissListener(DismissListener DismissListener) {
        // The dismiss listener and the presenter are read only in onItemClick. Their bits 0x2 and
        // 0x4 therefore gate no view update, and the requested rebind only clears them.
        this.dismissListener = DismissListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }
    @Override
    public void setPresenter(AuthCallbacks AuthCallbacks) {
        this.presenter = AuthCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAuthFieldChanged((WaiverViewState) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id of the observed view state sets the bit that gates the view it drives, and
     * returns true to schedule a rebind. Id 0, the all-properties id, sets 0x1 and so refreshes
     * everything. Unknown ids return false and change nothing.
     */
    private boolean onAuthFieldChanged(WaiverViewState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    // This property feeds two updates, so it sets both 0x40 (email layout enabled
                    // state) and 0x100 (submit button enabled state).
                    mDirtyFlags |= 0x140L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // Ids 85 and 36 both set 0x100, so a change to either re-evaluates canSubmit().
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes that arrive while views are being updated
            // set fresh bits and get their own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaiverViewState viewState = this.viewState;
        Drawable viewStateShowErrorUiComCyvatorAuthViewModelDrawableIcCloseViewStateShowErrorUiComCyvatorAuthViewModelDrawableIcBack = null;
        DismissListener dismissListener = this.dismissListener;
        AuthCallbacks authCallbacks = this.presenter;
        boolean viewStateBusy = false;
        boolean viewStateVisible;
        boolean viewStateShowProgress;
        boolean viewStateIsBlocked;
        boolean viewStateCanSubmit;

        // 0x7f9 is the union of all view-state masks and leaves out 0x2 and 0x4, so a listener or
        // presenter change alone calls no getter. A skipped read leaves its local at false or
        // null, but the view update is gated by the same mask, so a default never reaches a view.
        // Example: a busy change sets 0x10, which matches only 0x411, so only the logo's
        // visibility changes.
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read !viewState.visible
            viewStateVisible = (dirtyFlags & 0x481L) != 0 ? !(viewState != null ? viewState.getVisible() : false) : false;
            if ((dirtyFlags & 0x601L) != 0 && viewState != null) {
                // read viewState.ready
                viewState.getReady();
            }
            if ((dirtyFlags & 0x411L) != 0 && viewState != null) {
                // read viewState.busy
                viewStateBusy = viewState.getBusy();
            } else {
                viewStateBusy = false;
            }
            // read viewState.showProgress
            viewStateShowProgress = (dirtyFlags & 0x421L) != 0 && viewState != null ? viewState.getShowProgress() : false;
            // showError chooses the logo drawable. It is loaded again from the logo's context
            // whenever 0x8, 0x1 or 0x400 is set.
            if ((dirtyFlags & 0x409L) != 0) {
                boolean viewStateShowError = false;
                if (viewState != null) {
                    // read viewState.showError
                    viewStateShowError = viewState.getShowError();
                }
            if((dirtyFlags & 0x409L) != 0) {
                    if(viewStateShowError) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
                // read viewState.showError ? @drawable/ic_back : @drawable/ic_close
                viewStateShowErrorUiComCyvatorAuthViewModelDrawableIcCloseViewStateShowErrorUiComCyvatorAuthViewModelDrawableIcBack = viewStateShowError ? AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.ic_back) : AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.ic_close);
            }
            // read !viewState.isBlocked()
            viewStateIsBlocked = (dirtyFlags & 0x441L) != 0 ? !(viewState != null ? viewState.getBlocked() : false) : false;
            if ((dirtyFlags & 0x501L) != 0 && viewState != null) {
                // read viewState.canSubmit()
                viewStateCanSubmit = viewState.canSubmit();
            } else {
                viewStateCanSubmit = false;
            }
        } else {
            viewStateCanSubmit = false;
            viewStateVisible = false;
            viewStateIsBlocked = false;
            viewStateShowProgress = false;
        }
        // viewStateIsBlocked holds the negation of getBlocked(). The email layout is therefore
        // enabled when the state is not blocked, and also when the view state is null.
        if ((dirtyFlags & 0x441L) != 0) {
            this.emailLayout.setEnabled(viewStateIsBlocked);
        }
        // Listeners are attached only on the full pass, once per invalidateAll. They never need
        // rebinding because they dispatch by position.
        if ((dirtyFlags & 0x400L) != 0) {
            this.logoImage.setOnClickListener(backClickListener);
            this.titleText.setOnClickListener(primaryClickListener);
            this.submitButton.setOnClickListener(cancelListener);
            this.progressLayout.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x409L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.logoImage, viewStateShowErrorUiComCyvatorAuthViewModelDrawableIcCloseViewStateShowErrorUiComCyvatorAuthViewModelDrawableIcBack);
        }
        if ((dirtyFlags & 0x411L) != 0) {
                    // read viewState.busy ? View.VISIBLE : View.GONE
                    this.logoImage.setVisibility(ViewVisibility.toVisibility(viewStateBusy));
        }
        if ((dirtyFlags & 0x421L) != 0) {
                    // read viewState.showProgress ? View.VISIBLE : View.GONE
                    this.titleText.setVisibility(ViewVisibility.toVisibility(viewStateShowProgress));
        }
        // canSubmit() is re-evaluated through bit 0x100, which three property ids and the
        // reference bit can set.
        if ((dirtyFlags & 0x501L) != 0) {
                    this.submitButton.setEnabled(viewStateCanSubmit);
        }
        // viewStateVisible is the negated getVisible(), so a null view state also yields true
        // here.
        if ((dirtyFlags & 0x481L) != 0) {
                // read !viewState.visible ? View.VISIBLE : View.GONE
                this.progressLayout.setVisibility(ViewVisibility.toVisibility(viewStateVisible));
        }
    }
    // callback impls; positions match the listeners created in the constructor
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // authCallbacks != null
        boolean authCallbacksJavaLangObjectNull = false;
        // authCallbacks
        AuthCallbacks authCallbacks = null;
        // dismissListener != null
        boolean dismissListenerJavaLangObjectNull = false;
        // dismissListener
        DismissListener dismissListener = null;

        // The position comes from the PositionClickListener that fired. A null target or an
        // unknown position does nothing.
        switch(position) {
            case 1: {
                dismissListener = this.dismissListener;

                dismissListenerJavaLangObjectNull = (dismissListener) != (null);
                if (dismissListenerJavaLangObjectNull) {

                    dismissListener.onDismiss();
                }
                break;
            }
            case 2: {
                authCallbacks = this.presenter;

                authCallbacksJavaLangObjectNull = (authCallbacks) != (null);
                if (authCallbacksJavaLangObjectNull) {

                    authCallbacks.onSignUp();
                }
                break;
            }
            case 3: {
                authCallbacks = this.presenter;

                authCallbacksJavaLangObjectNull = (authCallbacks) != (null);
                if (authCallbacksJavaLangObjectNull) {

                    authCallbacks.onForgotPassword();
                }
                break;
            }
            case 4: {
                authCallbacks = this.presenter;

                authCallbacksJavaLangObjectNull = (authCallbacks) != (null);
                if (authCallbacksJavaLangObjectNull) {

                    authCallbacks.onDismiss2();
                }
                break;
            }
        }
    }
 

    /**
     * Returning false tells any id-based caller that the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
