/*
 * Fills a studio card from an observable ClassInfoViewModel: the name from its class info, plus
 * its subtitle and place. setHelper registers the helper as observed field 0 and marks bit 0x2.
 * When the helper reports a change, onFieldChange marks the same bit, so an outside update redraws
 * the three texts just as a new helper does. setListener stores a HomeListener under bit 0x1, but
 * executeBindings reads only bits 0x2 and 0x4, so the listener changes no view here.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.home.cards.ClassInfoViewModel;

/**
 * Home card about the studio. The helper is observed, so a new studio in it redraws the name,
 * address line and phone.
 */
public class ItemHomeAboutStudioBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.place, 3);
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView placeView;
    protected HomeListener listener;
    protected ClassInfoViewModel helper;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeAboutStudioBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the title, subtitle and place ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeAboutStudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setHelper fills as id 0.
        super(bindingComponent, root, 1);
        this.titleView = (TextView) bindings[1];
        this.subtitleView = (TextView) bindings[2];
        this.placeView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 0 is the helper registered in setHelper. Marking 0x2 and returning true makes the
            // base class schedule a pass that rereads it.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HomeListener getListener() {
        return listener;
    }

    public void setHelper(ClassInfoViewModel helper) {
        // Registering before the field is assigned moves observation from the previous helper to
        // the new one.
        updateRegistration(0, helper);
        this.helper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public ClassInfoViewModel getHelper() {
        return helper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title is null when either the helper or its class info is missing, while the
            // subtitle and place need only the helper.
            TextViewBindingAdapter.setText(titleView, helper == null || helper.getClassInfo() == null ? null : helper.getClassInfo().getName());
            TextViewBindingAdapter.setText(subtitleView, helper == null ? null : helper.getSubtitle());
            TextViewBindingAdapter.setText(placeView, helper == null ? null : helper.getPlace());
        }
    }
}
