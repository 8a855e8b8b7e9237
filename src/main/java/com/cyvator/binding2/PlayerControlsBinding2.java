/*
 * Binds a player control layout whose buttons, time texts and time bar are found by id, with no
 * data variables. Its only work is applying inset handling to the controls container through the
 * app's binding adapters. The constructor sets the single dirty bit via invalidateAll and
 * executeBindings consumes it, so the adapter runs once per invalidation.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;

public class PlayerControlsBinding2 extends com.cyvator.binding2.PlayerControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
        sViewsWithIds.put(R.id.exo_position, 3);
        sViewsWithIds.put(R.id.exo_progress, 4);
        sViewsWithIds.put(R.id.exo_duration, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    private long mDirtyFlags = -1L;

    public PlayerControlsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed to the superclass: close button, container, duration, pause, play, position
        // and time bar.
        super(bindingComponent, root, 0, (Button) bindings[6], (FrameLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (DefaultTimeBar) bindings[4]);
        // executeBindings calls through mBindingComponent, so construction first checks that a
        // binding component was supplied.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.mControlsContainer.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached only after invalidation, because no setter sets this bit.
        if ((dirtyFlags & 0x1L) != 0) {
            mBindingComponent.getAppBindingAdapters().setAddInsets(this.mControlsContainer, true, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
