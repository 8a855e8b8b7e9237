/*
 * Binds a title, a description and a click listener to a layout. Each setter stores its value,
 * sets one dirty bit and schedules a rebind, and executeBindings later pushes only the dirty
 * values onto the views. No observable model is registered, so only the setters and invalidateAll
 * cause any work. The click listener reaches the button through one cached OnClickListenerImpl
 * wrapper that is kept across rebinds.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public class ExpandableTextItemBinding extends com.cyvator.binding2.ExpandableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views

    private final ConstraintLayout rootView;
    private final TextView titleView;

    private OnClickListenerImpl cachedClickListener;
    /**
     * Bits: 0x1 is the click listener, 0x2 the title, 0x4 the description and 0x8 full
     * invalidation; each view update checks its own bit together with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ExpandableTextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ExpandableTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root, 1 the title, 2 the button and 3 the description.
        super(bindingComponent, root, 0, (ReadMoreTextView) bindings[3], (Button) bindings[2]);

        this.descriptionView.setTag(null);
        this.button.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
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
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        String description = this.description;

        // Example: after only setTitle, dirtyFlags is 0x2, so the 0x9 mask gives 0 and the button
        // listener is left alone, while the 0xa mask selects the title update.
        long clickListenerDirtyFlags = dirtyFlags & 0x9L;
        long titleDirtyFlags = dirtyFlags & 0xaL;
        if ((clickListenerDirtyFlags != 0) && (clickListener != null)) {
            // Reuse one wrapper instance across rebinds.
            OnClickListenerImpl cachedListener = this.cachedClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.cachedClickListener = cachedListener;
            }
            // setDelegate returns the wrapper only for a non-null delegate. When clickListener is
            // null this block is skipped, clickListenerImpl stays null and the button's listener
            // is cleared below.
            clickListenerImpl = cachedListener.setDelegate(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);

        }
        if (clickListenerDirtyFlags != 0) {
            this.button.setOnClickListener(((View.OnClickListener) clickListenerImpl));
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 observed fields, so there are no model
        // notifications to handle.
        return false;
    }

    /**
     * Forwards each click to whichever delegate was set last, so reusing one instance keeps the
     * same object on the button while the wrapped listener changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller clear the listener rather than
            // install a wrapper with nothing to forward to.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
