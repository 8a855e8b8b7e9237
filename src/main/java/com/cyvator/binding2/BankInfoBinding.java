/*
 * Binds a bank-details sign-up form. Each of the eight setters stores its value in a base field,
 * marks its own bit in dirtyFlags and requests a rebind. executeBindings later copies the flags,
 * clears them, and pushes only the affected values into the views. Bit 0x100 is the full-refresh
 * bit set by invalidateAll, and it is part of every mask, so the first pass after construction
 * updates every bound view. The checked flag drives most of the layout: it picks the action
 * button's label and switches several views between two visibility states. Clicks reach the action
 * button through one reused ClickDelegate wrapper.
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

public class BankInfoBinding extends SignUpFormBinding  {

    /**
     * Both tables are null because this layout includes no other layouts and has no views looked
     * up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass that has a listener and reused afterwards, so a later listener
     * change only swaps its target.
     */
    private ClickDelegate clickDelegate;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit 0x100.
     */
    private long dirtyFlags = -1;

    public BankInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns nine views indexed by binding slot;
        // slot 0 is the LinearLayout kept as containerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BankInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (CheckBox) bindings[4]
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
        );
        // Each tag is cleared once mapping is done, because the binding no longer needs the marker
        // to find the view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.hintView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.errorView.setTag(null);
        this.footerView.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll comes last so the
        // first pass sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: any partial bits are replaced by 0x100, which every
        // mask in executeBindings contains.
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, which is from a setter or invalidateAll until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter keeps the same order: store the value, set its bit under the lock, notify
     * observers, then request a rebind. The bit (here 0x1) is what lets executeBindings skip views
     * that do not depend on this value.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside both 0x104 masks, so one change to checked relabels the button and
     * updates all the checked-dependent visibilities in the same pass.
     */
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked block. A setter that runs after this
        // point sets its bit again and gets its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, so every section of this pass works from the same
        // values.
        View.OnClickListener clickListener = this.clickListener;
        String subtitle = this.subtitle;
        boolean checked = this.checked;
        int count = this.count;
        boolean enabled = this.enabled;
        boolean loading = this.loading;
        String title = this.title;
        String hint = this.hint;

        ClickDelegate clickListenerGetDelegate = null;
        boolean checkedFalse = false;
        String actionButtonText = null;

        // This step runs only when the listener bit or the full-refresh bit is set and a listener
        // exists. With a null listener the local stays null, and the 0x101 step below clears the
        // button's listener.
        if ((dirtyFlags & 0x101L) != 0 && clickListener != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            clickListenerGetDelegate = clickDelegate.setDelegate(clickListener);
        }

        // Example: setChecked(true) leaves flags at 0x4, and 0x4 & 0x104 != 0, so checkedFalse
        // becomes false and the label resolves to R.string.edit_banking_details. With false, the
        // label resolves to R.string.add_bank_info.
        if ((dirtyFlags & 0x104L) != 0) {
            if (checked) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            checkedFalse = !checked;
            actionButtonText = actionButton.getResources().getString(checked ? R.string.edit_banking_details : R.string.add_bank_info);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        // The hint view gets the inverse of checked while the other four views get checked itself,
        // so the hint always takes the opposite state from them.
        if ((dirtyFlags & 0x104L) != 0) {
            this.titleView.setVisibility(ViewVisibility.toVisibility(checked));
            this.subtitleView.setVisibility(ViewVisibility.toVisibility(checked));
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.hintView.setVisibility(ViewVisibility.toVisibility(checkedFalse));
            this.cardView.setVisibility(ViewVisibility.toVisibility(checked));
            this.errorView.setVisibility(ViewVisibility.toVisibility(checked));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.checkBox.setVisibility(ViewVisibility.toVisibility(enabled));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.actionButton.setOnClickListener(clickListenerGetDelegate);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.actionButton.setVisibility(ViewVisibility.toVisibility(loading));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, hint);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.footerView.setText(count);
        }
    }
    /**
     * Forwards clicks to a replaceable listener, so the button keeps one wrapper object across
     * binding passes.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickDelegate setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate, so the caller installs no wrapper rather than one
            // with nothing to forward to.
            return delegate == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
    /**
     * Always returns false: no observable fields are registered, since the local field count
     * passed to super is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
