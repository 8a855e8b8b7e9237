/*
 * Keeps two radio buttons in step with the selected schedule tab and forwards taps on them to the
 * presenter. setPresenter marks bit 0x1, setSelectedTab marks bit 0x2, and invalidateAll marks
 * 0x8. Each binding pass checks the buttons according to the selected tab. The full pass attaches
 * one position listener per button; their clicks come back to onItemClick, which calls the
 * presenter's setSelectedTab.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleToggleBindingImpl extends ScheduleToggleBinding  implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener classesClickCallback;
    @Nullable
    private final android.view.View.OnClickListener instructorsClickCallback;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * There are three slots: 0 is the root layout, 1 the classes button and 2 the instructors
     * button.
     */
    public ScheduleToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScheduleToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        this.classesButton.setTag(null);
        this.instructorsButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        classesClickCallback = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        instructorsClickCallback = new com.cyvator.ui.clicks.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit 0x8 is part of mask 0xa, so the first pass both checks the
                // buttons and attaches the listeners.
                mDirtyFlags = 0x8L;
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
    public void setPresenter(@Nullable com.cyvator.core.booking.SchedulePresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, because the presenter is read only at
            // click time, in onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    @Override
    public void setSelectedTab(@Nullable com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule selectedTab) {
        this.selectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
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
        com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule selectedTab = this.selectedTab;
        boolean classesSelected = false;
        boolean instructorsSelected = false;


        // Mask 0xa is 0x8 | 0x2. Enum values compare by identity: for CLASSES only the classes
        // button is checked, and a null tab leaves both buttons unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
                classesSelected = (selectedTab) == (com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule.CLASSES);
                instructorsSelected = (selectedTab) == (com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule.INSTRUCTORS);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.classesButton, classesSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.instructorsButton, instructorsSelected);
        }
        // These listeners never change, so they are attached on the full pass only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.classesButton.setOnClickListener(classesClickCallback);
            this.instructorsButton.setOnClickListener(instructorsClickCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 asks the presenter for CLASSES and position 2 for INSTRUCTORS. With no
        // presenter, or with any other position, a click does nothing.
        switch(position) {
            case  1: {
                com.cyvator.core.booking.SchedulePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.setSelectedTab(com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule.CLASSES);
                }
                break;
            }

            case  2: {
                com.cyvator.core.booking.SchedulePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.setSelectedTab(com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule.INSTRUCTORS);
                }
                break;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
