/*
 * Binds a title, a description and a navigation click listener to a collapsing toolbar layout.
 * Each setter stores its value, sets a dirty bit and requests a rebind, and executeBindings then
 * applies only the dirty parts. The title goes to both the collapsing toolbar and a separate title
 * view. The description goes to a ReadMoreTextView whose visibility follows whether the
 * description is null, and the listener goes to the toolbar through the app's binding adapters.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;

public class ToolbarWithDescriptionBinding extends ToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView titleView;
    private final ReadMoreTextView descriptionView;

    /**
     * Bits: 0x1 is the title, 0x2 the navigation listener, 0x4 the description and 0x8 full
     * invalidation; invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;

    public ToolbarWithDescriptionBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarWithDescriptionBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the app bar, 1 the collapsing toolbar, 2 the title view, 3 the description
        // view and 4 the toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (CollapsingToolbarLayout) bindings[1],
                (Toolbar) bindings[4]);
        // executeBindings reaches the adapters through mBindingComponent, so construction checks
        // that a binding component was supplied.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (ReadMoreTextView) bindings[3];
        this.descriptionView.setTag(null);
        this.toolbar.setTag(null);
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
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener navigationClickListener = this.navigationClickListener;
        String description = this.description;

        boolean isDescriptionVisible = false;

        // Each mask is one setter bit plus 0x8, so a full invalidation refreshes everything.
        // Example: after only setDescription, dirtyFlags is 0x4, so 0x9 and 0xa both give 0 and
        // the title and listener are left as they are.
        long titleDirtyFlags = dirtyFlags & 0x9L;
        long navClickDirtyFlags = dirtyFlags & 0xaL;
        long descriptionDirtyFlags = dirtyFlags & 0xcL;
        if (descriptionDirtyFlags != 0) {
            // Computed only when the description is rebound, so its visibility is always updated
            // together with its text.
            isDescriptionVisible = description != null;
        }
        // No setter sets 0x8, so this app bar call runs only on the first bind and after each
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar, false);
        }
        if (titleDirtyFlags != 0) {
            this.collapsingToolbar.setTitle(title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (descriptionDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
            this.descriptionView.setVisibility(ViewVisibility.toVisibility(isDescriptionVisible));
        }
        if (navClickDirtyFlags != 0) {
            // A null listener is passed to the adapter unchanged.
            mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navigationClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields, so there are no notifications to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
