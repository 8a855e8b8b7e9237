/*
 * Overrides the setters of ItemStatusBinding so that each of its six fields gets its own dirty bit
 * in this class: enabled 0x1, hint 0x2, label 0x4, loading 0x8, state 0x10 and location 0x20.
 * invalidateAll sets 0x40. executeBindings tests each bit together with 0x40, so one setter
 * touches only the view property fed by that field. The icon view is handed to the parent
 * constructor and reached through its icon field.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;

/**
 * Home header: the greeting (hint) and the lifetime rides label, shown once the state is DATA;
 * the label shows only when loading is set (there are rides to show). The icon opens the member's
 * account (HomeListener.showProfile).
 */
public class ItemHomeHeadBinding extends ItemStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.greeting, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.location_text, 4);
    }

    public final LinearLayout container;
    public final TextView greetingView;
    public final TextView labelView;
    public final TextView locationText; // the current studio, as the guest header shows it
    // one bit a variable, in the order they are declared; 0x40 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then the icon, greeting, label and location text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at index 1 goes to the parent, and the 0 means no observed fields are
        // registered.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.greetingView = (TextView) bindings[2];
        this.labelView = (TextView) bindings[3];
        // The location text view is looked up, but no pass in this class writes to it.
        this.locationText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHint(CharSequence hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setState(LoadState state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setLocation(HomeListener location) {
        this.location = location;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The lambda reads the location field when clicked, so a newer listener is used even
            // before the rebind. A null listener clears the icon's click handler.
            icon.setOnClickListener(location == null ? null : v -> location.showProfile());
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The enabled flag goes on the root layout, not on its children.
            container.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // hint is a CharSequence, so styled text reaches the view without being turned into a
            // String.
            TextViewBindingAdapter.setText(greetingView, hint);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(labelView, label);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Label text and label visibility use separate bits. So setLabel writes the text but
            // leaves visibility as the last setLoading call decided it.
            labelView.setVisibility(ViewVisibility.toVisibility(loading));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Any state other than DATA, null included, passes false to the visibility helper.
            greetingView.setVisibility(ViewVisibility.toVisibility(state == LoadState.DATA));
        }
    }
}
