/*
 * Binds the visibility of a BottomNavigationView and a TextView to two booleans kept in fields
 * inherited from NavigationBindingBase. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock, then updates
 * only the views whose bits are set. The full-bind bit 0x4 is set by invalidateAll from the
 * constructor. It also runs a one-time inset adapter call on both views through the required
 * binding component.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;

/**
 * setNavVisible stores navVisible, which drives the text view in slot 2. setContainerVisible stores
 * emptyState, which drives the BottomNavigationView.
 */
public class BottomNavBinding extends NavigationBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final TextView mboundView2;
    /**
     * Bits are 0x1 navVisible, 0x2 emptyState and 0x4 full bind; the starting -1 lasts only until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BottomNavBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots from the views' binding tags: slot 0 is the container, 1 is
        // the navigation view and 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so construction fails early without a
        // component.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clearing the tags that mapBindings used to locate each view leaves the tag free for
        // other use.
        navigation.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other pending bits. That is harmless because 0x4 is part
            // of both visibility masks and of the setup mask, so every view is refreshed.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and no field change ever
        // arrives here.
        return false;
    }
    //-- Variables
    @Override
    public void setNavVisible(boolean NavVisible) {
        this.navVisible = NavVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setContainerVisible(boolean ContainerVisible) {
        this.emptyState = ContainerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter racing with this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Fields are read once, outside the lock. A value changed after this read is picked up on
        // the next pass, because its setter marks its bit again.
        boolean showBadgeVar = navVisible;
        boolean showLabelVar = emptyState;

        // 0x6 is emptyState (0x2) plus first bind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigation.setVisibility(ViewVisibility.toVisibility(showLabelVar));
        }
        // one-time setup on the first binding
        if((dirtyFlags & 0x4L) != 0) {
            // Example: after invalidateAll the flags are 0x4, so all three blocks run. A later
            // setNavVisible(true) alone gives 0x1, so only the text view's visibility changes.
            mBindingComponent.getAppBindingAdapters().setAddInsets(navigation, false
                    , true
                    , false
                    , false
                    , false);
            mBindingComponent.getAppBindingAdapters().setAddInsets(mboundView2, false
                    , true
                    , false
                    , false
                    , false);
        }
        // 0x5 is navVisible (0x1) plus first bind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(ViewVisibility.toVisibility(showBadgeVar));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
