/*
 * Binds one class row to a ClassItemViewModel that it observes. setViewModel registers the model
 * as observed field 0 and marks it dirty, and a change the model reports through onFieldChange
 * marks the same bit. executeBindings then pushes every text, the book button's enabled state and
 * style, and the row's selected state in one pass. The dirty bits live in mDirtyFlags under the
 * binding's lock, and executeBindings takes and clears them before touching views, so a change
 * that arrives during a pass schedules another.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.booking.statusmaps.ClassItemViewModel;
import com.cyvator.cyclebar.R;

/**
 * Class row: title, instructor and time from the class view model, a book button styled and
 * labelled by the booking status, and a more button. The item sets both buttons' clicks.
 */
public class ItemSessionInstructorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the six slots are the root and these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.instructor, 2);
        sViewsWithIds.put(R.id.schedule, 3);
        sViewsWithIds.put(R.id.book_button, 4);
        sViewsWithIds.put(R.id.more_button, 5);
    }

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView instructorView;
    public final TextView scheduleView;
    public final Button bookButton;
    public final ImageButton moreButton;
    protected ClassItemViewModel viewModel;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemSessionInstructorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSessionInstructorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one field, the view model that
        // setViewModel registers at index 0.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.instructorView = (TextView) bindings[2];
        this.scheduleView = (TextView) bindings[3];
        this.bookButton = (Button) bindings[4];
        this.moreButton = (ImageButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough for a full pass, because executeBindings tests the mask
            // 0x3, which covers both this bit and the model bit.
            mDirtyFlags = 0x2L;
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
            case 0:
                synchronized (this) {
                    // Bit 0x1 is the view model's bit. Returning true tells the base class that
                    // the change needs a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(ClassItemViewModel viewModel) {
        // updateRegistration stops observing the previous model before it observes the new one, so
        // only the current model's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ClassItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running meanwhile either
            // lands in this pass or leaves a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model each text is cleared to null, the book button is disabled and the
            // row is not selected.
            TextViewBindingAdapter.setText(titleView, viewModel == null ? null : viewModel.getSessionTitle());
            TextViewBindingAdapter.setText(instructorView, viewModel == null ? null : viewModel.getInstructorName());
            TextViewBindingAdapter.setText(scheduleView, viewModel == null ? null : viewModel.getScheduleText());
            TextViewBindingAdapter.setText(bookButton, viewModel == null ? null : viewModel.getButtonText());
            bookButton.setEnabled(viewModel != null && viewModel.isBookable());
            // This call is skipped for a null model, so the button keeps the style that the last
            // non-null model gave it.
            if (viewModel != null) mBindingComponent.getAppBindingAdapters().setButtonStyle(bookButton, viewModel.getButtonStyle());
            container.setSelected(viewModel != null && viewModel.isHighlighted());
        }
    }
}
