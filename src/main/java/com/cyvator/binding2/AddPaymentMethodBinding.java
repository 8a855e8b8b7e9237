/*
 * Concrete binding for a payment-method layout. Each typed setter stores its value in a field
 * inherited from PaymentInfoBinding, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears the flags and pushes only the changed values into the
 * views. Edit mode drives several visibilities and the action button's text, which is picked from
 * two string resources. Click listeners go through one reused OnClickWrapper, and mDirtyFlags is
 * read and written after construction only inside synchronized blocks on the instance.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class AddPaymentMethodBinding extends PaymentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final MaterialCardView mCard;
    @Nullable
    private OnClickWrapper mOnClickListener;
    /**
     * Bit layout: 1 click listener, 2 title, 4 edit mode, 8 label id, 16 footer, 32 actions, 64
     * subtitle, 128 hint, 256 full rebind. Bits 512 and 1024 are set only locally in
     * executeBindings. The starting value of -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AddPaymentMethodBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 9 views under root into the array that the private constructor
        // indexes. Slot 0 becomes the root LinearLayout and slot 2 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (CheckBox) bindings[4]
                , (Button) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        // Tags are cleared on each bound view and the root tag is set, then invalidateAll
        // schedules the first full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCard = (MaterialCardView) bindings[2];
        this.mCard.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is part of every mask tested in executeBindings (257, 258, 260 and so on), so a
            // full invalidation refreshes every view. It replaces the flags instead of ORing them,
            // because every binding runs anyway.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            // The field is written before the flag is set, so any rebind that sees this bit also
            // reads the new listener.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The fields are read into locals once, and every binding below uses these copies.
        View.OnClickListener clickListener1 = this.clickListener;
        String title1 = this.title;
        boolean editMode1 = this.editMode;
        int labelResId1 = this.labelResId;
        boolean showFooter1 = this.showFooter;
        boolean showActions1 = this.showActions;
        String subtitle1 = this.subtitle;
        String hint1 = this.hint;
        com.cyvator.binding2.AddPaymentMethodBinding.OnClickWrapper clickListener = null;
        // The wrapper is created lazily and then reused. If the listener is null, this block is
        // skipped and clickListener stays null, so the button's click handler is set to null
        // below.
        if ((dirtyFlags & 257L) != 0L && clickListener1 != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new OnClickWrapper();
            }

            clickListener = this.mOnClickListener.setListener(clickListener1);
        }

        boolean editMode = false;
        boolean isNotEditMode = false;
        String actionString = null;
        // 260 = 256 | 4, so this block runs on a full bind or on an edit-mode change.
        if ((dirtyFlags & 260L) != 0L) {
            if ((dirtyFlags & 260L) != 0L) {
                if (editMode1) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            editMode = editMode1;
            isNotEditMode = !editMode1;
            // Example: edit mode true picks edit_billing_details and false picks
            // add_payment_method, resolved through the button's own resources.
            actionString = this.actionButton.getResources().getString(editMode1 ? R.string.edit_billing_details : R.string.add_payment_method);
        }

        // Each mask is 256 plus one setter bit, for example 264 = 256 | 8 for the label id. Every
        // view therefore updates both on its own change and on invalidateAll.
        boolean labelResIdChanged = (dirtyFlags & 264L) != 0L;
        boolean showFooterChanged = (dirtyFlags & 272L) != 0L;
        boolean showActionsChanged = (dirtyFlags & 288L) != 0L;
        boolean subtitleChanged = (dirtyFlags & 320L) != 0L;
        boolean hintChanged = (dirtyFlags & 384L) != 0L;
        

        if ((dirtyFlags & 258L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title1);
        }

        if ((dirtyFlags & 260L) != 0L) {
            // Title, subtitle, card and hint are tied to editMode, while the footer text is tied
            // to its negation.
            this.titleView.setVisibility(ViewVisibility.toVisibility(editMode));
            this.subtitleView.setVisibility(ViewVisibility.toVisibility(editMode));
            TextViewBindingAdapter.setText(this.actionButton, actionString);
            this.footerText.setVisibility(ViewVisibility.toVisibility(isNotEditMode));
            this.mCard.setVisibility(ViewVisibility.toVisibility(editMode));
            this.hintText.setVisibility(ViewVisibility.toVisibility(editMode));
        }

        if (subtitleChanged) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle1);
        }

        if (showFooterChanged) {
            // The checkbox follows showFooter, whereas the footer text's visibility follows edit
            // mode above.
            this.checkBox.setVisibility(ViewVisibility.toVisibility(showFooter1));
        }

        if ((dirtyFlags & 257L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

        if (showActionsChanged) {
            this.actionButton.setVisibility(ViewVisibility.toVisibility(showActions1));
        }

        if (hintChanged) {
            TextViewBindingAdapter.setText(this.hintText, hint1);
        }

        if (labelResIdChanged) {
            // setText(int) treats labelResId as a string resource id, so a value of 0 makes the
            // framework throw Resources.NotFoundException.
            this.labelText.setText(labelResId1);
        }

    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Returns false because no observables are registered (localFieldCount is 0), so there is
        // nothing to react to.
        return false;
    }

    /**
     * Lets one OnClickListener object stay on the button while the delegate it forwards to is
     * swapped.
     */
    public static class OnClickWrapper implements View.OnClickListener {

        private View.OnClickListener listener;

        public OnClickWrapper() {
        }

        public com.cyvator.binding2.AddPaymentMethodBinding.OnClickWrapper setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller install null on the view instead
            // of a wrapper with no delegate.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
